/*
 * Returns a new grayscale copy of each picture the image loader hands it, leaving the source
 * bitmap unchanged.
 */
package com.galredex.pbook.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * Draws a picture in grays, for the unselected radio class icons.
 */
public class GrayscaleTransformation2 implements BitmapProcessor {

    public GrayscaleTransformation2(Context context) {
    }

    @Override
    public Bitmap process(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 makes the matrix turn each pixel's color into a gray of matching luminance
        // while keeping its alpha.
        matrix.setSaturation(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
