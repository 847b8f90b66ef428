/*
 * Permission callback that ScanActivity uses for the media-images permission; once it is granted,
 * it opens the image picker with ScanActivity's MediaPickCallback so the chosen image is decoded
 * by that activity.
 */
package com.galredex.pbook.activity.homeactivity.scan;

import selector.MediaPicker;

import java.util.List;

import callback.PermissionCallback;

public class ImagePermissionListener implements PermissionCallback {
    public final ScanActivity scanActivity;

    public ImagePermissionListener(ScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public void onGranted(List<String> result) {
        // The callback is an inner class and needs the activity instance to be created.
        MediaPicker.pickImage(scanActivity,
                scanActivity.new MediaPickCallback());
    }

    @Override
    public void onDenied(List<String> reject) {

    }
}
