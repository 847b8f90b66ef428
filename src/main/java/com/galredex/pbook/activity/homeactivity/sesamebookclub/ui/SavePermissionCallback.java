package com.galredex.pbook.activity.homeactivity.sesamebookclub.ui;

import java.util.List;

import permission.PermissionCallback;

/**
 * Saves the poster once storage permission is granted.
 */
public class SavePermissionCallback implements PermissionCallback {
    public final SesameShareActivity activity;

    public SavePermissionCallback(SesameShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(List<String> permissions) {
        activity.saveImageToAlbum();
    }

    @Override
    public void onPermissionDenied(List<String> permissions) {}
}
