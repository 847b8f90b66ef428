// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served from Maven Central): the settings of the current pick (one instance, as in the library), and the
// shared styles, image engine and result listener.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's PictureSelectionConfig, which is Parcelable, this stub is a plain class
 * whose one instance is shared only through the static getInstance and getCleanInstance.
 */
public final class PictureSelectionConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static uistyle.CropStyle uiStyle;
    public static PictureCropParameterStyle cropStyle;
    public static PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
    public static ImageEngine imageEngine;
    public static OnResultCallbackListener<LocalMedia> listener;

    public int chooseMode;
    public boolean camera;
    public int themeStyleId;
    public int selectionMode = MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public boolean enablePreview;
    public boolean zoomAnim;
    public boolean isCompress;
    public boolean synOrAsy;
    public boolean isPreviewEggs;
    public int compressQuality = 80;
    public int cropCompressQuality = 90;
    public int minimumCompressSize = 100;
    public List<LocalMedia> selectionMedias = new ArrayList<>();

    public boolean isChangeStatusBarFontColor;
    public int cropStatusBarColorPrimaryDark;
    public int cropTitleBarBackgroundColor;
    public int cropTitleColor;
    public UCrop.Options uCropOptions;
    public boolean circleDimmedLayer;
    public int circleDimmedColor;
    public int circleDimmedBorderColor;
    public int circleStrokeWidth;
    public boolean showCropFrame = true;
    public boolean isDragFrame = true;
    public boolean showCropGrid = true;
    public boolean scaleEnabled = true;
    public boolean rotateEnabled = true;
    public boolean isMultipleSkipCrop = true;
    public boolean hideBottomControls = true;
    public String renameCropFileName;
    public boolean isWithVideoImage;
    public boolean freeStyleCropEnabled;
    public int aspect_ratio_x;
    public int aspect_ratio_y;
    public boolean isMultipleRecyclerAnimation = true;
    public int cropWidth;
    public int cropHeight;

    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    public static PictureSelectionConfig getCleanInstance() {
        instance = new PictureSelectionConfig();
        return instance;
    }
}
