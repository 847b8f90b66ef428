package bitmap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Draws views into bitmaps (posters, QR codes, screenshots) and writes bitmaps to files.
 */
public class BitmapUtils2 {

    /** Lays a view out at width x height pixels, for a view that is not on screen. */
    public static void layoutView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** The view as it is drawn now, at its size. */
    public static Bitmap fromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the bitmap as PNG to path (folders made); false if it could not be written. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the bitmap and asks the media scanner to add it to the gallery. */
    public static boolean saveToGallery(Context context, Bitmap bitmap, String path) {
        boolean saved = saveBitmap(context, bitmap, path);
        if (saved) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
        return saved;
    }

    /** Scales a bitmap larger than 1 MB in memory down to about 1 MB. */
    public static Bitmap compress(Bitmap bitmap) {
        int limit = 1024 * 1024;
        if (bitmap == null || bitmap.getByteCount() <= limit) {
            return bitmap;
        }
        double factor = Math.sqrt((double) limit / bitmap.getByteCount());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * factor)),
                Math.max(1, (int) (bitmap.getHeight() * factor)), true);
    }

    /** A byte count as text: "512B", "3.4KB", "1.2MB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
    }
}
