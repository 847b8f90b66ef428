// Stand-in for the Alivc WebRTC engine (org.webrtc.ali.aio, outside service, not served): the GL texture a camera
// previews into; the native engine that makes it is not there, so it holds no texture and
// delivers no frames.
package org.webrtc.ali.aio;

import android.graphics.SurfaceTexture;

public class SurfaceTextureHelper {

    public interface TextureFrameAvailableListener {
        void onTextureFrame(int oesTextureId, float[] transformMatrix, long timestampNs);
    }

    public SurfaceTexture getSurfaceTexture() {
        return null;
    }

    public void startListening(TextureFrameAvailableListener listener) {
    }

    public void stopListening() {
    }

    public void returnTextureFrame() {
    }
}
