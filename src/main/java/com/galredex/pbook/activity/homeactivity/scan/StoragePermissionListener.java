package com.galredex.pbook.activity.homeactivity.scan;

import selector.MediaPicker;

import java.util.List;

import permissioncallback.PermissionCallback;

public class StoragePermissionListener implements PermissionCallback {
    public final ScanActivity scanActivity;

    public StoragePermissionListener(ScanActivity scanActivity) {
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
