package com.galredex.pbook.activity.courseactivity.homeworkpic;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galredex.pbook.widget.multiphotoselecter.BitmapCache;

/** Puts a loaded folder cover into its view while the view still asks for that image (its tag). */
class FolderImageCallback implements BitmapCache.ImageCallback {
    private final FolderAdapter adapter;

    FolderImageCallback(FolderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
        if (imageView != null && bitmap != null && params.length > 0
                && params[0] != null && params[0].equals(imageView.getTag())) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
