/*
 * The surface callbacks tie the camera to the screen: creating the surface starts the shared
 * CameraEngine preview, and destroying it releases any recorder and stops the engine. A non-null
 * recorder means a recording is in progress, so one click handler switches between starting and
 * stopping. releaseRecorder clears that field and locks the camera again for the engine.
 */
package com.galredex.pbook.activity.courseactivity.homeworkvideo;

import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import com.galredex.pbook.activity.courseactivity.homeworkpic.HomeworkVideoActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskCompleteEditActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskPublishEditActivity;
import com.galredex.pbook.activity.homeactivity.homepage.challenge.ui.UploadVideoActivity;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.customer.shotview.CameraEngine;
import com.galredex.pbook.databinding.ActivityCameraBinding;

import java.io.File;

import app.util2.CommonUtils;

/**
 * Records a video with the camera: the preview shows at once, a tap starts recording and a second
 * tap (or the end of "VIDEO_DURATION" seconds, 60 unless given) stops it. The file goes back in
 * the extra "videoPath" to the screen that opened it ("CAMERA_SOURCE": 001 homework video,
 * 002 task hand-in, 003 challenge upload, 004 task publishing), which gets it in onNewIntent.
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    public ActivityCameraBinding binding;
    private MediaRecorder recorder;
    private File videoFile;

    @Override
    public void initLayout() {
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cameraView.surfaceView.getHolder().addCallback(this);
        binding.cameraView.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The preview gets the view's height-to-width ratio, with Math.max guarding against a zero
        // width; a 1920 by 1080 view gives about 1.78.
        CameraEngine.getInstance().startPreview(holder,
                (float) binding.cameraView.getHeight() / Math.max(binding.cameraView.getWidth(), 1));
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The recorder is released before the engine stops, so the camera it used is locked again
        // first.
        releaseRecorder();
        CameraEngine.getInstance().stop();
    }

    private void startRecording() {
        Camera camera = CameraEngine.getInstance().camera;
        if (camera == null) {
            return;
        }
        try {
            // The external cache is preferred, with the internal cache as fallback; the
            // millisecond timestamp gives each recording its own file name.
            videoFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                    "video_" + System.currentTimeMillis() + ".mp4");
            // MediaRecorder can only use the camera once it is unlocked; releaseRecorder locks it
            // again afterwards.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
            recorder.setOrientationHint(90);
            // The extra is in seconds and the recorder takes milliseconds: 60 becomes 60000.
            recorder.setMaxDuration(getIntent().getIntExtra("VIDEO_DURATION", 60) * 1000);
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.setPreviewDisplay(binding.cameraView.surfaceView.getHolder().getSurface());
            // Reaching the limit stops through the same path as a second tap, so the file is
            // handed back either way.
            recorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecording();
                }
            });
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On any setup failure the half-built recorder is released, which also relocks the
            // camera and resets recorder to null, so the next tap tries again.
            CommonUtils.logException(e);
            releaseRecorder();
        }
    }

    private void stopRecording() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: no video was written.
            CommonUtils.logException(e);
            // The screen stays open after this failure and nothing is sent back.
            releaseRecorder();
            return;
        }
        releaseRecorder();
        Class<?> target;
        // String.valueOf turns a missing extra into "null", which falls to the default branch
        // along with "001".
        switch (String.valueOf(getIntent().getStringExtra("CAMERA_SOURCE"))) {
            case "002":
                target = TaskCompleteEditActivity.class;
                break;
            case "003":
                target = UploadVideoActivity.class;
                break;
            case "004":
                target = TaskPublishEditActivity.class;
                break;
            default:
                target = HomeworkVideoActivity.class;
                break;
        }
        Intent back = new Intent(this, target);
        back.putExtra("videoPath", videoFile.getAbsolutePath());
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of the target in the task is brought
        // back and receives the intent in onNewIntent instead of a new one being created.
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(back);
        finish();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
            Camera camera = CameraEngine.getInstance().camera;
            if (camera != null) {
                camera.lock();
            }
        }
    }
}
