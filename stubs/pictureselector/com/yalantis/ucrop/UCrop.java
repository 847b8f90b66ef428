// Stand-in for the uCrop fork of PictureSelector 2.x (com.yalantis.ucrop, not served from Maven Central): crops a picture with no crop screen: the source is cut to the
// options' aspect ratio around its centre (a circle layer or free style keeps the whole picture), scaled
// down to the maximum result size and written as JPEG to the destination (each picture of a multiple crop
// to its CutInfo cut path, beside the destination). The other options are kept and not used.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.yalantis.ucrop.model.CutInfo;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class UCrop {
    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /**
     * The enterAnimation argument is ignored and no crop screen opens; uCrop starts its crop
     * activity here and hands the result back later through onActivityResult, while this stub has
     * already written the cropped file when the call returns.
     */
    public void startAnimationActivity(Activity activity, int enterAnimation) {
        crop(activity, source, destination);
    }

    /**
     * Here too enterAnimation is ignored and no activity starts; a picture whose crop fails is
     * skipped without any error, so its CutInfo keeps whatever cut path it had before.
     */
    public void startAnimationMultipleCropActivity(Activity activity, int enterAnimation) {
        if (options.cutList.isEmpty()) {
            crop(activity, source, destination);
            return;
        }
        File folder = new File(destination.getPath()).getParentFile();
        for (CutInfo info : options.cutList) {
            String input = info.getAndroidQToPath() != null ? info.getAndroidQToPath() : info.getPath();
            Uri inputUri = input.contains("://") ? Uri.parse(input) : Uri.fromFile(new File(input));
            File output = new File(folder, "CROP_" + System.nanoTime() + ".jpg");
            if (crop(activity, inputUri, Uri.fromFile(output))) {
                info.setCutPath(output.getAbsolutePath());
            }
        }
    }

    /**
     * Failures are only reported to the caller as false; nothing is stored for the app to read
     * back as a crop error, as uCrop does through its result intent.
     */
    private boolean crop(Context context, Uri input, Uri output) {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(input)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return false;
        }
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options.aspectRatioX > 0 && options.aspectRatioY > 0 && !options.freeStyleCropEnabled) {
            float ratio = options.aspectRatioX / options.aspectRatioY;
            if (width / (float) height > ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        if (options.maxResultWidth > 0 && options.maxResultHeight > 0
                && (width > options.maxResultWidth || height > options.maxResultHeight)) {
            float scale = Math.min(options.maxResultWidth / (float) width, options.maxResultHeight / (float) height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        try (OutputStream out = "file".equals(output.getScheme()) ? new java.io.FileOutputStream(output.getPath())
                : context.getContentResolver().openOutputStream(output)) {
            File parent = "file".equals(output.getScheme()) ? new File(output.getPath()).getParentFile() : null;
            if (parent != null) {
                parent.mkdirs();
            }
            return cropped.compress(Bitmap.CompressFormat.JPEG, options.compressionQuality, out);
        } catch (Exception e) {
            return false;
        }
    }

    public static class Options {
        private float aspectRatioX;
        private float aspectRatioY;
        private int maxResultWidth;
        private int maxResultHeight;
        private int compressionQuality = 90;
        private boolean freeStyleCropEnabled;
        private final List<CutInfo> cutList = new ArrayList<>();
        private boolean openWhiteStatusBar;
        private int toolbarColor;
        private int statusBarColor;
        private int toolbarWidgetColor;
        private int navBarColor;
        private boolean circleDimmedLayer;
        private int dimmedLayerColor;
        private int dimmedLayerBorderColor;
        private int circleStrokeWidth;
        private boolean showCropFrame;
        private boolean dragFrameEnabled;
        private boolean showCropGrid;
        private boolean scaleEnabled;
        private boolean rotateEnabled;
        private boolean multipleSkipCrop;
        private boolean hideBottomControls;
        private String renameCropFileName;
        private boolean camera;
        private boolean withVideoImage;
        private int cropExitAnimation;
        private boolean multipleRecyclerAnimation;

        public void withAspectRatio(float x, float y) { aspectRatioX = x; aspectRatioY = y; }

        public void withMaxResultSize(int width, int height) { maxResultWidth = width; maxResultHeight = height; }

        public void setCompressionQuality(int quality) { compressionQuality = quality; }

        public void setFreeStyleCropEnabled(boolean enabled) { freeStyleCropEnabled = enabled; }

        public void setCutListData(ArrayList<CutInfo> list) { cutList.clear(); cutList.addAll(list); }

        public void isOpenWhiteStatusBar(boolean openWhiteStatusBar) { this.openWhiteStatusBar = openWhiteStatusBar; }

        public void setToolbarColor(int color) { toolbarColor = color; }

        public void setStatusBarColor(int color) { statusBarColor = color; }

        public void setToolbarWidgetColor(int color) { toolbarWidgetColor = color; }

        public void setNavBarColor(int color) { navBarColor = color; }

        public void setCircleDimmedLayer(boolean circle) { circleDimmedLayer = circle; }

        public void setDimmedLayerColor(int color) { dimmedLayerColor = color; }

        public void setDimmedLayerBorderColor(int color) { dimmedLayerBorderColor = color; }

        public void setCircleStrokeWidth(int width) { circleStrokeWidth = width; }

        public void setShowCropFrame(boolean show) { showCropFrame = show; }

        public void setDragFrameEnabled(boolean enabled) { dragFrameEnabled = enabled; }

        public void setShowCropGrid(boolean show) { showCropGrid = show; }

        public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

        public void setRotateEnabled(boolean enabled) { rotateEnabled = enabled; }

        public void isMultipleSkipCrop(boolean skip) { multipleSkipCrop = skip; }

        public void setHideBottomControls(boolean hide) { hideBottomControls = hide; }

        public void setRenameCropFileName(String name) { renameCropFileName = name; }

        public void isCamera(boolean camera) { this.camera = camera; }

        public void isWithVideoImage(boolean withVideoImage) { this.withVideoImage = withVideoImage; }

        public void setCropExitAnimation(int animation) { cropExitAnimation = animation; }

        public void isMultipleRecyclerAnimation(boolean animation) { multipleRecyclerAnimation = animation; }
    }
}
