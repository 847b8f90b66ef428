package utils;

import android.content.Context;

/** Dimension lookups for views that size themselves in code. */
public class DimenUtils {

    /** The dimension resource in whole pixels (offset: fractions dropped). */
    public static int getDimen(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelOffset(dimenResId);
    }

    /** The dimension resource rounded to whole pixels, at least 1 if not zero. */
    public static int getDimensionPixelSize(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }
}
