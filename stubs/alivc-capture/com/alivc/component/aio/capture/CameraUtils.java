// Stand-in for Alivc live pusher SDK camera capture (outside service, not served): camera helpers: no device needs a
// restart or extra parameters; preview buffers hold one NV21 frame each.
package com.alivc.component.aio.capture;

import android.hardware.Camera;

class CameraUtils {

    static boolean isNeedsRestart() {
        return false;
    }

    static void applyExtraParameters(Camera.Parameters parameters) {
    }

    static void setPreviewBuffers(int width, int height, Camera camera) {
        for (int i = 0; i < 3; i++) {
            camera.addCallbackBuffer(new byte[width * height * 3 / 2]);
        }
    }
}
