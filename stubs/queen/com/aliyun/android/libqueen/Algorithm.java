// Stand-in for Aliyun Queen beauty engine (outside service, not served): the engine's detection algorithms;
// the engine is not there, so nothing is detected.
package com.aliyun.android.libqueen;

public class Algorithm {

    public interface OnAlgDetectListener {
        int onAlgDetectFinish(int algType, Object result);
    }
}
