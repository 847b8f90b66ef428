// Stand-in for Aliyun Queen beauty engine (outside service, not served): the beauty engine is not there,
// so it reports no runtime information.
package com.aliyun.android.libqueen;

import java.util.HashMap;

public class QueenEngine {

    public HashMap<String, Object> getEngineRuntimeInfo() {
        return new HashMap<>();
    }
}
