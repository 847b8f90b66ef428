/*
 * Captures video from the legacy android.hardware.Camera API and delivers frames either as NV21
 * byte buffers or as GL textures. initialize() builds the shared configuration and the preview
 * surface, and startCapture() opens the camera, applies orientation, preview size, fps and zoom,
 * and starts preview. Frames then flow through previewCallback to the DataFrameListener, or
 * through SurfaceTextureHelper or a caller-owned texture to the TextureFrameListener. The open
 * Camera and its CameraConfig are static, so every instance and the static query methods share one
 * camera, and initialize must run before the capture and control methods that read the
 * configuration. Camera errors set a reopen flag, and an activity resume or a camera-availability
 * event then restarts capture.
 */
package com.alivc.component.aio.capture;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.webrtc.aio.utils.AlivcLog;
import org.webrtc.ali.aio.AppContext;
import org.webrtc.ali.aio.SurfaceTextureHelper;
import org.webrtc.ali.aio.TextureMatrixUtils;

/**
 * Registers itself as the camera's error callback in startPreview, so onError is where a lost
 * camera is released and queued for reopening.
 */
public class AndroidCameraCapture extends VideoCapture implements Camera.ErrorCallback {

    /**
     * Shared by every instance and by the static query methods; a camera opened by
     * getSupportedResolutions or getSupportedFormats stays here and startPreview reuses it instead
     * of opening another.
     */
    private static Camera currentCamera;
    /**
     * Static configuration that initialize replaces and destroy clears; configurePreviewSize and
     * configureFps overwrite its width, height and fps with what the device accepts.
     */
    private static CameraConfig cameraConfig;
    /**
     * Preview sizes per camera id, sorted by ascending area; each id is filled once, either by
     * getSupportedResolutions or by startPreview.
     */
    private static Map<Integer, List<Camera.Size>> supportedSizesCache = new HashMap<>();
    /**
     * Preview formats, filled only while the list is empty, from whichever camera is open at that
     * moment.
     */
    private static List<Integer> supportedFormatsCache = new ArrayList<>();
    private SurfaceTextureHelper textureHelper;
    /**
     * True from a successful startPreview until stopCapture, onError or destroy; isCapturing
     * returns it and startPreview returns early while it is set.
     */
    private boolean previewing;
    /**
     * Copy of the configured rotation taken each time configureDisplayOrientation runs.
     */
    private int sensorOrientation;
    /**
     * Rotation reported with every frame unless customRotation is positive.
     */
    private int displayOrientation;
    /**
     * Once set by pause, NV21 frames are no longer passed to the listener until resume restarts
     * capture; texture frames do not check it.
     */
    private boolean paused = false;
    private DataFrameListener frameCallback = null;
    private TextureFrameListener textureFrameCallback = null;
    /**
     * Set when preview starts, then moved to the first frame's time so the fps count covers the
     * first second of frames.
     */
    private long startTimeMs = 0L;
    private int frameCount = 0;
    private boolean fpsReported = false;
    /**
     * Zero means the offset has not been computed yet; the first NV21 frame after construction
     * sets it.
     */
    private long timestampOffsetUs = 0L;
    private boolean useTextureMode = false;
    /**
     * Texture name supplied by the caller in texture mode; -1 means none, and
     * frameAvailableListener drops frames while it is negative.
     */
    private int textureId = -1;
    /**
     * Kept so startCapture can reapply torch mode after every restart.
     */
    private boolean flashOn = false;
    /**
     * Kept so startCapture can reapply the focus mode after every restart.
     */
    private boolean autoFocusOn = false;
    /**
     * True while a sensor-triggered autoFocus is pending, which keeps further movement events from
     * starting another one.
     */
    private boolean focusing = false;
    /**
     * Zoom as a ratio; configureZoom converts it to hundredths, so 1.0 means a ratio of 100.
     */
    private float zoomLevel = 1.0F;
    private Context context = null;
    private SurfaceTexture surfaceTexture = null;
    private SensorManager sensorManager2 = null;
    private Sensor accelerometer2 = null;
    private Sensor magnetometer2 = null;
    /**
     * -1 marks that no accelerometer baseline has been stored yet; the same sentinel is used for
     * the magnetometer fields below.
     */
    private float lastAccelX2 = -1.0F;
    private float lastAccelY2 = -1.0F;
    private float lastAccelZ2 = -1.0F;
    private float lastMagX = -1.0F;
    private float lastMagY = -1.0F;
    private float lastMagZ = -1.0F;
    /**
     * When positive, sent as the frame rotation instead of displayOrientation.
     */
    private int customRotation = 0;
    private boolean focusBySensor = false;
    /**
     * Reset on each start so the first-frame log line appears once per start.
     */
    private boolean firstFrameCaptured = false;
    /**
     * Set by onError for recoverable codes and by failed restarts; cleared only when preview
     * starts, and it decides whether the availability callback stays registered.
     */
    private boolean needsReopen = false;
    private boolean focusAreaSet = false;
    /**
     * Preview-pixel position of the last focus-area center, written by applyFocusArea.
     */
    private Point focusPoint = new Point();
    private boolean faceDetectionRunning = false;
    /**
     * Time of the last applyFocusArea call; face focusing waits 5 s after it and the NV21 path
     * drops the face area after 10 s.
     */
    private long lastFocusTimeMs = 0L;
    /**
     * Lets the availability callback restart capture only while an activity is in the foreground.
     */
    public boolean activityVisible = true;

    /**
     * Registered on the application context, so it reacts to every activity of the app, not only
     * the one that owns the capture.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            AlivcLog.i("[v][camera]", "onActivityPaused");
            // Marks the app as hidden so onCameraAvailable does not reopen the camera in the
            // background.
            activityVisible = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            AlivcLog.i("[v][camera]", "onActivityResumed");
            // CameraUtils can request a restart on resume even when no camera error was seen.
            if (CameraUtils.isNeedsRestart()) {
                needsReopen = true;
            }
            if (needsReopen) {
                AlivcLog.i("[v][camera]", "restart");
                // Releases the old camera and state first; false means the camera is not unlocked
                // before release.
                stopCapture(false);
                try {
                    startCapture();
                    needsReopen = false;
                } catch (Exception e) {
                    AlivcLog.i("[v][camera]", "onActivityResumed restart failed");
                    // Keeps the flag set so a later resume or availability event tries again.
                    needsReopen = true;
                }
            }
            if (!needsReopen) {
                // With nothing left to reopen, the availability callback is no longer needed.
                removeAvailabilityCallback();
            }
            activityVisible = true;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityVisible = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    };

    /**
     * Shared by two texture sources: SurfaceTextureHelper calls it directly, and
     * frameAvailableListener calls it for a caller-owned texture. Frames are ignored when no
     * texture listener is set.
     */
    private SurfaceTextureHelper.TextureFrameAvailableListener textureFrameListener = new SurfaceTextureHelper.TextureFrameAvailableListener() {
        @Override
        public void onTextureFrame(int texId, float[] transformMatrix, long timestamp) {
            if (textureFrameCallback != null) {
                float[] matrix;
                // Camera id 1 gets an extra rotation from TextureMatrixUtils applied to the
                // SurfaceTexture matrix; other ids pass the matrix through.
                if (cameraConfig != null && cameraConfig.getCameraId() == 1) {
                    matrix = TextureMatrixUtils.applyRotation(transformMatrix, TextureMatrixUtils.getRotation());
                } else {
                    matrix = transformMatrix;
                }
                if (cameraConfig != null) {
                    if (!firstFrameCaptured) {
                        firstFrameCaptured = true;
                        long now = System.currentTimeMillis();
                        // Interval from the end of startPreview to the first frame, logged once
                        // per start.
                        long interval = now - startTimeMs;
                        startTimeMs = now;
                        AlivcLog.i("[v][camera]",
                                "first video frame captured w:" + cameraConfig.getWidth() + " h:" + cameraConfig.getHeight()
                                + " f:texture interval:" + interval + "ms");
                    }
                    if (!fpsReported) {
                        // Counts frames for the first second after the first frame, then logs the
                        // count once; at a steady 15 fps the frames before the 1000 ms mark are
                        // counted and the first frame past it logs about 15.
                        if (System.currentTimeMillis() - startTimeMs >= 1000L) {
                            fpsReported = true;
                            AlivcLog.i("[v][camera]", "captured fps:" + frameCount);
                        } else {
                            frameCount++;
                        }
                    }
                    // The format argument is always NV21 even on this texture path.
                    if (customRotation > 0) {
                        textureFrameCallback.onTextureFrame(texId, timestamp, cameraConfig.getCameraId(), customRotation,
                                cameraConfig.getWidth(), cameraConfig.getHeight(), ImageFormat.NV21, matrix);
                    } else {
                        textureFrameCallback.onTextureFrame(texId, timestamp, cameraConfig.getCameraId(), displayOrientation,
                                cameraConfig.getWidth(), cameraConfig.getHeight(), ImageFormat.NV21, matrix);
                    }
                }
                if (textureHelper != null) {
                    // Hands the texture back to the helper so it can accept the next camera frame.
                    textureHelper.returnTextureFrame();
                }
            }
        }
    };

