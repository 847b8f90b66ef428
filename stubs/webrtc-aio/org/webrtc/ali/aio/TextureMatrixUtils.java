// Stand-in for the Alivc WebRTC engine (org.webrtc.ali.aio, outside service, not served): turns a texture transform
// matrix about the texture's centre; the extra rotation is 0 (none set).
package org.webrtc.ali.aio;

import android.opengl.Matrix;

public class TextureMatrixUtils {

    public static int getRotation() {
        return 0;
    }

    public static float[] applyRotation(float[] textureMatrix, int degrees) {
        float[] rotation = new float[16];
        Matrix.setIdentityM(rotation, 0);
        Matrix.translateM(rotation, 0, 0.5f, 0.5f, 0f);
        Matrix.rotateM(rotation, 0, degrees, 0f, 0f, 1f);
        Matrix.translateM(rotation, 0, -0.5f, -0.5f, 0f);
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, textureMatrix, 0, rotation, 0);
        return result;
    }
}
