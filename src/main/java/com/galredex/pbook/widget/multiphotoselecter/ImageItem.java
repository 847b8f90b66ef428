package com.galredex.pbook.widget.multiphotoselecter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * One picture of the photo picker: its file (path / imagePath), thumbnail, or URL when it comes
 * from the server (sourceType 1). itemType -1 marks the "add" placeholder at the end of a list.
 */
public class ImageItem {

    public String path;
    public String imagePath;
    public String thumbnailPath;
    public String imageUrl;
    public int itemType;
    public int sourceType;

    /** The picture decoded from its file, at most 1280 px on its long side. */
    public Bitmap getBitmap() {
        String file = imagePath != null ? imagePath : path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file, options);
    }
}
