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
    public static UCrop.Options createCropOptions(Context context) {
        boolean openWhiteStatusBar;
        int toolbarColor = 0;
        int statusColor = 0;
        int titleColor = 0;
        int navBarColor = 0;
        PictureSelectionConfig config = PictureSelectionConfig.c();
        CropStyle cropStyle = PictureSelectionConfig.A8;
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
            PictureCropParameterStyle cropParameterStyle = PictureSelectionConfig.C8;
            if (cropParameterStyle != null) {
                navBarColor = cropParameterStyle.e;
                openWhiteStatusBar = cropParameterStyle.a;
                toolbarColor = cropParameterStyle.b;
                if (toolbarColor == 0) {
                    toolbarColor = 0;
                }
                statusColor = cropParameterStyle.c;
                if (statusColor == 0) {
                    statusColor = 0;
                }
                titleColor = cropParameterStyle.d;
                if (titleColor == 0) {
                    titleColor = 0;
                }
            } else {
                openWhiteStatusBar = config.Z7;
                if (!openWhiteStatusBar) {
                    openWhiteStatusBar = ColorUtils.getAttrBoolean(context, R.attr.picture_statusFontColor);
                }
                statusColor = config.f8;
                if (statusColor == 0) {
                    statusColor = ColorUtils.getAttrColor(context, R.attr.picture_crop_status_color);
                }
                toolbarColor = config.e8;
                if (toolbarColor == 0) {
                    toolbarColor = ColorUtils.getAttrColor(context, R.attr.picture_crop_toolbar_bg);
                }
                titleColor = config.g8;
                if (titleColor == 0) {
                    titleColor = ColorUtils.getAttrColor(context, R.attr.picture_crop_title_color);
                }
            }
        }
        UCrop.Options options = config.S7;
        if (options == null) {
            options = new UCrop.Options();
        }
        options.isOpenWhiteStatusBar(openWhiteStatusBar);
        options.setToolbarColor(toolbarColor);
        options.setStatusBarColor(statusColor);
        options.setToolbarWidgetColor(titleColor);
        options.setCircleDimmedLayer(config.a0);
        options.setDimmedLayerColor(config.b0);
        options.setDimmedLayerBorderColor(config.k0);
        options.setCircleStrokeWidth(config.K0);
        options.setShowCropFrame(config.k1);
        options.setDragFrameEnabled(config.I4);
        options.setShowCropGrid(config.C1);
        options.setScaleEnabled(config.C2);
        options.setRotateEnabled(config.K1);
        options.isMultipleSkipCrop(config.J);
        options.setHideBottomControls(config.I1);
        options.setCompressionQuality(config.u);
        options.setRenameCropFileName(config.h);
        options.isCamera(config.b);
        options.setNavBarColor(navBarColor);
        options.isWithVideoImage(config.R7);
        options.setFreeStyleCropEnabled(config.Z);
        options.setCropExitAnimation(PictureSelectionConfig.D8.f);
        options.withAspectRatio(config.B, config.C);
        options.isMultipleRecyclerAnimation(config.I);
        if (config.D > 0 && config.E > 0) {
            options.withMaxResultSize(config.D, config.E);
        }
        return options;
    }

    public static void startCrop(Activity activity, String cutPath, String mimeType) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(cutPath)) {
            ToastUtils.show(activity.getApplicationContext(), activity.getString(R.string.picture_not_crop_data));
            return;
        }
        PictureSelectionConfig config = PictureSelectionConfig.c();
        boolean isNetwork = MimeTypes.isUriPath(cutPath);
        Uri inputUri = (isNetwork || AndroidQUtils.isAndroidQ()) ? Uri.parse(cutPath) : Uri.fromFile(new File(cutPath));
        String customFileName = config.h;
        String suffix = mimeType.replace("image/", ".");
        File file = new File(IoUtils.getCropDir(activity.getApplicationContext()), TextUtils.isEmpty(customFileName) ? (NameUtils.createFileName("IMG_CROP_") + suffix) : customFileName);
        UCrop.Options options = createCropOptions(activity);
        UCrop.of(inputUri, Uri.fromFile(file))
                .withOptions(options)
                .startAnimationActivity(activity, PictureSelectionConfig.D8.e);
    }

    public static void startMultiCrop(Activity activity, ArrayList<CutInfo> cutList) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (cutList == null || cutList.size() == 0) {
            ToastUtils.show(activity.getApplicationContext(), activity.getString(R.string.picture_not_crop_data));
            return;
        }
        PictureSelectionConfig config = PictureSelectionConfig.c();
        UCrop.Options options = createCropOptions(activity);
        options.setCutListData(cutList);
        int size = cutList.size();
        // index of the item the crop starts with
        int startIndex = 0;
        String mimeType = size > 0 ? cutList.get(0).getMimeType() : "";
        if (config.a == MimeTypes.ofAll() && config.R7 && MimeTypes.isVideo(mimeType)) {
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
            Uri inputUri = TextUtils.isEmpty(firstCrop.getAndroidQToPath())
                    ? ((uriPath || AndroidQUtils.isAndroidQ()) ? Uri.parse(firstCrop.getPath()) : Uri.fromFile(new File(firstCrop.getPath())))
                    : Uri.fromFile(new File(firstCrop.getAndroidQToPath()));
            String suffix = firstCrop.getMimeType().replace("image/", ".");
            String cropFileName = config.h;
            Uri outputUri = Uri.fromFile(new File(IoUtils.getCropDir(activity), TextUtils.isEmpty(cropFileName) ? (NameUtils.createFileName("IMG_CROP_") + suffix)
                    : ((!config.b && size != 1) ? FileNameUtils.rename(cropFileName) : cropFileName)));
            UCrop.of(inputUri, outputUri)
                    .withOptions(options)
                    .startAnimationMultipleCropActivity(activity, PictureSelectionConfig.D8.e);
        }
    }
}
