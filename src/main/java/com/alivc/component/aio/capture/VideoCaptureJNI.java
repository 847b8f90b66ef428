/*
 * Bridges native code to a VideoCapture backend. Native code constructs it with a handle, calls
 * init to create a backend through CameraFactory and attach two listeners, then drives it with
 * start, stop, pause, resume, destroy and the focus, exposure, torch and zoom calls. Frames from
 * the backend pass through the listeners into the native onData and onTexture methods. Each
 * instance method checks for a missing backend, so calls made before init or after destroy log a
 * message or return a default value (-1, 0 or false) instead of throwing. Static helpers report
 * the supported formats, the resolutions and the camera API override.
 */
package com.alivc.component.aio.capture;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.RequiresApi;

import java.util.List;

import org.webrtc.aio.utils.AlivcLog;
import org.webrtc.aio.utils.CalledByNative;
import org.webrtc.ali.aio.SurfaceTextureHelper;

@CalledByNative
public class VideoCaptureJNI {
    /**
     * Native-side handle given at construction and returned by getVideoHandler; destroy clears it
     * only on the path where no backend exists.
     */
    private long nativeHandle = 0L;

    private VideoCapture capture = null;

    /**
     * Reset by start, so the first frame after each start is logged once.
     */
    private boolean firstFrameReceived = false;

    @CalledByNative
    public VideoCaptureJNI(long handle) {
        this.nativeHandle = handle;
    }

    /**
     * Forwards each CPU frame to native onData and drops the native return value.
     */
    private VideoCapture.DataFrameListener dataListener = new VideoCapture.DataFrameListener() {
        @Override
        public void onDataFrame(byte[] data, long ptsMs, int width, int height, int angle, int fmt, int frameIndex) {
            if (!firstFrameReceived) {
                firstFrameReceived = true;
                AlivcLog.i("VideoCaptureJNI", "onVideoFrame first video frame " + frameIndex);
            }
            onData(data, ptsMs, width, height, angle, fmt, frameIndex);
        }
    };
    /**
     * Forwards each texture frame to native onTexture and drops the native return value.
     */
    private VideoCapture.TextureFrameListener textureListener = new VideoCapture.TextureFrameListener() {
        @Override
        public void onTextureFrame(int textureId, long ptsMs, int width, int height, int angle, int fmt, int frameIndex, float[] matirx) {
            onTexture(textureId, ptsMs, width, height, angle, fmt, frameIndex, matirx);
        }
    };

    @CalledByNative
    public static void setAndroidCameraAPI(int type) {
        CameraFactory.setCameraApi(type);
    }

    /**
     * Builds a comma-separated list from the older API's formats, each converted with
     * FormatConverter.toCaptureFormat; two converted values 3 and 5 give "3,5". Returns null
     * rather than an empty string when the list is null or empty.
     */
    @CalledByNative
    public static String getSupportedFormats() {
        String result = null;
        List<Integer> formatList = AndroidCameraCapture.getSupportedFormats();
        if (formatList != null) {
            Integer convertedFmt;
            for (Integer fmt : formatList) {
                convertedFmt = FormatConverter.toCaptureFormat(fmt);
                if (result == null) {
                    result = convertedFmt.toString();
                } else {
                    result += "," + convertedFmt.toString();
                }
            }
        }
        return result;
    }

    /**
     * Flattens the sizes into width,height pairs in list order, so 1280x720 followed by 640x480
     * gives "1280,720,640,480". It uses the same Camera2 decision as CameraFactory, so for the
     * same id and override the sizes match the backend that init would create. Returns null when
     * no sizes are reported.
     */
    @CalledByNative
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static String getSupportedResolutions(int cameraId, Context appContext) {
        String result = null;
        AlivcLog.i("VideoCaptureJNI", "getSupportedResolutions " + cameraId);
        if (CameraFactory.isUseCamera2(appContext, cameraId)) {
            List<Size> sizeList = Camera2Capture.getSupportedResolutions(cameraId, appContext);
            if (sizeList != null) {
                for (Size size : sizeList) {
                    if (result == null) {
                        result = size.getWidth() + "," + size.getHeight();
                    } else {
                        result += "," + size.getWidth() + "," + size.getHeight();
                    }
                }
            }
        } else {
            List<Camera.Size> sizeList = AndroidCameraCapture.getSupportedResolutions(cameraId);
            if (sizeList != null) {
                for (Camera.Size size : sizeList) {
                    if (result == null) {
                        result = size.width + "," + size.height;
                    } else {
                        result += "," + size.width + "," + size.height;
                    }
                }
            }
        }
        return result;
    }

