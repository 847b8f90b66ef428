// Stand-in for Aliyun Queen beauty engine (outside service, not served): a face-shape detection result
// (status, yaw, pitch); the engine is not there, so none is made.
package com.aliyun.android.libqueen.algorithm;

public class AutoFaceShapeData {
    public int status;
    public float yaw;
    public float pitch;
}