    /**
     * Used only when the caller gave a texture id; it reads the matrix and timestamp from the
     * SurfaceTexture and forwards them, while latching new content is left to updateTexImage.
     */
    private SurfaceTexture.OnFrameAvailableListener frameAvailableListener = new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture surface) {
            // After stop resets textureId to -1, late frames are dropped here.
            if (textureId < 0) {
                return;
            }
            float[] mtx = new float[16];
            surface.getTransformMatrix(mtx);
            long timestamp = surface.getTimestamp();
            textureFrameListener.onTextureFrame(textureId, mtx, timestamp);
        }
    };

    /**
     * Receives NV21 buffers queued by CameraUtils.setPreviewBuffers; the same byte array is handed
     * to the listener and then queued again.
     */
    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (data == null) {
                AlivcLog.e("[v][camera]", " onPreviewFrame data is null");
                return;
            }
            if (frameCallback != null) {
                if (timestampOffsetUs == 0L) {
                    // Offset that turns System.nanoTime() microseconds into wall-clock microseconds
                    timestampOffsetUs = System.currentTimeMillis() * 1000L - System.nanoTime() / 1000L;
                }
                // Paused or unconfigured frames skip delivery but still reach the re-queue at the
                // end.
                if (!paused && cameraConfig != null) {
                    if (!firstFrameCaptured) {
                        firstFrameCaptured = true;
                        long now = System.currentTimeMillis();
                        long interval = now - startTimeMs;
                        startTimeMs = now;
                        AlivcLog.i("[v][camera]",
                                "first video frame captured w:" + cameraConfig.getWidth() + " h:" + cameraConfig.getHeight()
                                + " f:nv21 interval:" + interval + "ms");
                    }
                    if (!fpsReported) {
                        if (System.currentTimeMillis() - startTimeMs >= 1000L) {
                            fpsReported = true;
                            AlivcLog.i("[v][camera]", "captured fps:" + frameCount);
                        } else {
                            frameCount++;
                        }
                    }
                    // Face-area expiry is checked only here, so it runs only on the NV21 path.
                    if (faceDetectionRunning) {
                        long now = System.currentTimeMillis();
                        // A face focus area expires after 10 s and autofocus is restored
                        if (focusAreaSet && now - lastFocusTimeMs > 10000L) {
                            focusAreaSet = false;
                            lastFocusTimeMs = 0L;
                            setAutoFocusEnabled(true);
                        }
                    }
                    if (customRotation > 0) {
                        // Timestamp example: monotonic time 5,000,000 µs plus an offset of
                        // 1,000,000 µs gives 6,000,000 µs, a microsecond value on the wall-clock
                        // scale.
                        frameCallback.onDataFrame(data, System.nanoTime() / 1000L + timestampOffsetUs,
                                cameraConfig.getCameraId(), customRotation, cameraConfig.getWidth(), cameraConfig.getHeight(),
                                ImageFormat.NV21);
                    } else {
                        frameCallback.onDataFrame(data, System.nanoTime() / 1000L + timestampOffsetUs,
                                cameraConfig.getCameraId(), displayOrientation, cameraConfig.getWidth(), cameraConfig.getHeight(),
                                ImageFormat.NV21);
                    }
                }
            }
            // With setPreviewCallbackWithBuffer the camera can only fill buffers that were queued
            // back, so skipping this would stop frames once the queue runs dry.
            if (camera != null) {
                camera.addCallbackBuffer(data);
            }
        }
    };

    /**
     * Drives face-based focusing that setAutoFocusFaceMode switches on; each detection may set a
     * new focus area from the first face.
     */
    private Camera.FaceDetectionListener faceDetectionListener = new Camera.FaceDetectionListener() {
        @Override
        public void onFaceDetection(Camera.Face[] faces, Camera camera) {
            if (faces != null && faces.length != 0) {
                if (faceDetectionRunning && isSupportFocusPoint()) {
                    if (focusAreaSet) {
                        long now = System.currentTimeMillis();
                        // A new face is ignored within 5 s of the last focus area; if the clock is
                        // at or before lastFocusTimeMs the check does not hold and focusing
                        // proceeds.
                        if (now > lastFocusTimeMs && now - lastFocusTimeMs < 5000L) {
                            return;
                        }
                    }
                    // Only the first face is used; its rect is already in the [-1000, 1000] camera
                    // space that Camera.Area expects.
                    Camera.Face face = faces[0];
                    AlivcLog.i("[v][camera]",
                            "face detected: id " + face.id + ", rect [" + face.rect.left + " " + face.rect.right + " "
                            + face.rect.top + " " + face.rect.bottom + "], center [" + face.rect.centerX() + " "
                            + face.rect.centerY() + "]");
                    applyFocusArea(face.rect);
                    return;
                }
                // Reached when face mode is off or focus areas are unsupported, so detection shuts
                // itself down from inside the callback.
                camera.stopFaceDetection();
                camera.setFaceDetectionListener(null);
                focusAreaSet = false;
                faceDetectionRunning = false;
                return;
            }
            AlivcLog.i("[v][camera]", "no face detected");
        }
    };

    /**
     * Created lazily by registerCameraAvailability and cleared by removeAvailabilityCallback.
     */
    private CameraManager.AvailabilityCallback availabilityCallback = null;

    /**
     * Registered in startCapture only when focusBySensor is set; it triggers a one-shot autofocus
     * when the phone moves.
     */
    private SensorEventListener sensorListener2 = new SensorEventListener() {
        // Switches to auto mode if needed and starts autoFocus, which clears focusing when it
        // completes; in continuous-video mode no autoFocus is started.
        private void refocus() {
            if (currentCamera == null) {
                return;
            }
            focusing = true;
            // Each getParameters call reads a fresh copy from the camera, so the mode is read
            // again for each comparison.
            if (!currentCamera.getParameters().getFocusMode().equals("continuous-video")) {
                if (!currentCamera.getParameters().getFocusMode().equals("auto")) {
                    try {
                        Camera.Parameters parameters = currentCamera.getParameters();
                        parameters.setFocusMode("auto");
                        currentCamera.setParameters(parameters);
                    } catch (Exception e) {
                    }
                }
                currentCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        focusing = false;
                    }
                });
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Acts only while previewing with camera id 0; cameraConfig must be set.
            if (isCapturing() && cameraConfig.getCameraId() == 0) {
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    // The first magnetometer reading only stores a baseline.
                    if (lastMagX == -1.0F) {
                        lastMagX = event.values[0];
                        lastMagY = event.values[1];
                        lastMagZ = event.values[2];
                        return;
                    }
                    float dx = Math.abs(lastMagX - event.values[0]);
                    float dy = Math.abs(lastMagY - event.values[1]);
                    float dz = Math.abs(lastMagZ - event.values[2]);
                    // Refocuses when any axis moves more than 5 from the baseline, e.g. x going
                    // from 20 to 26; the baseline moves only on refocus, so slow drift adds up
                    // until it passes the threshold.
                    if ((dx > 5.0F || dy > 5.0F || dz > 5.0F) && !focusing) {
                        refocus();
                        lastMagX = event.values[0];
                        lastMagY = event.values[1];
                        lastMagZ = event.values[2];
                    }
                }
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    if (lastAccelX2 == -1.0F) {
                        lastAccelX2 = event.values[0];
                        lastAccelY2 = event.values[1];
                        lastAccelZ2 = event.values[2];
                        return;
                    }
                    float dx = Math.abs(lastAccelX2 - event.values[0]);
                    float dy = Math.abs(lastAccelY2 - event.values[1]);
                    float dz = Math.abs(lastAccelZ2 - event.values[2]);
                    // Uses the length of the change vector, e.g. dx 1, dy 1, dz 0 gives about
                    // 1.414, which is over 1.4 and refocuses.
                    if (Math.sqrt(dx * dx + dy * dy + dz * dz) > 1.4F && !focusing) {
                        refocus();
                        lastAccelX2 = event.values[0];
                        lastAccelY2 = event.values[1];
                        lastAccelZ2 = event.values[2];
                        return;
                    }
                    // Smaller moves refocus too once any single axis changes by more than 0.6,
                    // e.g. dx 0.7 alone.
                    if ((dx > 0.6F || dy > 0.6F || dz > 0.6F) && !focusing) {
                        refocus();
                        lastAccelX2 = event.values[0];
                        lastAccelY2 = event.values[1];
                        lastAccelZ2 = event.values[2];
                    }
                }
            }
        }
    };

    /**
     * Does nothing without a context; otherwise unregisters and clears the field so the next
     * register builds a new callback.
     */
    private void removeAvailabilityCallback() {
        if (this.context != null) {
            CameraManager manager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
            if (this.availabilityCallback != null) {
                manager.unregisterAvailabilityCallback(this.availabilityCallback);
            }
            this.availabilityCallback = null;
        }
    }

    /**
     * Bounds value to [min, max]; the focus and metering helpers use it to keep area edges inside
     * [-1000, 1000].
     */
    private int clampInt(int value, int min, int max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Focuses on one area given in [-1000, 1000] camera coordinates, then records its center in
     * preview pixels for focusPoint and starts the 5 s and 10 s face-focus timers.
     */
    private void applyFocusArea(Rect rect) {
        Camera camera = currentCamera;
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        AlivcLog.i("[v][camera]", "focusAreas is " + parameters.getMaxNumFocusAreas());
        // Cameras that accept no focus areas leave the parameters and timers untouched.
        if (parameters.getMaxNumFocusAreas() == 0) {
            return;
        }
        parameters.setFocusMode("auto");
        Camera.Area area = new Camera.Area(rect, 1);
        List<Camera.Area> areas = new ArrayList<>();
        areas.add(area);
        parameters.setFocusAreas(areas);
        try {
            currentCamera.setParameters(parameters);
        } catch (Throwable e) {
            AlivcLog.e("[v][camera]", "AliVideoCaptureCamera set focus area failed");
        }
        // autoFocus still runs if setParameters failed; its callback cancels autofocus once the
        // focus pass ends.
        currentCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                camera.cancelAutoFocus();
            }
        });
        // Map the area center from the [-1000, 1000] camera space to preview pixels
        int centerX = rect.centerX();
        int centerY = rect.centerY();
        int width = cameraConfig.getWidth();
        int height = cameraConfig.getHeight();
        // Example: center x 0 with width 640 gives (0 + 1000) * 640 / 2000 = 320; center x -1000
        // gives 0.
        int x = (int) ((centerX + 1000.0F) * width / 2000.0F);
        int y = (int) ((centerY + 1000.0F) * height / 2000.0F);
        AlivcLog.i("[v][camera]", "setFocusInternal focus center is [" + x + " " + y + "]");
        lastFocusTimeMs = System.currentTimeMillis();
        focusPoint.set(x, y);
        focusAreaSet = true;
    }

    /**
     * Picks the supported fps range nearest the configured fps and may clamp the configured fps
     * into it; a negative fps leaves the camera default untouched.
     */
    private void configureFps(Camera.Parameters parameters) {
        String message;
        if (cameraConfig.getFps() < 0) {
            message = "set preview fps:" + cameraConfig.getFps() + ", don't set fps";
        } else {
            // Ranges are reported in thousandths of a frame per second, so 15 fps becomes 15000.
            int targetFps = cameraConfig.getFps() * 1000;
            List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
            int[] bestRange = new int[2];
            int bestDiff;
            if (ranges.size() > 0) {
                int[] range = ranges.get(0);
                // Distance is the sum of both ends' gaps: with target 15000, [15000, 15000] scores
                // 0 and [7000, 30000] scores 23000, so the first wins; on a tie the earlier range
                // is kept.
                bestDiff = Math.abs(range[0] - targetFps) + Math.abs(range[1] - targetFps);
                bestRange[0] = range[0];
                bestRange[1] = range[1];
            } else {
                // With no ranges, bestRange stays {0, 0} and the loop below does not run.
                bestDiff = 0;
            }
            for (int i = 1; i < ranges.size(); i++) {
                int[] range = ranges.get(i);
                int diff = Math.abs(range[0] - targetFps) + Math.abs(range[1] - targetFps);
                if (diff < bestDiff) {
                    bestRange[0] = range[0];
                    bestRange[1] = range[1];
                    bestDiff = diff;
                }
            }
            try {
                String brand = Build.BRAND;
                // For a fixed set of brand and model strings the range and frame rate are left
                // unset and only the log line is written.
                if (!brand.equals("Coolpad") && !brand.equals("360") && !brand.equals("YOTA")) {
                    String model = Build.MODEL;
                    if (!model.contains("Redmi") && !model.contains("SM-N9100")) {
                        parameters.setPreviewFpsRange(bestRange[0], bestRange[1]);
                        // Clamps the configured fps into the chosen range, e.g. 30 fps with
                        // [15000, 20000] becomes 20; later frame reports and the log use this
                        // value.
                        if (cameraConfig.getFps() < bestRange[0] / 1000) {
                            cameraConfig.setFps(bestRange[0] / 1000);
                        }
                        if (cameraConfig.getFps() > bestRange[1] / 1000) {
                            cameraConfig.setFps(bestRange[1] / 1000);
                        }
                        parameters.setPreviewFrameRate(cameraConfig.getFps());
                    }
                }
            } catch (Exception e) {
            }
            message = "set preview fps:" + bestRange[0] + " - " + bestRange[1];
        }
        AlivcLog.i("[v][camera]", message);
    }

    /**
     * Derives displayOrientation from the sensor mount angle and the configured rotation, applies
     * it to the camera, and keeps it as the rotation reported with frames.
     */
    private void configureDisplayOrientation(Camera.Parameters parameters, int rotation) {
        AlivcLog.i("[v][camera]", "SetRotation : " + rotation);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraConfig.getCameraId(), info);
        this.sensorOrientation = cameraConfig.getRotation();
        AlivcLog.i("[v][camera]", "Camera info : facing " + info.facing + ", orientation " + info.orientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera example: mount angle 270 and rotation 0 give 270; texture mode mirrors
            // it to (360 - 270) % 360 = 90.
            this.displayOrientation = (info.orientation + this.sensorOrientation) % 360;
            if (this.useTextureMode) {
                this.displayOrientation = (360 - this.displayOrientation) % 360;
            }
            // A 0 result with rotation 0 or 180 becomes 270; with rotation 90 or 270, any result
            // other than 0 or 180 becomes 0.
            if ((rotation == 0 || rotation == 180) && this.displayOrientation == 0) {
                this.displayOrientation = 270;
            } else if (rotation == 90 || rotation == 270) {
                if (this.displayOrientation != 0 && this.displayOrientation != 180) {
                    this.displayOrientation = 0;
                }
            }
        } else {
            // Back camera example: mount angle 90 and rotation 0 give 90; rotation 90 gives 0.
            this.displayOrientation = (info.orientation - this.sensorOrientation + 360) % 360;
            if ((rotation == 0 || rotation == 180) && this.displayOrientation == 0) {
                this.displayOrientation = 90;
            } else if ((rotation == 90 || rotation == 270) && this.displayOrientation != 0 && this.displayOrientation != 180) {
                this.displayOrientation = 0;
            }
        }
        AlivcLog.i("[v][camera]", "setDisplayOrientation :  " + this.displayOrientation);
        currentCamera.setDisplayOrientation(this.displayOrientation);
    }

    /**
     * Turns the flash mode to off when it is not already off and the camera lists it; cameras
     * without flash modes are left as they are.
     */
    private static void turnFlashOff(Camera camera) {
        AlivcLog.i("[v][camera]", "flash off");
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return;
        }
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        String flashMode = parameters.getFlashMode();
        if (supportedFlashModes == null) {
            return;
        }
        if (!"off".equals(flashMode)) {
            String message;
            if (supportedFlashModes.contains("off")) {
                parameters.setFlashMode("off");
                // The failure text is set before the attempt so a thrown setParameters falls
                // through to the log below; success returns right away.
                message = "AliVideoCaptureCamera set flash off mode failed";
                try {
                    camera.setParameters(parameters);
                    return;
                } catch (Throwable e) {
                }
            } else {
                message = "FLASH_MODE_OFF not supported";
            }
            AlivcLog.e("[v][camera]", message);
        }
    }

    /**
     * Chooses a supported preview size for the requested width and height and writes it back into
     * cameraConfig, so callers get the size actually used.
     */
    private void configurePreviewSize(Camera.Parameters parameters) {
        for (Integer format : parameters.getSupportedPreviewFormats()) {
            System.out.println("preview format support:" + format);
        }
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Iterator<Camera.Size> iterator = sizes.iterator();
        int width = cameraConfig.getWidth();
        int height = cameraConfig.getHeight();
        Camera.Size exactSize = null;
        // The request is turned to landscape so both orientations of a device size can be
        // compared; 480x640 is handled as 640x480.
        if (width < height) {
            width = cameraConfig.getHeight();
            height = cameraConfig.getWidth();
        }
        int minArea = 0;
        Camera.Size swappedSize = null;
        Camera.Size closestSize = null;
        while (iterator.hasNext()) {
            Camera.Size size = iterator.next();
            AlivcLog.i("[v][camera]", "preview size support " + size.width + "x" + size.height);
            int sizeWidth = size.width;
            // An exact match is kept whether the device lists it in the same or the swapped
            // orientation.
            if (sizeWidth == width && size.height == height) {
                exactSize = size;
            }
            if (sizeWidth == height && size.height == width) {
                swappedSize = size;
            }
            // A size is a candidate when it covers the request in either orientation; the smallest
            // such area wins.
            if (sizeWidth >= width && size.height >= height || sizeWidth >= height && size.height >= width) {
                if (minArea == 0) {
                    minArea = sizeWidth * size.height;
                } else {
                    int sizeHeight = size.height;
                    int area = sizeWidth * sizeHeight;
                    if (area < minArea) {
                        closestSize = size;
                        minArea = area;
                        continue;
                    }
                    // Skips sizes with a larger area; on an equal area it keeps the earlier one
                    // unless the new size is landscape and the request is not square, so a
                    // landscape size wins that tie.
                    if (area != minArea || (sizeWidth >= sizeHeight || width >= height) && (sizeWidth <= sizeHeight || width <= height)) {
                        continue;
                    }
                }
                closestSize = size;
            }
        }
        // Priority is exact size, then swapped size, then smallest covering size, then the first
        // listed size; e.g. a 700x500 request with 640x480, 800x600 and 1280x720 listed picks
        // 800x600.
        if (exactSize == null && swappedSize != null) {
            exactSize = swappedSize;
        }
        if (exactSize != null || closestSize == null) {
            closestSize = exactSize;
        }
        if (closestSize == null) {
            closestSize = sizes.get(0);
        }
        cameraConfig.setWidth(closestSize.width);
        cameraConfig.setHeight(closestSize.height);
        try {
            // A rejected size is ignored here, and cameraConfig already holds the chosen size.
            parameters.setPreviewSize(cameraConfig.getWidth(), cameraConfig.getHeight());
        } catch (Exception e) {
        }
        AlivcLog.i("[v][camera]", "set preview width:" + cameraConfig.getWidth() + " height:" + cameraConfig.getHeight());
    }

    /**
     * Switches to torch mode when the camera lists it and it is not already on; a failed
     * setParameters is logged only.
     */
    private static void turnFlashOn(Camera camera) {
        AlivcLog.i("[v][camera]", "flash on");
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return;
        }
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        if (supportedFlashModes == null) {
            return;
        }
        if (!"torch".equals(parameters.getFlashMode()) && supportedFlashModes.contains("torch")) {
            parameters.setFlashMode("torch");
            try {
                camera.setParameters(parameters);
            } catch (Throwable e) {
                AlivcLog.e("[v][camera]", "AliVideoCaptureCamera set flash mode on failed");
            }
        }
    }

    // Maps a normalized view point to camera coordinates for the current facing and rotation
    private PointF rotatePoint(float x, float y) {
        // Front camera with rotation 90 mirrors x, so (0.2, 0.3) becomes (0.8, 0.3).
        PointF point = new PointF(x, y);
        if (cameraConfig.getCameraId() == 1) {
            if (cameraConfig.getRotation() == 90) {
                point.x = 1.0F - x;
                point.y = y;
            } else if (cameraConfig.getRotation() == 270) {
                point.x = x;
                point.y = 1.0F - y;
            } else if (cameraConfig.getRotation() == 180) {
                point.x = y;
                point.y = x;
            } else {
                // Front camera at rotation 0 or any unlisted value swaps and mirrors both axes:
                // (0.2, 0.3) becomes (0.7, 0.8).
                point.x = 1.0F - y;
                point.y = 1.0F - x;
            }
        } else {
            if (cameraConfig.getRotation() == 90) {
                point.x = x;
                point.y = y;
            } else if (cameraConfig.getRotation() == 270) {
                point.x = 1.0F - x;
                point.y = 1.0F - y;
            } else if (cameraConfig.getRotation() == 180) {
                point.x = 1.0F - y;
                point.y = x;
            } else {
                // Back camera at rotation 0 or any unlisted value: (0.25, 0.5) becomes (0.5,
                // 0.75).
                point.x = y;
                point.y = 1.0F - x;
            }
        }
        return point;
    }

    /**
     * Writes the stored zoomLevel into the parameters during startPreview; nothing is sent to the
     * camera here.
     */
    private void configureZoom(Camera.Parameters parameters) {
        if (parameters.isZoomSupported()) {
            float zoom = this.zoomLevel;
            if (zoom >= 0.0F) {
                // Zoom ratios are in hundredths, so 1.5 becomes 150; with ratios [100, 120, 150,
                // 200] the first index at or above it is 2.
                int target = (int) (zoom * 100.0F);
                List<Integer> zoomRatios = parameters.getZoomRatios();
                if (zoomRatios == null) {
                    return;
                }
                int level = 0;
                for (int i = 0; i < zoomRatios.size(); i++) {
                    // A target above every ratio leaves level at 0, i.e. no zoom.
                    if (target <= zoomRatios.get(i).intValue()) {
                        level = i;
                        break;
                    }
                }
                int maxZoom = parameters.getMaxZoom();
                if (level > maxZoom) {
                    AlivcLog.e("[v][camera]", "setZoom internal  max zoom " + maxZoom + "set zoom " + this.zoomLevel + " failed");
                    return;
                }
                AlivcLog.i("[v][camera]", "setZoom internal set zoomLevel " + level);
                parameters.setZoom(level);
            }
        }
    }

    /**
     * Returns preview sizes for a camera id sorted by area, opening that camera when none is open
     * and leaving it open in currentCamera for startPreview to reuse.
     */
    public static List<Camera.Size> getSupportedResolutions(int cameraId) {
        if (!supportedSizesCache.containsKey(cameraId)) {
            if (currentCamera == null) {
                if (cameraConfig == null) {
                    // Without a configuration, a default of 480x640 at 15 fps is created so later
                    // code has one to read.
                    cameraConfig = new CameraConfig(480, 640, 15, cameraId, 0);
                }
                cameraConfig.setCameraId(cameraId);
                try {
                    AlivcLog.i("getSupportedResolutions", "open camera " + cameraId);
                    currentCamera = Camera.open(cameraId);
                } catch (Exception e) {
                    AlivcLog.e("getSupportedResolutions", "open camera error:" + e.toString());
                    return null;
                }
            }
            Camera camera = currentCamera;
            // Kept next to the open above; currentCamera is the value checked whether it was just
            // opened or already open.
            if (camera == null) {
                return null;
            }
            Camera.Parameters parameters;
            try {
                parameters = camera.getParameters();
            } catch (Exception e) {
                // A camera whose parameters cannot be read is released so the next open starts
                // clean.
                currentCamera.setPreviewCallback(null);
                currentCamera.release();
                currentCamera = null;
                AlivcLog.e("getSupportedResolutions", "getParameters " + e.toString());
                return null;
            }
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            Collections.sort(sizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size first, Camera.Size second) {
                    // Ascending by pixel count, so the smallest size comes first.
                    return first.width * first.height - second.width * second.height;
                }
            });
            supportedSizesCache.put(cameraId, sizes);
            return supportedSizesCache.get(cameraId);
        }
        return supportedSizesCache.get(cameraId);
    }

    /**
     * Returns preview formats, reading them from camera 0 (opening it when none is open) only
     * while the cache is empty; open failures return null without logging.
     */
    public static List<Integer> getSupportedFormats() {
        if (supportedFormatsCache.size() <= 0) {
            if (currentCamera == null) {
                if (cameraConfig == null) {
                    cameraConfig = new CameraConfig(480, 640, 15, 0, 0);
                }
                cameraConfig.setCameraId(0);
                try {
                    AlivcLog.i("getSupportedFormats", "open camera 0");
                    currentCamera = Camera.open(0);
                } catch (Exception e) {
                    return null;
                }
            }
            Camera camera = currentCamera;
            if (camera == null) {
                return null;
            }
            Camera.Parameters parameters;
            try {
                parameters = camera.getParameters();
            } catch (Exception e) {
                currentCamera.setPreviewCallback(null);
                currentCamera.release();
                currentCamera = null;
                return null;
            }
            supportedFormatsCache = parameters.getSupportedPreviewFormats();
        }
        return supportedFormatsCache;
    }

    /**
     * Reads the Camera instance's private "mHasPermission" field by reflection; any failure,
     * including no camera open yet, leaves the answer true.
     */
    private boolean hasCameraPermission() {
        boolean hasPermission = true;
        try {
            Field field = currentCamera.getClass().getDeclaredField("mHasPermission");
            field.setAccessible(true);
            hasPermission = (Boolean) field.get(currentCamera);
        } catch (Exception e) {
        }
        return hasPermission;
    }

    /**
     * Registers a CameraManager callback that restarts capture when the configured camera becomes
     * free again; onError calls it after a recoverable error.
     */
    private void registerCameraAvailability() {
        if (this.context != null) {
            if (this.availabilityCallback == null) {
                this.availabilityCallback = new CameraManager.AvailabilityCallback() {
                    @Override
                    public void onCameraAvailable(String cameraIdString) {
                        // CameraManager reports ids as strings, so the configured integer id is
                        // compared as text.
                        if (cameraConfig != null && cameraIdString.equals(String.valueOf(cameraConfig.getCameraId()))) {
                            // While the app is hidden the restart is left to the activity-resume
                            // callback.
                            if (needsReopen && activityVisible) {
                                AlivcLog.i("[v][camera]", "onCameraAvailable restart");
                                stopCapture(false);
                                try {
                                    startCapture();
                                    needsReopen = false;
                                } catch (Exception e) {
                                    AlivcLog.i("[v][camera]", "onCameraAvailable restart failed");
                                    needsReopen = true;
                                }
                            }
                            if (!needsReopen) {
                                removeAvailabilityCallback();
                            }
                        }
                    }

                    @Override
                    public void onCameraUnavailable(String cameraIdString) {
                    }
                };
            }
            ((CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE)).registerAvailabilityCallback(this.availabilityCallback, null);
        }
    }

    /**
     * Opens and configures the camera and starts preview; returns false for x86 hardware or a
     * camera reporting no permission, true if already previewing, and throws when the camera
     * cannot be opened or read.
     */
    private boolean startPreview() throws Exception {
        if (Build.HARDWARE.equals("android_x86")) {
            AlivcLog.e("[v][camera]", "startPreview0 error due to leidian Emulator");
            return false;
        }
        if (this.previewing) {
            return true;
        }
        if (!this.hasCameraPermission()) {
            return false;
        }
        AlivcLog.i("[v][camera]", "start capture");
        if (currentCamera == null) {
            try {
                AlivcLog.i("startPreview0", "open camera " + cameraConfig.getCameraId());
                currentCamera = Camera.open(cameraConfig.getCameraId());
            } catch (Exception e) {
                // Any half-open camera is released so the retry in startCapture opens a fresh one.
                if (currentCamera != null) {
                    currentCamera.setPreviewCallback(null);
                    currentCamera.release();
                }
                currentCamera = null;
                AlivcLog.e("[v][camera]", "startPreview0 open camera " + e.toString());
                throw new Exception("permission not allowed");
            }
        }
        if (currentCamera == null) {
            AlivcLog.e("[v][camera]", "permission not allowed");
            throw new Exception("permission not allowed");
        }
        try {
            // The error callback is set before configuration so failures during setup still reach
            // onError.
            currentCamera.setErrorCallback(this);
        } catch (Exception e) {
        }
        Camera.Parameters parameters;
        try {
            parameters = currentCamera.getParameters();
        } catch (Exception e) {
            currentCamera.setPreviewCallback(null);
            currentCamera.release();
            currentCamera = null;
            AlivcLog.e("[v][camera]", "startPreview0 getParameters " + e.toString());
            throw new Exception("permission not allowed");
        }
        // Fills the caches so later queries need not reopen the camera.
        if (!supportedSizesCache.containsKey(cameraConfig.getCameraId())) {
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            Collections.sort(sizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size first, Camera.Size second) {
                    return first.width * first.height - second.width * second.height;
                }
            });
            supportedSizesCache.put(cameraConfig.getCameraId(), sizes);
        }
        if (supportedFormatsCache.size() <= 0) {
            supportedFormatsCache = parameters.getSupportedPreviewFormats();
        }
        // NV21 is set only for buffer delivery; texture mode instead sets the recording hint.
        if (!this.useTextureMode) {
            parameters.setPreviewFormat(ImageFormat.NV21);
        } else {
            parameters.setRecordingHint(true);
        }
        // Order matters: orientation first, then size, which fps and zoom are set after;
        // CameraUtils adds its own parameters last, before the one setParameters call.
        this.configureDisplayOrientation(parameters, cameraConfig.getRotation());
        this.configurePreviewSize(parameters);
        this.configureFps(parameters);
        this.configureZoom(parameters);
        CameraUtils.applyExtraParameters(parameters);
        try {
            // A rejected parameter set is only logged, and preview still starts with whatever the
            // camera accepted.
            currentCamera.setParameters(parameters);
        } catch (Exception e) {
            AlivcLog.e("[v][camera]", "setParameters error");
        }
        AlivcLog.i("[v][camera]",
                "start camera, parameters " + parameters.getPreviewSize().width + ", "
                + parameters.getPreviewSize().height);
        // Texture mode needs a caller texture id or a helper; otherwise it falls through to the
        // NV21 buffer path.
        if (this.useTextureMode && (this.textureId >= 0 || this.textureHelper != null)) {
            currentCamera.setPreviewTexture(null);
            if (this.surfaceTexture != null) {
                // A SurfaceTexture that belongs to the helper is not released here; the helper
                // keeps ownership.
                if (this.textureHelper == null || this.surfaceTexture != this.textureHelper.getSurfaceTexture()) {
                    this.surfaceTexture.release();
                }
                this.surfaceTexture = null;
            }
            if (this.textureId < 0) {
                // The helper stops listening before its SurfaceTexture is attached again so it
                // starts fresh with textureFrameListener.
                this.textureHelper.stopListening();
                this.surfaceTexture = this.textureHelper.getSurfaceTexture();
                currentCamera.setPreviewTexture(this.surfaceTexture);
                this.textureHelper.startListening(this.textureFrameListener);
            } else {
                this.surfaceTexture = new SurfaceTexture(this.textureId);
                this.surfaceTexture.setOnFrameAvailableListener(this.frameAvailableListener);
                currentCamera.setPreviewTexture(this.surfaceTexture);
            }
        } else {
            // Buffers are sized from the already chosen preview size; the preview still needs a
            // texture target, which is the one created in initialize.
            CameraUtils.setPreviewBuffers(cameraConfig.getWidth(), cameraConfig.getHeight(), currentCamera);
            currentCamera.setPreviewCallbackWithBuffer(this.previewCallback);
            currentCamera.setPreviewTexture(this.surfaceTexture);
        }
        currentCamera.startPreview();
        this.previewing = true;
        this.needsReopen = false;
        // Start time for the first-frame interval and fps count in the frame listeners.
        this.startTimeMs = System.currentTimeMillis();
        AlivcLog.i("[v][camera]", "start preivew over.");
        return true;
    }

    /**
     * Stores the zoom even without a camera so configureZoom applies it at the next start; returns
     * -1 only without a camera, without zoom ratios or when the level exceeds the maximum.
     */
    @Override
    public int setZoom(float zoom) {
        AlivcLog.i("[v][camera]", "setZoom: " + zoom);
        this.zoomLevel = zoom;
        Camera camera = currentCamera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported() && zoom >= 0.0F) {
                // Same lookup as configureZoom: the first ratio at or above the target in
                // hundredths.
                int target = (int) (100.0F * zoom);
                List<Integer> zoomRatios = parameters.getZoomRatios();
                if (zoomRatios == null) {
                    return -1;
                }
                int level = 0;
                for (int i = 0; i < zoomRatios.size(); i++) {
                    if (target <= zoomRatios.get(i).intValue()) {
                        level = i;
                        break;
                    }
                }
                int maxZoom = parameters.getMaxZoom();
                if (level > maxZoom) {
                    AlivcLog.e("[v][camera]", "setZoom  max zoom " + maxZoom + "set zoom " + zoom + " failed");
                    return -1;
                }
                AlivcLog.i("[v][camera]", "setZoom set zoomLevel " + level);
                parameters.setZoom(level);
                try {
                    currentCamera.setParameters(parameters);
                    // A setParameters failure is logged, but the result is 0 either way.
                    return 0;
                } catch (Throwable e) {
                    AlivcLog.e("[v][camera]", "setZoom set zoom " + zoom + " failed");
                    return 0;
                }
            }
            return 0;
        }
        return -1;
    }

    /**
     * Sets one metering area around a normalized view point; returns -1 without a camera or when
     * metering areas are unsupported.
     */
    @Override
    public int setExposurePoint(float x, float y) {
        Camera camera = currentCamera;
        if (camera == null) {
            return -1;
        }
        Camera.Parameters parameters = camera.getParameters();
        AlivcLog.i("[v][camera]", "MeteringAreas is " + parameters.getMaxNumMeteringAreas());
        if (parameters.getMaxNumMeteringAreas() == 0) {
            return -1;
        }
        PointF point = rotatePoint(x, y);
        AlivcLog.i("[v][camera]", "setExposurePoint [" + point.x + " " + point.y + "]");
        // Maps [0, 1] to [-1000, 1000]; for (0.5, 0.5) the center is (0, 0) and the rect is [-100,
        // -100, 0, 0], a 100-unit box ending at the point.
        int centerX = (int) (point.x * 2000.0F - 1000.0F);
        int centerY = (int) (point.y * 2000.0F - 1000.0F);
        // Near the edges the box is clamped: x 0 gives left -1000 and right -900, x 1 gives left
        // 900 and right 1000.
        int left = clampInt(centerX - 100, -1000, 1000);
        int top = clampInt(centerY - 100, -1000, 1000);
        int right = clampInt(left + 100, -1000, 1000);
        int bottom = clampInt(top + 100, -1000, 1000);
        Camera.Area area = new Camera.Area(new Rect(left, top, right, bottom), 1);
        List<Camera.Area> areas = new ArrayList<>();
        areas.add(area);
        parameters.setMeteringAreas(areas);
        try {
            currentCamera.setParameters(parameters);
        } catch (Throwable e) {
            AlivcLog.e("[v][camera]", "AliVideoCaptureCamera set Metering area failed");
        }
        return 0;
    }

    /**
     * Values outside the camera's compensation range are ignored without error, and 0 is returned
     * in every case.
     */
    @Override
    public int setExposureCompensation(int exposure) {
        AlivcLog.i("[v][camera]", "setExposure: " + exposure);
        Camera camera = currentCamera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (exposure >= parameters.getMinExposureCompensation() && exposure <= parameters.getMaxExposureCompensation()) {
                parameters.setExposureCompensation(exposure);
                try {
                    camera.setParameters(parameters);
                } catch (Throwable e) {
                    AlivcLog.e("[v][camera]", "AliVideoCaptureCamera set exposure compensation failed");
                }
            }
        }
        return 0;
    }

    /**
     * Stores the requested camera settings for a later startCapture and prepares the preview
     * target and sensors; it does not start capture.
     */
    @Override
    public int initialize(int cameraId, int width, int height, int fps, int rotation, int customRotation,
            boolean useTextureMode, boolean focusBySensor, Context context, SurfaceTextureHelper textureHelper,
            int extraParam) {
        super.initialize(cameraId, width, height, fps, rotation, customRotation, useTextureMode, focusBySensor, context,
                textureHelper, extraParam);
        // The application context outlives activities and is what the lifecycle and availability
        // callbacks register on.
        this.context = context != null ? context.getApplicationContext() : null;
        if (this.context == null) {
            this.context = AppContext.getContext();
            Log.d("[v][camera]", "init context is null, use util save context : " + this.context);
        }
        this.needsReopen = false;
        // Unregistering first keeps repeated initialize calls from adding the same lifecycle
        // callback twice.
        if (this.context instanceof Application) {
            ((Application) this.context).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
            ((Application) this.context).registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
        if (cameraConfig != null) {
            // A camera already open for the same id is kept for reuse, and one for another id is
            // released; the configuration is rebuilt either way.
            if (currentCamera != null && cameraConfig.getCameraId() != cameraId) {
                currentCamera.setPreviewCallback(null);
                currentCamera.release();
                currentCamera = null;
            }
            cameraConfig = null;
        }
        if (cameraConfig == null) {
            cameraConfig = new CameraConfig(width, height, fps, cameraId, rotation);
        }
        this.useTextureMode = useTextureMode;
        this.customRotation = customRotation;
        this.zoomLevel = 1.0F;
        // The helper is used only in texture mode; otherwise a new SurfaceTexture bound to texture
        // name 10 becomes the preview target and any earlier one not owned by the helper is
        // released.
        if (textureHelper != null && useTextureMode) {
            this.textureHelper = textureHelper;
            AlivcLog.i("[v][camera]", "init cameraId use surfaceTextureHelper!!!");
        } else {
            if (this.surfaceTexture != null && (this.textureHelper == null || this.surfaceTexture != this.textureHelper.getSurfaceTexture())) {
                this.surfaceTexture.release();
            }
            this.surfaceTexture = new SurfaceTexture(10);
        }
        // Sensors come from the context argument, so a null argument leaves sensor focusing
        // without a sensor manager.
        if (this.sensorManager2 == null && context != null) {
            this.sensorManager2 = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (this.accelerometer2 == null && this.sensorManager2 != null) {
            this.accelerometer2 = this.sensorManager2.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (this.magnetometer2 == null && this.sensorManager2 != null) {
            this.magnetometer2 = this.sensorManager2.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        String model = Build.MODEL;
        // For a few model strings sensor-driven focus is turned on whatever the argument says.
        if (model.contains("MI MAX") || "MIX".equals(model) || "MIX 2".equals(model)) {
            this.focusBySensor = true;
        }
        if (focusBySensor) {
            this.focusBySensor = true;
            AlivcLog.i("[v][camera]", "set focus by Sensor");
        }
        AlivcLog.i("[v][camera]",
                "init source: " + cameraId + ", width: " + width + ", height:" + height + ", fps:" + fps + ", rotation:"
                + rotation + ", customRotation: " + customRotation);
        // Resets the first-second fps statistics for the next start.
        this.startTimeMs = 0L;
        this.frameCount = 0;
        this.fpsReported = false;
        AlivcLog.i("[v][camera]", cameraId == 1 ? "open front camera" : "open back camera");
        return 0;
    }

    /**
     * Unregisters every callback and listener, stops and releases the camera, and clears the
     * shared configuration; initialize must run again before methods that read it.
     */
    @Override
    public void destroy() {
        AlivcLog.i("[v][camera]", "destroy");
        if (this.context instanceof Application) {
            ((Application) this.context).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
        this.removeAvailabilityCallback();
        if (this.sensorManager2 != null) {
            this.sensorManager2.unregisterListener(this.sensorListener2);
        }
        if (this.textureHelper != null) {
            this.textureHelper.stopListening();
        }
        if (currentCamera != null) {
            if (this.previewing) {
                currentCamera.stopPreview();
                this.previewing = false;
            }
            currentCamera.setPreviewCallback(null);
            currentCamera.release();
            currentCamera = null;
        }
        cameraConfig = null;
        this.context = null;
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
            this.surfaceTexture = null;
        }
    }

    @Override
    public void setDataListener(DataFrameListener listener) {
        // Receives NV21 frames from previewCallback.
        this.frameCallback = listener;
    }

    @Override
    public void setTextureListener(TextureFrameListener listener) {
        // Receives texture frames from textureFrameListener.
        this.textureFrameCallback = listener;
    }

    @Override
    public void pause(boolean pause) {
        AlivcLog.i("[v][camera]", "pause");
        // NV21 frames are held back until resume restarts capture.
        this.paused = true;
    }

    @Override
    public void getTransformMatrix(float[] matrix) {
        // The matrix array must hold 16 floats, as SurfaceTexture requires; with no surface it is
        // left untouched.
        if (this.surfaceTexture == null) {
            AlivcLog.i("AliVideoCaptureCamera", "getTransformMatrix return null !");
            return;
        }
        this.surfaceTexture.getTransformMatrix(matrix);
    }

    @Override
    public int getCameraSource() {
        // Reads the shared configuration, so initialize must have run.
        return cameraConfig.getCameraId();
    }

    /**
     * Always returns 0; focusAtPoint gives no result back.
     */
    @Override
    public int setFocusPoint(float x, float y) {
        this.focusAtPoint(x, y);
        return 0;
    }

    /**
     * Stores the new rotation and, while previewing, applies it at once; otherwise the next
     * startPreview uses it.
     */
    @Override
    public int setOrientation(int orientation) {
        AlivcLog.i("[v][camera]", "orientation: " + orientation);
        if (cameraConfig.getRotation() != orientation) {
            cameraConfig.setRotation(orientation);
            if (currentCamera != null && this.previewing) {
                Camera.Parameters parameters = null;
                try {
                    parameters = currentCamera.getParameters();
                } catch (Exception e) {
                    // A camera that cannot return parameters is released, and the orientation
                    // waits for the next start.
                    currentCamera.setPreviewCallback(null);
                    currentCamera.release();
                    currentCamera = null;
                    AlivcLog.i("[v][camera]", "permission not allowed " + e.toString());
                }
                if (currentCamera != null) {
                    this.configureDisplayOrientation(parameters, orientation);
                }
            }
        }
        return 0;
    }

    /**
     * Switches between continuous-video and auto focus on the back camera; the requested state is
     * saved so startCapture reapplies it after restarts.
     */
    @Override
    public int setAutoFocusEnabled(boolean enabled) {
        AlivcLog.i("[v][camera]", "setAutoFocus: " + enabled);
        // One model string always has autofocus forced off.
        if (Build.MODEL.contains("OPPO A79k")) {
            enabled = false;
        }
        if (currentCamera != null && cameraConfig.getCameraId() == 0) {
            currentCamera.cancelAutoFocus();
            Camera.Parameters parameters = currentCamera.getParameters();
            String focusMode = "auto";
            if (enabled) {
                // With sensor focusing, the camera stays in auto mode with one autofocus now, and
                // later moves trigger further ones through sensorListener2.
                if (this.focusBySensor) {
                    parameters.setFocusMode("auto");
                    currentCamera.autoFocus(null);
                } else {
                    focusMode = "continuous-video";
                    parameters.setFocusMode(focusMode);
                }
            } else {
                parameters.setFocusMode(focusMode);
            }
            try {
                currentCamera.setParameters(parameters);
            } catch (Throwable e) {
                AlivcLog.e("[v][camera]", "AliVideoCaptureCamera set autofocus " + enabled + " mode failed");
            }
        }
        // Saved even when no camera is open or the camera is not id 0.
        this.autoFocusOn = enabled;
        return 0;
    }

    /**
     * Returns the current compensation index, or -1 without a camera.
     */
    @Override
    public int getCurrentExposure() {
        Camera camera = currentCamera;
        if (camera != null) {
            return camera.getParameters().getExposureCompensation();
        }
        return -1;
    }

    /**
     * Starts capture and maps an exception to -1; a texture id is stored only in texture mode and
     * only when it is not negative.
     */
    @Override
    public int startCapture(int textureId) {
        AlivcLog.i("[v][camera]", "start");
        int result = -1;
        if (Build.HARDWARE.equals("android_x86")) {
            AlivcLog.e("[v][camera]", "start error due to leidian Emulator");
            return -1;
        }
        if (this.useTextureMode && textureId >= 0) {
            this.textureId = textureId;
        }
        this.firstFrameCaptured = false;
        try {
            this.startCapture();
            result = 0;
        } catch (Exception e) {
            AlivcLog.i("[v][camera]", "startInner failed " + e.toString());
        }
        return result;
    }

    /**
     * Turns face-driven focusing on or off; returns -1 without a camera or when focus areas or
     * face detection are unsupported.
     */
    @Override
    public int setAutoFocusFaceMode(boolean enabled) {
        if (currentCamera == null) {
            return -1;
        }
        if (this.isCameraAutoFocusFaceModeSupported()) {
            String message;
            if (enabled) {
                // Enabling twice returns 0 without starting detection again.
                if (this.faceDetectionRunning) {
                    AlivcLog.e("[v][camera]", "setCameraAutoFocusFaceModeEnabled face detect already running");
                    return 0;
                }
                try {
                    currentCamera.setFaceDetectionListener(this.faceDetectionListener);
                    currentCamera.startFaceDetection();
                } catch (RuntimeException e) {
                    AlivcLog.e("[v][camera]", "setCameraAutoFocusFaceModeEnabled : " + e.getMessage());
                    // A failed start is rolled back so detection and listener are both off.
                    currentCamera.stopFaceDetection();
                    currentCamera.setFaceDetectionListener(null);
                    return -1;
                }
                this.faceDetectionRunning = true;
                message = "setCameraAutoFocusFaceModeEnabled face detect true";
            } else {
                currentCamera.stopFaceDetection();
                currentCamera.setFaceDetectionListener(null);
                // Turning face mode off restores continuous autofocus through setAutoFocusEnabled.
                this.setAutoFocusEnabled(true);
                this.faceDetectionRunning = false;
                message = "setCameraAutoFocusFaceModeEnabled face detect false";
            }
            AlivcLog.i("[v][camera]", message);
            return 0;
        }
        AlivcLog.i("[v][camera]", "setCameraAutoFocusFaceModeEnabled unsupport auto face focus");
        return -1;
    }

    /**
     * Converts the current zoom index back to a ratio, e.g. index 2 with ratios [100, 120, 150]
     * gives 1.5; -1 means unknown.
     */
    @Override
    public float getCurrentZoom() {
        Camera camera = currentCamera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                int zoom = parameters.getZoom();
                List<Integer> zoomRatios = parameters.getZoomRatios();
                if (zoomRatios != null && zoomRatios.size() > zoom) {
                    return zoomRatios.get(zoom).intValue() / 100.0F;
                }
            }
        }
        return -1.0F;
    }

    @Override
    public int setTorch(boolean on) {
        this.setFlashOn(on);
        return 0;
    }

    /**
     * Maps a normalized view point to a 100-unit focus box in camera space the same way
     * setExposurePoint does, then focuses there; (0.5, 0.5) on a back camera at rotation 90 gives
     * [-100, -100, 0, 0].
     */
    public void focusAtPoint(float x, float y) {
        PointF point = rotatePoint(x, y);
        int centerX = (int) (point.x * 2000.0F - 1000.0F);
        int centerY = (int) (point.y * 2000.0F - 1000.0F);
        int left = clampInt(centerX - 100, -1000, 1000);
        int top = clampInt(centerY - 100, -1000, 1000);
        int right = clampInt(left + 100, -1000, 1000);
        int bottom = clampInt(top + 100, -1000, 1000);
        this.applyFocusArea(new Rect(left, top, right, bottom));
    }

    /**
     * Returns the highest compensation index, or -1 without a camera.
     */
    @Override
    public int getMaxExposure() {
        Camera camera = currentCamera;
        if (camera != null) {
            return camera.getParameters().getMaxExposureCompensation();
        }
        return -1;
    }

    /**
     * Torch is turned on only for camera id 0; asking for it on another camera turns the flash
     * off. The request is saved for the next start.
     */
    public void setFlashOn(boolean on) {
        AlivcLog.i("[v][camera]", "setFlashOn: " + on);
        if (currentCamera != null) {
            if (on && cameraConfig.getCameraId() == 0) {
                turnFlashOn(currentCamera);
            } else {
                turnFlashOff(currentCamera);
            }
        }
        this.flashOn = on;
    }

    /**
     * Returns the largest zoom ratio, e.g. 4.0 for a last ratio of 400; without zoom support it
     * reads index 0, and -1 means unknown.
     */
    @Override
    public float getMaxZoom() {
        Camera camera = currentCamera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            int maxZoom = 0;
            if (parameters.isZoomSupported()) {
                maxZoom = parameters.getMaxZoom();
            }
            List<Integer> zoomRatios = parameters.getZoomRatios();
            if (zoomRatios != null && zoomRatios.size() > maxZoom) {
                return zoomRatios.get(maxZoom).intValue() / 100.0F;
            }
        }
        return -1.0F;
    }

    /**
     * Stops face detection, sensor focusing and helper delivery, then stops preview and releases
     * the camera if previewing; unlockCamera is passed as true only from stop.
     */
    public void stopCapture(boolean unlockCamera) {
        AlivcLog.i("[v][camera]", "stop capture");
        if (Build.HARDWARE.equals("android_x86")) {
            AlivcLog.e("[v][camera]", "stopInner error due to leidian Emulator");
            return;
        }
        if (this.faceDetectionRunning) {
            if (currentCamera != null) {
                currentCamera.stopFaceDetection();
                currentCamera.setFaceDetectionListener(null);
            }
            // faceDetectionRunning is left set so startCapture can turn face focusing back on
            // after a restart.
            this.focusAreaSet = false;
        }
        if (this.sensorManager2 != null && this.focusBySensor) {
            try {
                this.sensorManager2.unregisterListener(this.sensorListener2);
            } catch (Exception e) {
            }
        }
        if (this.useTextureMode && this.textureHelper != null) {
            this.textureHelper.stopListening();
        }
        // A pending reopen keeps the availability callback so the camera can be restarted when it
        // frees up.
        if (!this.needsReopen) {
            removeAvailabilityCallback();
        }
        // A camera that is open but not previewing, such as one opened by getSupportedResolutions,
        // is not released here.
        if (this.previewing && currentCamera != null) {
            try {
                currentCamera.stopPreview();
                currentCamera.setPreviewCallback(null);
                // For a fixed list of model strings the camera is unlocked before release; unlock
                // errors are ignored.
                if (unlockCamera) {
                    String manufacturer = Build.MANUFACTURER;
                    if (manufacturer.equalsIgnoreCase("Google") && Build.MODEL.equals("Pixel 2")
                            || manufacturer.equalsIgnoreCase("motorola") && Build.MODEL.equals("Nexus 6")
                            || manufacturer.equalsIgnoreCase("LGE") && Build.MODEL.equals("Nexus 5")
                            || manufacturer.equalsIgnoreCase("Xiaomi") && Build.MODEL.equals("Mi 10")) {
                        try {
                            currentCamera.unlock();
                        } catch (Throwable e) {
                        }
                    }
                }
                currentCamera.release();
            } catch (Throwable e) {
                AlivcLog.i("[v][camera]", "stopInner exception:" + e.getMessage());
            }
            // Cleared even if stop or release threw, so the next start opens a new camera.
            currentCamera = null;
            this.previewing = false;
            AlivcLog.i("[v][camera]", "stopInner over.");
        }
        this.startTimeMs = 0L;
        this.frameCount = 0;
        this.fpsReported = false;
    }

    /**
     * Returns the lowest compensation index, or -1 without a camera.
     */
    @Override
    public int getMinExposure() {
        Camera camera = currentCamera;
        if (camera != null) {
            return camera.getParameters().getMinExposureCompensation();
        }
        return -1;
    }

    /**
     * True only when the open camera supports both focus areas and face detection.
     */
    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
        Camera camera = currentCamera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null && parameters.getMaxNumFocusAreas() > 0 && parameters.getMaxNumDetectedFaces() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCapturing() {
        return this.previewing;
    }

    /**
     * Reports true only when continuous-video focus is listed, the mode setAutoFocusEnabled uses.
     */
    @Override
    public boolean isSupportAutoFocus() {
        Camera camera = currentCamera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().size() > 0) {
                return parameters.getSupportedFocusModes().contains("continuous-video");
            }
        }
        return false;
    }

    @Override
    public boolean isSupportExposurePoint() {
        Camera camera = currentCamera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null && parameters.getMaxNumMeteringAreas() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports true only when torch mode is listed, the mode turnFlashOn uses.
     */
    @Override
    public boolean isSupportFlash() {
        Camera camera = currentCamera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().size() > 0) {
                return parameters.getSupportedFlashModes().contains("torch");
            }
        }
        return false;
    }

    /**
     * Reports whether the open camera accepts at least one focus area.
     */
    @Override
    public boolean isSupportFocusPoint() {
        Camera camera = currentCamera;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null && parameters.getMaxNumFocusAreas() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAccelerometerMoved() {
    }

    @Override
    public void onMagnetometerMoved() {
    }

    /**
     * The camera is released right away; codes 1, 2 and 100 (Camera's unknown, evicted and
     * server-died errors) mark it for reopening and register the availability callback, while
     * other codes stop capture until it is started again.
     */
    @Override
    public void onError(int error, Camera camera) {
        AlivcLog.e("[v][camera]", "onError: " + error);
        if (currentCamera != null) {
            currentCamera.release();
            currentCamera = null;
        }
        if (error == 2 || error == 1 || error == 100) {
            this.needsReopen = true;
            registerCameraAvailability();
        }
        this.previewing = false;
    }

    /**
     * Restarts capture only after pause; paused is cleared only when the restart succeeds, so a
     * failed resume can be called again.
     */
    @Override
    public void resume() {
        AlivcLog.i("[v][camera]", "resume");
        if (!this.paused) {
            return;
        }
        this.stopCapture(false);
        try {
            this.startCapture();
        } catch (Exception e) {
            AlivcLog.e("AliVideoCaptureCamera", "AliVideoCaptureCamera resume Failed");
            return;
        }
        this.paused = false;
    }

    @Override
    public int stop() {
        AlivcLog.i("[v][camera]", "stop");
        if (Build.HARDWARE.equals("android_x86")) {
            AlivcLog.e("[v][camera]", "stop error due to leidian Emulator");
            return -1;
        }
        // True lets stopCapture unlock the camera on the listed models before releasing it.
        this.stopCapture(true);
        // The caller's texture is dropped and replaced by a new SurfaceTexture bound to texture
        // name 10 for the NV21 path; in helper mode the helper still owns its texture, so only the
        // reference is cleared.
        if (this.textureId >= 0 && this.surfaceTexture != null) {
            this.surfaceTexture.release();
            this.surfaceTexture = new SurfaceTexture(10);
        } else if (this.textureHelper != null) {
            this.surfaceTexture = null;
        }
        // The next texture start must supply a texture id again.
        this.textureId = -1;
        return 0;
    }

    /**
     * Toggles between camera ids 0 and 1 and restarts capture only if it was running; restart
     * errors are logged and 0 is returned in every case.
     */
    @Override
    public int switchCamera() {
        AlivcLog.i("[v][camera]", "switchCamera");
        boolean restart;
        if (this.previewing) {
            this.stopCapture(false);
            // stopCapture already releases while previewing; this also covers a camera left open
            // after a failed stop.
            if (currentCamera != null) {
                currentCamera.release();
                currentCamera = null;
            }
            restart = true;
        } else {
            restart = false;
        }
        String message;
        if (cameraConfig.getCameraId() == 0) {
            cameraConfig.setCameraId(1);
            message = "switch camera to front";
        } else {
            cameraConfig.setCameraId(0);
            message = "switch camera to back";
        }
        AlivcLog.i("[v][camera]", message);
        if (restart) {
            try {
                this.startCapture();
            } catch (Exception e) {
                AlivcLog.i("[v][camera]", "startInner " + e.toString());
            }
        }
        return 0;
    }

    /**
     * Latches the newest camera frame into the texture; it must run on the thread that owns the
     * texture's GL context.
     */
    @Override
    public int updateTexImage() {
        if (this.surfaceTexture == null) {
            return -1;
        }
        this.surfaceTexture.updateTexImage();
        return 0;
    }

    /**
     * Starts preview with one retry after stopCapture, then reapplies flash, autofocus, sensor
     * focusing and face focusing saved from before the restart.
     */
    public void startCapture() throws Exception {
        if (Build.HARDWARE.equals("android_x86")) {
            AlivcLog.e("[v][camera]", "startInner error due to leidian Emulator");
            return;
        }
        this.firstFrameCaptured = false;
        boolean started;
        try {
            started = startPreview();
        } catch (Throwable e) {
            // Release whatever is left of the camera and try once more
            this.stopCapture(false);
            // A second failure is thrown to the caller.
            started = startPreview();
        }
        // A false result, such as no camera permission, skips the reapply steps.
        if (started) {
            if (this.flashOn) {
                this.setFlashOn(this.flashOn);
            }
            if (this.autoFocusOn) {
                this.setAutoFocusEnabled(this.autoFocusOn);
            }
            if (this.sensorManager2 != null && this.focusBySensor) {
                this.sensorManager2.registerListener(this.sensorListener2, this.accelerometer2, SensorManager.SENSOR_DELAY_UI);
                this.sensorManager2.registerListener(this.sensorListener2, this.magnetometer2, SensorManager.SENSOR_DELAY_UI);
            }
        }
        if (this.faceDetectionRunning) {
            boolean supported = this.isCameraAutoFocusFaceModeSupported();
            // The flag is cleared first because setAutoFocusFaceMode returns early while it is
            // set, and support is checked against the newly opened camera.
            this.faceDetectionRunning = false;
            if (supported) {
                this.setAutoFocusFaceMode(true);
            }
        }
    }
}