    @CalledByNative
    public long getVideoHandler() {
        return this.nativeHandle;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @CalledByNative
    public void init(int cameraId, int width, int height, int fps, int angle, int fmt, boolean autoFocus,
                     boolean isFrontMirror, float zoom, Context appContext, SurfaceTextureHelper surfaceTextureHelper, int biz) {
        // ANY is passed in; the backend is chosen by CameraFactory's override and hardware rules.
        capture = CameraFactory.createCapture(appContext, cameraId, VideoCapture.CaptureApi.ANY);
        if (capture == null) {
            Log.e("VideoCaptureJNI", "init fail, create AliVideoCapture fail");
            return;
        }
        // The listeners are attached before initialize, so the backend holds them before any
        // capture starts.
        capture.setDataListener(dataListener);
        capture.setTextureListener(textureListener);
        capture.initialize(cameraId, width, height, fps, angle, fmt, autoFocus, isFrontMirror, appContext, surfaceTextureHelper, biz);
    }

    @CalledByNative
    public void setAutoFocus(boolean enable, float x, float y) {
        if (capture == null) {
            Log.d("VideoCaptureJNI", "setAutoFocus fail");
            return;
        }
        capture.setAutoFocusEnabled(enable);
        // A point is sent only when at least one coordinate is positive, so (0, 0) means no point
        // and this call only toggles autofocus.
        if (x > 0 || y > 0) {
            capture.setFocusPoint(x, y);
        }
    }

    @CalledByNative
    public boolean isCameraAutoFocusFaceModeSupported() {
        boolean result = false;
        if (capture != null) {
            result = capture.isCameraAutoFocusFaceModeSupported();
        }
        return result;
    }

    @CalledByNative
    public boolean setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        // True only when a backend exists and reports 0 for success.
        return capture != null && capture.setAutoFocusFaceMode(enabled) == 0;
    }

    @CalledByNative
    public void setFocusPoint(float x, float y) {
        if (capture == null) {
            Log.d("VideoCaptureJNI", "setFocusPoint fail");
            return;
        }
        if (x > 0 || y > 0) {
            capture.setFocusPoint(x, y);
        }
    }

    @CalledByNative
    public boolean isSupportFocusPoint() {
        boolean result = false;
        if (capture != null) {
            result = capture.isSupportFocusPoint();
        }
        return result;
    }

    @CalledByNative
    public void setTorch(boolean enable) {
        if (capture == null) {
            Log.d("VideoCaptureJNI", "setTorch fail");
            return;
        }
        capture.setTorch(enable);
    }

    @CalledByNative
    public boolean isSupportAutoFocus() {
        boolean result = false;
        if (capture != null) {
            result = capture.isSupportAutoFocus();
        }
        return result;
    }

    @CalledByNative
    public boolean isSupportFlash() {
        boolean result = false;
        if (capture != null) {
            result = capture.isSupportFlash();
        }
        return result;
    }

    @CalledByNative
    public boolean isSupportExposurePoint() {
        boolean result = false;
        if (capture != null) {
            result = capture.isSupportExposurePoint();
        }
        return result;
    }

    @CalledByNative
    public int getMinExposure() {
        // -1 signals that no backend exists.
        int result = -1;
        if (capture != null) {
            result = capture.getMinExposure();
        }
        return result;
    }

    @CalledByNative
    public int getMaxExposure() {
        int result = -1;
        if (capture != null) {
            result = capture.getMaxExposure();
        }
        return result;
    }

    @CalledByNative
    public void setExposurePoint(float x, float y) {
        if (capture == null) {
            Log.d("VideoCaptureJNI", "setExposurePoint fail");
            return;
        }
        if (x > 0 || y > 0) {
            capture.setExposurePoint(x, y);
        }
    }

    @CalledByNative
    public void setExposureCompensation(int val) {
        if (capture == null) {
            Log.d("VideoCaptureJNI", "setExposureCompensation fail");
            return;
        }
        capture.setExposureCompensation(val);
    }

    @CalledByNative
    public int getCurrentExposure() {
        int result = -1;
        if (capture != null) {
            result = capture.getCurrentExposure();
        }
        return result;
    }

    @CalledByNative
    public void setZoom(float val) {
        if (capture == null) {
            Log.d("VideoCaptureJNI", "setZoom fail");
            return;
        }
        capture.setZoom(val);
    }

    @CalledByNative
    public float getMaxZoom() {
        // 0 signals that no backend exists.
        float result = 0f;
        if (capture != null) {
            result = capture.getMaxZoom();
        }
        return result;
    }

    @CalledByNative
    public float getCurrentZoom() {
        float result = 0f;
        if (capture != null) {
            result = capture.getCurrentZoom();
        }
        return result;
    }

