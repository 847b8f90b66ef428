/*
 * Runs SesameShareActivity.saveImageToAlbum when the requested storage permission is granted; a
 * denial does nothing.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.ui;

import java.util.List;

import callback.PermissionCallback;

public class SavePermissionCallback implements PermissionCallback {
    public final SesameShareActivity activity;

    public SavePermissionCallback(SesameShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions) {
        activity.saveImageToAlbum();
    }

    @Override
    public void onDenied(List<String> permissions) {}
}
