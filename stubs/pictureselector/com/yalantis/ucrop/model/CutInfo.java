// Stand-in for the uCrop fork of PictureSelector 2.x (com.yalantis.ucrop, not served from Maven Central): one picture of a multiple crop.
package com.yalantis.ucrop.model;

import java.io.Serializable;

public class CutInfo implements Serializable {
    private String path;
    private String cutPath;
    private String androidQToPath;
    private String mimeType;

    public CutInfo() {
    }

    public CutInfo(String path, boolean isCut) {
        this.path = path;
    }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getCutPath() { return cutPath; }

    public void setCutPath(String cutPath) { this.cutPath = cutPath; }

    public String getAndroidQToPath() { return androidQToPath; }

    public void setAndroidQToPath(String androidQToPath) { this.androidQToPath = androidQToPath; }

    public String getMimeType() { return mimeType; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
}
