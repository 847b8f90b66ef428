/*
 * Chooses between a Camera2-based capture and an older Camera-based capture for one camera id.
 * createCapture and isUseCamera2 apply the same rule: Camera2 is picked only when shouldUseCamera2
 * allows it and isLegacyHardware finds that the camera's hardware level is not LEGACY.
 * shouldUseCamera2 first honors the process-wide override stored by setCameraApi, then checks a
 * fixed list of devices that get the older API. The hardware level is cached in a static field, so
 * once a level has been read, no later query reaches CameraManager.
 */
package com.alivc.component.aio.capture;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import org.webrtc.aio.utils.AlivcLog;
import org.webrtc.ali.aio.AppContext;

/**
 * @desc 相机工厂, 相机1 or 相机2
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CameraFactory {
    private static final String TAG = "d";
    /**
     * Cached INFO_SUPPORTED_HARDWARE_LEVEL, where -1 means not yet read. It is static and not
     * keyed by camera id, so the first level read answers later queries for every id. It is also
     * printed in createCapture's log lines.
     */
    private static int hardwareLevel = -1;
    /**
     * Process-wide override read by shouldUseCamera2; it stays 0 until setCameraApi stores an
     * accepted value.
     */
    private static int apiOverride = 0;

    /**
     * 创建视频采集
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static VideoCapture createCapture(Context context, int cameraId, VideoCapture.CaptureApi api) {
        // Uses the caller's application context; if context is null or yields none, falls back to
        // the context saved in AppContext.
        java.lang.Object localObject = context != null ? context.getApplicationContext() : null;
        if (localObject == null) {
            localObject = AppContext.getContext();
            Log.d(TAG, "create context is null, use util save context : " + localObject);
        }

        // isLegacyHardware runs only when shouldUseCamera2 returns true, so a forced or
        // device-listed choice of the older API never queries CameraManager.
        if (shouldUseCamera2() && !isLegacyHardware((Context) localObject, cameraId)) {
            AlivcLog.i(TAG, "create using camera2, Build.VERSION.SDK_INT:"
                    + Build.VERSION.SDK_INT + ", INFO_SUPPORTED_HARDWARE_LEVEL:" + hardwareLevel);
            return new Camera2Capture();
        }

        AlivcLog.i(TAG, "create using camera 1, Build.VERSION.SDK_INT:"
                + Build.VERSION.SDK_INT + ", INFO_SUPPORTED_HARDWARE_LEVEL:" + hardwareLevel);
        return new AndroidCameraCapture();
    }

    /**
     * Overrides the camera api
     *
     * @param api can be 0  - Use Camera2 if possible, otherwise camera 1
     *                   1 - Force Camera 1
     *                   2 - Force Camera 2
     */
    public static void setCameraApi(int api) {
        AlivcLog.i(TAG, "csetAndroidCameraAPI:" + api);
        // Values other than 0, 1 and 2 are logged but ignored, leaving the previous override in
        // place.
        if (api == 0 || api == 1 || api == 2) {
            apiOverride = api;
        }
    }

    private static boolean shouldUseCamera2() {
        String device = Build.DEVICE;
        String manu = Build.MANUFACTURER;
        String model = Build.MODEL;
        AlivcLog.i(TAG, "DEVICE:" + device + ", MANUFACTURER:" + manu + ", MODEL:" + model);
        // The override wins over every device rule below. With override 2, createCapture still
        // refuses Camera2 if isLegacyHardware reports LEGACY.
        if (apiOverride == 1) {
            return false;
        }
        if (apiOverride == 2) {
            return true;
        }

        // Device and model pairs that always get the older API in automatic mode. The first checks
        // ignore case, the later two are case-sensitive, and the m2c line matches on the device or
        // on the model alone.
        if ("ocean".equalsIgnoreCase(device) && "oe106".equalsIgnoreCase(model)) {
            return false;
        }

        if ("trident".equalsIgnoreCase(device) && "de106".equalsIgnoreCase(model)) {
            return false;
        }

        if ("shark".equalsIgnoreCase(device) && "skr-a0".equalsIgnoreCase(model)) {
            return false;
        }

        if ("hnnem-h".equalsIgnoreCase(device)) {
            return false;
        }

        if ("on7xelte".equals(device) && "SM-G610F".equals(model)) {
            return false;
        }

        if ("m2c".equals(device) || "M578CA".equals(model)) {
            return false;
        }

        // The first four entries match as substrings, so suffixed model variants are caught; the
        // rest must match exactly.
        if ("samsung".equalsIgnoreCase(manu) && Build.MODEL != null) {
            if (Build.MODEL.contains("SM-G930")
                    || Build.MODEL.contains("SM-G935")
                    || Build.MODEL.contains("SM-G950")
                    || Build.MODEL.contains("SM-G955")
                    || "SC-02H".equals(Build.MODEL)
                    || "SCV33".equals(Build.MODEL)
                    || "SC-02J".equals(Build.MODEL)
                    || "SCV36".equals(Build.MODEL)
                    || "SM-G892A".equals(Build.MODEL)
                    || "SM-G892U".equals(Build.MODEL)
                    || "SC-03J".equals(Build.MODEL)
                    || "SCV35".equals(Build.MODEL)) {
                return false;
            }
        }

        // Any device not matched above uses Camera2 in automatic mode.
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static boolean isLegacyHardware(Context context, int cameraId) {
        // A cached level answers at once, whatever cameraId is passed.
        if (hardwareLevel >= 0) {
            return hardwareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
        }

        // Only ids 0, 1 and 2 are queried. Any other id counts as legacy, so createCapture falls
        // back to the older API.
        if (cameraId != 0 && cameraId != 1 && cameraId != 2) {
            AlivcLog.i(TAG, "isHardwareLegacy error,  camera id: " + cameraId);
            return true;
        }

        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics characteristics =
                    cameraManager.getCameraCharacteristics(Integer.toString(cameraId));
            if (characteristics == null) {
                AlivcLog.i(TAG, "isHardwareLegacy, getCameraCharacteristics return null " + cameraId);
                return true;
            }
            Integer flag = characteristics
                    .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            // A missing level is not cached and counts as non-legacy, so such a camera gets
            // Camera2 and the next call queries again.
            if (flag != null) {
                AlivcLog.i(TAG, "isHardwareLegacy, getCameraCharacteristics level: " + flag);
                hardwareLevel = flag;
                if (flag == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    return true;
                }
            }
            return false;
        } catch (CameraAccessException e) {
            AlivcLog.i(TAG, "isHardwareLegacy, getCameraCharacteristics " + e.toString());
            return true;
        } catch (Exception e) {
            AlivcLog.i(TAG, "isHardwareLegacy, getCameraCharacteristics " + e.toString());
            return true;
        }
    }

    /**
     * Makes the same decision as createCapture without creating anything; VideoCaptureJNI uses it
     * to pick which resolution query to run.
     */
    public static boolean isUseCamera2(Context context, int cameraId) {
        java.lang.Object localObject = context != null ? context.getApplicationContext() : null;
        if (localObject == null) {
            localObject = AppContext.getContext();
            Log.d(TAG, "isUseCamera2 context is null, use util save context : " + localObject);
        }
        if (shouldUseCamera2() && !isLegacyHardware((Context) localObject, cameraId)) {
            return true;
        }
        return false;
    }
}
