/*
 * Base class for camera capture backends. It declares the control, query and lifecycle operations
 * that subclasses implement, and the two listener types through which frames leave a capture. It
 * also runs optional motion detection. initialize acquires the accelerometer and magnetic-field
 * sensors for a few device models or when front mirroring is requested, startCapture registers one
 * listener for both, and stop unregisters it. The listener compares each reading with a stored
 * baseline and calls the abstract onAccelerometerMoved or onMagnetometerMoved when the change
 * crosses a threshold. initialize also maps the biz ordinal to frameFormat.
 */
package com.alivc.component.aio.capture;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;

import org.webrtc.ali.aio.SurfaceTextureHelper;

public abstract class VideoCapture {
    private static final String TAG = "a";
    /**
     * Set by initialize from the biz ordinal; null until initialize runs.
     */
    public org.webrtc.ali.aio.BusinessType frameFormat;
    public enum CaptureApi {
        ANY,
        CAMERA1,
        CAMERA2,
    }

    public interface DataFrameListener {
        /**
         * Delivers a CPU-side frame; VideoCaptureJNI passes every argument unchanged to native
         * onData.
         */
        void onDataFrame(byte[] data, long ptsUs, int width, int height, int angle, int fmt, int frameIdx);
    }

    public interface TextureFrameListener {
        /**
         * Delivers a GPU texture frame along with its texture transform matrix; VideoCaptureJNI
         * passes it on to native onTexture.
         */
        void onTextureFrame(int textureId, long ptsUs, int width, int height, int angle, int fmt, int frameIdx, float[] matirx);
    }

    public abstract void setDataListener(DataFrameListener dataFrameListener);

    public abstract void setTextureListener(TextureFrameListener textureFrameListener);

    public abstract int setAutoFocusEnabled(boolean enable);

    public abstract int setAutoFocusFaceMode(boolean enable);

    public abstract int setFocusPoint(float x, float y);

    public abstract int setTorch(boolean enable);

    public abstract int setExposurePoint(float x, float y);

    public abstract int setExposureCompensation(int val);

    public abstract int setZoom(float val);

    public abstract void getTransformMatrix(float[] matrix);

    public abstract boolean isCameraAutoFocusFaceModeSupported();

    public abstract boolean isSupportAutoFocus();

    public abstract boolean isSupportFlash();

    public abstract boolean isSupportFocusPoint();

    public abstract boolean isSupportExposurePoint();

    public abstract int getMinExposure();

    public abstract int getMaxExposure();

    public abstract int getCurrentExposure();

    public abstract float getCurrentZoom();

    public abstract float getMaxZoom();

    public abstract void pause(boolean needPause);

    public abstract void resume();

    public abstract boolean isCapturing();

    public abstract void destroy();

    public abstract int switchCamera();

    public abstract int setOrientation(int orientation);

    public abstract int getCameraSource();

    public abstract int updateTexImage();

    /**
     * Stays null unless initialize ran on a matching model or with front mirroring; while it is
     * null, startCapture and stop skip all sensor work.
     */
    private SensorManager sensorManager = null;
    private Sensor accelerometer = null;
    private Sensor magnetometer = null;

    /**
     * Baseline readings. -1 marks that no reading is stored yet, so the first event of each sensor
     * only seeds its baseline and fires no callback.
     */
    private float lastAccelX = -1f;
    private float lastAccelY = -1f;
    private float lastAccelZ = -1f;
    private float lastMagneticX = -1f;
    private float lastMagneticY = -1f;
    private float lastMagneticZ = -1f;

