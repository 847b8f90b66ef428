/*
 * Handles the result of the storage permission request started by RmdPosterActivity.onSaveClick:
 * on grant it saves the poster of the activity it holds, and on denial it does nothing.
 */
package com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdposter;

import java.util.List;

import callback.PermissionCallback;

public class StoragePermissionListener implements PermissionCallback {

    private final RmdPosterActivity activity;

    public StoragePermissionListener(RmdPosterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions) {
        RmdPosterActivity.saveAfterPermission(activity);
    }

    @Override
    public void onDenied(List<String> permissions) {
    }
}
