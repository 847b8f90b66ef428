/*
 * Builds uCrop options from the picture-selection config and opens the uCrop screen for one image
 * or for a list of images. createCropOptions takes bar and title colors from the first style
 * object that is set: the UI style, then the crop parameter style, then plain config fields with
 * theme attributes as fallback. It copies the remaining crop switches from the shared config.
 * startCrop and startMultiCrop both ignore fast repeat taps and empty input, build input and
 * output URIs, and hand those options to uCrop with the configured enter animation.
 */
package app.crop;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.CutInfo;

import java.io.File;
import java.util.ArrayList;

import uistyle.CropStyle;

import tools.AndroidQUtils;
import tools.ClickUtils;
import tools.ColorUtils;
import tools.FileNameUtils;
import tools.IoUtils;
import tools.NameUtils;
import tools.ToastUtils;

import mime.MimeTypes;

public class CropUtils {
    /**
     * Reads the static selection config and styles on every call, so changes to them apply to the
     * next crop. When config.uCropOptions is set, that same object is changed and returned rather
     * than a new one. Settings on it that are not overwritten here are kept.
     */
    public static UCrop.Options createCropOptions(Context context) {
        boolean openWhiteStatusBar;
        int toolbarColor = 0;
        int statusColor = 0;
        int titleColor = 0;
        int navBarColor = 0;
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        CropStyle cropStyle = PictureSelectionConfig.uiStyle;
        // The UI style wins over the crop parameter style, which wins over plain config fields.
        // Only the last branch falls back to theme attributes.
        if (cropStyle != null) {
            navBarColor = cropStyle.navBarColor;
            openWhiteStatusBar = cropStyle.openWhiteStatusBar;
            toolbarColor = cropStyle.toolbarColor;
            if (toolbarColor == 0) {
                toolbarColor = 0;
            }
            statusColor = cropStyle.statusBarColor;
            if (statusColor == 0) {
                statusColor = 0;
            }
            titleColor = cropStyle.titleColor;
            if (titleColor == 0) {
                titleColor = 0;
            }
        } else {
            PictureCropParameterStyle cropParameterStyle = PictureSelectionConfig.cropStyle;
            if (cropParameterStyle != null) {
                navBarColor = cropParameterStyle.cropNavBarColor;
                openWhiteStatusBar = cropParameterStyle.isChangeStatusBarFontColor;
                toolbarColor = cropParameterStyle.cropTitleBarBackgroundColor;
                if (toolbarColor == 0) {
                    toolbarColor = 0;
                }
                statusColor = cropParameterStyle.cropStatusBarColorPrimaryDark;
                if (statusColor == 0) {
                    statusColor = 0;
                }
                titleColor = cropParameterStyle.cropTitleColor;
                if (titleColor == 0) {
                    titleColor = 0;
                }
            } else {
                // In this branch navBarColor keeps its initial 0, because neither the config nor a
                // theme attribute supplies it. A false config flag is not final: the
                // picture_statusFontColor theme attribute can still turn the white status bar on.
                openWhiteStatusBar = config.isChangeStatusBarFontColor;
                if (!openWhiteStatusBar) {
                    openWhiteStatusBar = ColorUtils.getAttrBoolean(context, R.attr.picture_statusFontColor);
                }
                // A zero config color counts as unset, so the theme attribute is read instead. The
                // toolbar and title colors below follow the same rule.
                statusColor = config.cropStatusBarColorPrimaryDark;
                if (statusColor == 0) {
                    statusColor = ColorUtils.getAttrColor(context, R.attr.picture_crop_status_color);
                }
                toolbarColor = config.cropTitleBarBackgroundColor;
                if (toolbarColor == 0) {
                    toolbarColor = ColorUtils.getAttrColor(context, R.attr.picture_crop_toolbar_bg);
                }
                titleColor = config.cropTitleColor;
                if (titleColor == 0) {
                    titleColor = ColorUtils.getAttrColor(context, R.attr.picture_crop_title_color);
                }
            }
        }
        UCrop.Options options = config.uCropOptions;
        if (options == null) {
            options = new UCrop.Options();
        }
        options.isOpenWhiteStatusBar(openWhiteStatusBar);
        options.setToolbarColor(toolbarColor);
        options.setStatusBarColor(statusColor);
        options.setToolbarWidgetColor(titleColor);
        options.setCircleDimmedLayer(config.circleDimmedLayer);
        options.setDimmedLayerColor(config.circleDimmedColor);
        options.setDimmedLayerBorderColor(config.circleDimmedBorderColor);
        options.setCircleStrokeWidth(config.circleStrokeWidth);
        options.setShowCropFrame(config.showCropFrame);
        options.setDragFrameEnabled(config.isDragFrame);
        options.setShowCropGrid(config.showCropGrid);
        options.setScaleEnabled(config.scaleEnabled);
        options.setRotateEnabled(config.rotateEnabled);
        options.isMultipleSkipCrop(config.isMultipleSkipCrop);
        options.setHideBottomControls(config.hideBottomControls);
        options.setCompressionQuality(config.cropCompressQuality);
        options.setRenameCropFileName(config.renameCropFileName);
        options.isCamera(config.camera);
        options.setNavBarColor(navBarColor);
        options.isWithVideoImage(config.isWithVideoImage);
        options.setFreeStyleCropEnabled(config.freeStyleCropEnabled);
        // Dereferences the static window animation style, so it must be non-null before any crop
        // options are built.
        options.setCropExitAnimation(PictureSelectionConfig.windowAnimationStyle.activityCropExitAnimation);
        options.withAspectRatio(config.aspect_ratio_x, config.aspect_ratio_y);
        options.isMultipleRecyclerAnimation(config.isMultipleRecyclerAnimation);
        // The max result size is set only when both sides are positive. For example, a width of
        // 1080 with a height of 0 leaves it unset.
        if (config.cropWidth > 0 && config.cropHeight > 0) {
            options.withMaxResultSize(config.cropWidth, config.cropHeight);
        }
        return options;
    }

