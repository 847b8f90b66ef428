package com.galredex.pbook.activity.homeactivity.scan;

import selector.MediaPicker;

import java.util.List;

import permissioncallback.PermissionCallback;

public class ImagePermissionListener implements PermissionCallback {
    public final ScanActivity scanActivity;

    public ImagePermissionListener(ScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public void onPermissionGranted(List<String> result) {
        MediaPicker.pickImage(scanActivity,
                scanActivity.new MediaPickCallback());
    }

    @Override
    public void onPermissionDenied(List<String> reject) {

    }
}
