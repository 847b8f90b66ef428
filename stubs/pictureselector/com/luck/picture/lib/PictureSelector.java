// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served from Maven Central): the entry point; create(activity or fragment).openGallery(mode) or
// .themeStyle(style) gives the PictureSelectionModel that is set up and started.
package com.luck.picture.lib;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** chooseMode: 0 all, 1 images, 2 videos, 3 audio (PictureMimeType.ofAll ... ofAudio). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, 1).theme(themeStyleId);
    }

    Activity getActivity() {
        return activity != null ? activity : fragment != null ? fragment.getActivity() : null;
    }
}
