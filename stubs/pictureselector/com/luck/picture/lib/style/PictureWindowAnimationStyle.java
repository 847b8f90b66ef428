// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served from Maven Central): the window animations of the crop screen.
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {
    public int activityCropEnterAnimation;
    public int activityCropExitAnimation;
}
