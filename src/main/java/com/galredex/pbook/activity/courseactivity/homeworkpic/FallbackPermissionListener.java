/*
 * Permission callback that, on a grant, starts CameraActivity from the given HomeworkVideoActivity
 * with a CAMERA_SOURCE extra of "001". A denial does nothing.
 */
package com.galredex.pbook.activity.courseactivity.homeworkpic;

import android.content.Intent;

import com.galredex.pbook.activity.courseactivity.homeworkvideo.CameraActivity;

import java.util.List;

import callback.PermissionCallback;

public class FallbackPermissionListener implements PermissionCallback {

    private final HomeworkVideoActivity activity;

    public FallbackPermissionListener(HomeworkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> granted) {
        // HomeworkVideoActivity passes this listener on older systems, where the request includes
        // WRITE_EXTERNAL_STORAGE instead.
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("CAMERA_SOURCE","001");
        activity.startActivity(intent);
    }

    @Override
    public void onDenied(List<String> denied) {

    }
}
