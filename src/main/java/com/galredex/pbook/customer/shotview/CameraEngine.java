package com.galredex.pbook.customer.shotview;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * The camera of the shooting screen (one for the app): it opens the back camera and shows its
 * preview on the given surface, choosing the preview size closest to the screen's ratio.
 */
public class CameraEngine {

    /** Told when a tap-to-focus has been handled. */
    public interface FocusManager {
    }

    /** Told of the camera's results (pictures, recordings). */
    public interface CameraCallback {
    }

    private static final CameraEngine INSTANCE = new CameraEngine();
    public Camera camera;

    public static CameraEngine getInstance() {
        return INSTANCE;
    }

    /** Starts the preview on holder; ratio is the screen's height / width. */
    public void startPreview(SurfaceHolder holder, float ratio) {
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size best = null;
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (best == null || Math.abs((float) size.width / size.height - ratio)
                        < Math.abs((float) best.width / best.height - ratio)) {
                    best = size;
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
                camera.setParameters(parameters);
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e("CameraEngine", "Could not start the camera preview", e);
            stop();
        }
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
