// Stand-in for Alivc live pusher SDK camera capture (outside service, not served): the Camera2
// capture is not there; capture goes through the Camera1 capture, and the sizes offered are
// Camera1's. (Kept beside AndroidCameraCapture, which it extends, rather than in stubs/.)
package com.alivc.component.aio.capture;

import android.content.Context;
import android.hardware.Camera;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

class Camera2Capture extends AndroidCameraCapture {

    static List<Size> getSupportedResolutions(int cameraId, Context context) {
        List<Camera.Size> sizes = AndroidCameraCapture.getSupportedResolutions(cameraId);
        if (sizes == null) {
            return null;
        }
        List<Size> result = new ArrayList<>();
        for (Camera.Size size : sizes) {
            result.add(new Size(size.width, size.height));
        }
        return result;
    }
}
