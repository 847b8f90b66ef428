/*
 * Permission callback that, on a grant, opens CameraActivity from the given HomeworkVideoActivity
 * with a CAMERA_SOURCE extra of "001". A denial does nothing.
 */
package com.galredex.pbook.activity.courseactivity.homeworkpic;

import android.content.Intent;

import com.galredex.pbook.activity.courseactivity.homeworkvideo.CameraActivity;

import java.util.List;

import callback.PermissionCallback;

public class CameraPermissionListener implements PermissionCallback {

    private final HomeworkVideoActivity activity;

    public CameraPermissionListener(HomeworkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> granted) {
        // HomeworkVideoActivity passes this listener when PermissionChecker reports Android 13,
        // with READ_MEDIA_VIDEO in the request.
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("CAMERA_SOURCE","001");
        activity.startActivity(intent);
    }

    @Override
    public void onDenied(List<String> denied) {

    }
}
