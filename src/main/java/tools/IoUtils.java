package tools;

import android.content.Context;

import java.io.Closeable;
import java.io.File;

/** The folder of cropped pictures, and closing streams quietly. */
public class IoUtils {

    public static String getCropDir(Context context) {
        File dir = new File(context.getCacheDir(), "crop");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