    public static void startCrop(Activity activity, String cutPath, String mimeType) {
        // Drops a call that comes too soon after the previous one, so a double tap opens only one
        // crop screen.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(cutPath)) {
            ToastUtils.show(activity.getApplicationContext(), activity.getString(R.string.picture_not_crop_data));
            return;
        }
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        // Paths that are already URI strings, and any path on Android Q, are parsed as URIs. Other
        // plain paths become file URIs.
        boolean isNetwork = MimeTypes.isUriPath(cutPath);
        Uri inputUri = (isNetwork || AndroidQUtils.isAndroidQ()) ? Uri.parse(cutPath) : Uri.fromFile(new File(cutPath));
        String customFileName = config.renameCropFileName;
        // The suffix comes from the MIME type, so image/jpeg gives .jpeg. It is used only for
        // generated names; a custom crop file name is used exactly as given.
        String suffix = mimeType.replace("image/", ".");
        // The output file goes in the crop directory resolved from the application context.
        File file = new File(IoUtils.getCropDir(activity.getApplicationContext()), TextUtils.isEmpty(customFileName) ? (NameUtils.createFileName("IMG_CROP_") + suffix) : customFileName);
        UCrop.Options options = createCropOptions(activity);
        UCrop.of(inputUri, Uri.fromFile(file))
                .withOptions(options)
                .startAnimationActivity(activity, PictureSelectionConfig.windowAnimationStyle.activityCropEnterAnimation);
    }

    /**
     * Opens uCrop's multiple-crop screen on one item of the list. The whole list travels inside
     * the options, so that screen can reach the other items.
     */
    public static void startMultiCrop(Activity activity, ArrayList<CutInfo> cutList) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (cutList == null || cutList.size() == 0) {
            ToastUtils.show(activity.getApplicationContext(), activity.getString(R.string.picture_not_crop_data));
            return;
        }
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        UCrop.Options options = createCropOptions(activity);
        options.setCutListData(cutList);
        int size = cutList.size();
        // index of the item the crop starts with
        int startIndex = 0;
        // After the empty check size is at least 1, so the first item's MIME type is read.
        String mimeType = size > 0 ? cutList.get(0).getMimeType() : "";
        // When mixed media is allowed and the first item is a video, cropping starts at the first
        // image instead. For example, [video, video, image] gives startIndex 2. If no image is
        // found, startIndex stays 0.
        if (config.chooseMode == MimeTypes.ofAll() && config.isWithVideoImage && MimeTypes.isVideo(mimeType)) {
            for (int j = 0; j < size; j++) {
                CutInfo info = cutList.get(j);
                if (info != null && MimeTypes.isImage(info.getMimeType())) {
                    startIndex = j;
                    break;
                }
            }
        }
        if (startIndex < size) {
            CutInfo firstCrop = cutList.get(startIndex);
            boolean uriPath = MimeTypes.isUriPath(firstCrop.getPath());
            // A non-empty Android Q copy path takes precedence and is always opened as a file URI.
            // Otherwise the same URI-or-file rule as in startCrop applies.
            Uri inputUri = TextUtils.isEmpty(firstCrop.getAndroidQToPath())
                    ? ((uriPath || AndroidQUtils.isAndroidQ()) ? Uri.parse(firstCrop.getPath()) : Uri.fromFile(new File(firstCrop.getPath())))
                    : Uri.fromFile(new File(firstCrop.getAndroidQToPath()));
            String suffix = firstCrop.getMimeType().replace("image/", ".");
            String cropFileName = config.renameCropFileName;
            // A custom name is passed through FileNameUtils.rename only for a batch of more than
            // one item outside camera mode. A single item, or a camera capture, keeps the name as
            // is.
            Uri outputUri = Uri.fromFile(new File(IoUtils.getCropDir(activity), TextUtils.isEmpty(cropFileName) ? (NameUtils.createFileName("IMG_CROP_") + suffix)
                    : ((!config.camera && size != 1) ? FileNameUtils.rename(cropFileName) : cropFileName)));
            UCrop.of(inputUri, outputUri)
                    .withOptions(options)
                    .startAnimationMultipleCropActivity(activity, PictureSelectionConfig.windowAnimationStyle.activityCropEnterAnimation);
        }
    }
}