    private SensorEventListener sensorListener = new SensorEventListener() {
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            // Both sensors share this listener, and the event's sensor type selects which baseline
            // is compared.
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                if (lastMagneticX == -1) {
                    lastMagneticX = event.values[0];
                    lastMagneticY = event.values[1];
                    lastMagneticZ = event.values[2];
                } else {
                    float dx = Math.abs(lastMagneticX - event.values[0]);
                    float dy = Math.abs(lastMagneticY - event.values[1]);
                    float dz = Math.abs(lastMagneticZ - event.values[2]);

                    // The threshold is 5 on any single axis. The baseline moves only when the
                    // threshold is crossed, so slow drift accumulates until it fires. For example,
                    // baseline x=30 and a reading of x=36 give dx=6, which fires, and 36 becomes
                    // the new baseline.
                    if (dx > 5 || dy > 5 || dz > 5) {
                        onMagnetometerMoved();
                        lastMagneticX = event.values[0];
                        lastMagneticY = event.values[1];
                        lastMagneticZ = event.values[2];
                    }
                }
            }
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                if (lastAccelX == -1) {
                    lastAccelX = event.values[0];
                    lastAccelY = event.values[1];
                    lastAccelZ = event.values[2];
                } else {
                    float dx = Math.abs(lastAccelX - event.values[0]);
                    float dy = Math.abs(lastAccelY - event.values[1]);
                    float dz = Math.abs(lastAccelZ - event.values[2]);
                    // Euclidean distance of the change from the baseline, not a rate over time.
                    double speed = Math.sqrt(dx*dx + dy*dy + dz*dz);

                    // A change of (1.0, 1.0, 0.2) gives speed of about 1.43 and fires the first
                    // test. A change of (0.8, 0, 0) gives speed 0.8, but dx over 0.6 fires the
                    // second test. Both branches act the same way, so the second only adds the
                    // cases where speed is at most 1.4 but one axis moved more than 0.6.
                    if (speed > 1.4f) {
                        onAccelerometerMoved();
                        lastAccelX = event.values[0];
                        lastAccelY = event.values[1];
                        lastAccelZ = event.values[2];
                    } else if (dx > 0.6f || dy > 0.6f || dz > 0.6f) {
                        onAccelerometerMoved();
                        lastAccelX = event.values[0];
                        lastAccelY = event.values[1];
                        lastAccelZ = event.values[2];
                    }
                }
            }
        }
    };

    /**
     * Called from onSensorChanged each time the accelerometer change crosses its thresholds.
     */
    public abstract void onAccelerometerMoved();

    /**
     * Called from onSensorChanged each time a magnetic-field axis moves by more than 5.
     */
    public abstract void onMagnetometerMoved();

    public int initialize(int cameraId, int width, int height, int fps, int angle, int fmt, boolean autoFocus,
                          boolean isFrontMirror, Context appContext, SurfaceTextureHelper helper, int biz) {
        String deviceName = Build.MODEL;
        // Sensors are acquired only for three model names or when isFrontMirror is set. Otherwise
        // sensorManager stays null and no motion callback ever fires.
        if (deviceName.contains("MI MAX") || "MIX".equals(deviceName) || "MIX 2".equals(deviceName) || isFrontMirror) {
            // An existing manager and existing sensors are kept across repeated initialize calls;
            // a missing sensor is only logged.
            if (sensorManager == null && appContext != null) {
                sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
            }
            if (sensorManager == null) {
                Log.e(TAG, "get SENSOR_SERVICE error");
            } else {
                if (accelerometer == null) {
                    accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                }
                if (accelerometer == null) {
                    Log.e(TAG, "get TYPE_ACCELEROMETER error");
                }
                if (magnetometer == null) {
                    magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                }
                if (magnetometer == null) {
                    Log.e(TAG, "get TYPE_MAGNETIC_FIELD error");
                }
            }
        }
        // biz must be a valid BusinessType ordinal, because an out-of-range value throws
        // ArrayIndexOutOfBoundsException before 0 is returned.
        frameFormat = org.webrtc.ali.aio.BusinessType.values()[biz];
        return 0;
    }

    public int startCapture(int cameraId) {
        if (sensorManager != null) {
            // Baselines are not reset here, so the first event after a restart is compared with
            // the reading stored before stop.
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
        return 0;
    }

    public int stop() {
        if (sensorManager != null) {
            try {
                // Exceptions from unregistering are swallowed, so stop always returns 0.
                sensorManager.unregisterListener(sensorListener);
            } catch (Exception e) {
            }
        }
        return 0;
    }
}
