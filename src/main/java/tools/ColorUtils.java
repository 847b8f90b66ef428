package tools;

import android.content.Context;
import android.content.res.TypedArray;

/** Colors and flags read from theme attributes. */
public class ColorUtils {

    public static int getAttrColor(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    public static boolean getAttrBoolean(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        boolean value = array.getBoolean(0, false);
        array.recycle();
        return value;
    }
}
