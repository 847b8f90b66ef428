package selector;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Starts the picture picker (PictureSelector) and hands the picked pictures to the callback:
 * one picture, up to nine, or one from the camera (the picker offers the camera beside the
 * pictures on the device).
 */
public class MediaPicker {

    /** PictureSelector's choose mode for pictures (PictureMimeType.ofImage()). */
    private static final int IMAGES = 1;

    private static void pick(Activity activity, boolean camera, int max, MediaSelectCallback<LocalMedia> callback) {
        PictureSelector.create(activity).openGallery(IMAGES)
                .isCamera(camera)
                .maxSelectNum(max)
                .selectionMode(max > 1 ? PictureSelectionConfig.MULTIPLE : PictureSelectionConfig.SINGLE)
                .isCompress(true)
                .forResult(callback);
    }

    public static void pickImage(Activity activity, MediaSelectCallback<LocalMedia> callback) {
        pick(activity, false, 1, callback);
    }

    public static void openGallery(Activity activity, MediaSelectCallback<LocalMedia> callback) {
        pick(activity, false, 1, callback);
    }

    public static void pickFromGallery(Activity activity, MediaSelectCallback<LocalMedia> callback) {
        pick(activity, false, 1, callback);
    }

    public static void openAlbum(Activity activity, MediaSelectCallback<LocalMedia> callback) {
        pick(activity, false, 1, callback);
    }

    public static void pickImages(Activity activity, MediaSelectCallback<LocalMedia> callback) {
        pick(activity, false, 9, callback);
    }

    public static void openCamera(Activity activity, MediaSelectCallback<LocalMedia> callback) {
        pick(activity, true, 1, callback);
    }

    public static void takePhoto(Activity activity, MediaSelectCallback<LocalMedia> callback) {
        pick(activity, true, 1, callback);
    }

    public static void takePicture(Activity activity, MediaSelectCallback<LocalMedia> callback) {
        pick(activity, true, 1, callback);
    }
}
