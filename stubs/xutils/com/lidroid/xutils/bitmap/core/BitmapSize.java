// Stand-in for xUtils 2 (com.lidroid.xutils, not served from Maven Central): the largest size BitmapUtils decodes a picture at.
package com.lidroid.xutils.bitmap.core;

public class BitmapSize {
    private final int width;
    private final int height;

    public BitmapSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