    /**
     * Static entry points that hand a frame to a given instance's native callback and return the
     * native result; unlike the listeners, they do not drop it.
     */
    public static int forwardDataFrame(VideoCaptureJNI videoCaptureJNI, byte[] data, long ptsUs, int width, int height, int angle, int fmt, int frameIdx) {
        return videoCaptureJNI.onData(data, ptsUs, width, height, angle, fmt, frameIdx);
    }

    public static int forwardTextureFrame(VideoCaptureJNI videoCaptureJNI, int textureId, long ptsUs, int width, int height, int angle, int fmt, int frameIdx, float[] matrix) {
        return videoCaptureJNI.onTexture(textureId, ptsUs, width, height, angle, fmt, frameIdx, matrix);
    }

    @CalledByNative
    public int resume() {
        Log.d("VideoCaptureJNI", "resume");
        // 0 when the backend resumed, -1 when there is no backend or resume threw.
        int ret = -1;
        if (capture != null) {
            try {
                capture.resume();
                ret = 0;
            } catch (Exception e) {
                Log.e("VideoCaptureJNI", "resume Failed");
            }
        }
        return ret;
    }

    @CalledByNative
    public void pause(boolean needPause) {
        Log.d("VideoCaptureJNI", "pause " + needPause);
        if (capture != null) {
            capture.pause(needPause);
        }
    }

    @CalledByNative
    public int start(int cameraId) {
        AlivcLog.i("VideoCaptureJNI", "start");
        if (capture == null) {
            Log.d("VideoCaptureJNI", "start fail");
            return -1;
        }
        try {
            // Cleared before starting so the first frame of this run is logged even after a
            // restart; an exception from the backend becomes -1.
            firstFrameReceived = false;
            return capture.startCapture(cameraId);
        } catch (Exception e) {
            Log.e("VideoCaptureJNI", "start Failed");
            return -1;
        }
    }

    @CalledByNative
    public void stop() {
        if (capture == null) {
            Log.d("VideoCaptureJNI", "stop fail");
            return;
        }
        capture.stop();
    }

    @CalledByNative
    public void destroy() {
        // Without a backend only the native handle is cleared. With one, the backend is destroyed
        // and dropped so later calls take the missing-backend paths, while the handle stays
        // readable.
        if (capture == null) {
            Log.d("VideoCaptureJNI", "destroy fail");
            nativeHandle = 0L;
            return;
        }
        capture.destroy();
        capture = null;
    }

    @CalledByNative
    public void switchCamera() {
        if (capture == null) {
            Log.d("VideoCaptureJNI", "switchCamera fail");
            return;
        }
        try {
            // Failures are logged and swallowed, and the backend's return code is discarded.
            capture.switchCamera();
        } catch (Exception e) {
            Log.e("VideoCaptureJNI", "switchCamera Failed");
        }
    }

    @CalledByNative
    public boolean isCapturing() {
        boolean result = false;
        if (capture != null) {
            result = capture.isCapturing();
        }
        return result;
    }

    @CalledByNative
    public void setOrientation(int orientation) {
        if (capture == null) {
            Log.d("VideoCaptureJNI", "setOrientation fail");
            return;
        }
        try {
            capture.setOrientation(orientation);
        } catch (Exception e) {
            Log.e("VideoCaptureJNI", "setOrientation Failed");
        }
    }

    @CalledByNative
    public int getCameraSource() {
        // -1 signals that no backend exists.
        int result = -1;
        if (capture != null) {
            result = capture.getCameraSource();
        }
        return result;
    }

    @CalledByNative
    public int updateTexImage() {
        // -1 when there is no backend; otherwise the backend's own result.
        int result = -1;
        if (capture != null) {
            result = capture.updateTexImage();
        }
        return result;
    }

    @CalledByNative
    public void getTransformMatrix(float[] matrix) {
        // Without a backend the caller's matrix array is left unchanged.
        if (capture != null) {
            capture.getTransformMatrix(matrix);
        }
    }

    /**
     * Implemented in native code; it receives frames from dataListener and forwardDataFrame.
     */
    @CalledByNative
    private native int onData(byte[] data, long ptsUs, int width, int height, int angle, int fmt, int frameIdx);

    /**
     * Implemented in native code; it receives frames from textureListener and forwardTextureFrame.
     */
    @CalledByNative
    private native int onTexture(int textureId, long ptsUs, int width, int height, int angle, int fmt, int frameIdx, float[] matrix);

    @CalledByNative
    private native int onStarted();

    @CalledByNative
    private native int onStopped();
}
