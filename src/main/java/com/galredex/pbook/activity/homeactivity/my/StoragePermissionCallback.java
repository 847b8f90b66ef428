/*
 * Handles the storage permission result for the poster save: on grant it asks the given
 * RecommendFriendActivity to save its poster, and on denial it does nothing.
 */
package com.galredex.pbook.activity.homeactivity.my;

import java.util.List;

import callback.PermissionCallback;

public class StoragePermissionCallback implements PermissionCallback {
    public final RecommendFriendActivity activity;

    public StoragePermissionCallback(RecommendFriendActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onGranted(List<String> grantedPermissions) {
        RecommendFriendActivity.saveFromPermission(activity);
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {

    }
}
