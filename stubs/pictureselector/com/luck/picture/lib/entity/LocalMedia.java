// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served from Maven Central): one picked picture, video or audio file: its path, and the paths of its
// compressed, cropped, original and Android Q copies.
package com.luck.picture.lib.entity;

/**
 * Unlike the library's LocalMedia, which is Parcelable, this stub is a plain class, so it cannot
 * be put into an Intent or Bundle. It also keeps only some of the library's fields.
 */
public class LocalMedia {
    private long id;
    private String path;
    private String realPath;
    private String originalPath;
    private String compressPath;
    private String cutPath;
    private String androidQToPath;
    private long duration;
    private boolean isCut;
    private String mimeType;
    private int chooseModel;
    private boolean compressed;
    private int width;
    private int height;
    private long size;
    private boolean isOriginal;
    private String fileName;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, int chooseModel, String mimeType) {
        this.path = path;
        this.duration = duration;
        this.chooseModel = chooseModel;
        this.mimeType = mimeType;
    }

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getRealPath() { return realPath; }

    public void setRealPath(String realPath) { this.realPath = realPath; }

    public String getOriginalPath() { return originalPath; }

    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }

    public String getCompressPath() { return compressPath; }

    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }

    public String getCutPath() { return cutPath; }

    public void setCutPath(String cutPath) { this.cutPath = cutPath; }

    public String getAndroidQToPath() { return androidQToPath; }

    public void setAndroidQToPath(String androidQToPath) { this.androidQToPath = androidQToPath; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public boolean isCut() { return isCut; }

    public void setCut(boolean cut) { isCut = cut; }

    public String getMimeType() { return mimeType; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public int getChooseModel() { return chooseModel; }

    public void setChooseModel(int chooseModel) { this.chooseModel = chooseModel; }

    public boolean isCompressed() { return compressed; }

    public void setCompressed(boolean compressed) { this.compressed = compressed; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public boolean isOriginal() { return isOriginal; }

    public void setOriginal(boolean original) { isOriginal = original; }

    public String getFileName() { return fileName; }

    public void setFileName(String fileName) { this.fileName = fileName; }
}
