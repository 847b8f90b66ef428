// Stand-in for Aliyun Queen beauty engine (outside service, not served): the engine's downloaded materials;
// the engine is not there, so none is downloaded and every material path is empty.
package com.aliyun.android.libqueen;

public class QueenMaterial {

    public enum MaterialType {
        STICKER, LUT, MAKEUP
    }

    private static final QueenMaterial instance = new QueenMaterial();

    public static QueenMaterial getInstance() {
        return instance;
    }

    public String getMaterialPath(MaterialType type) {
        return "";
    }
}
