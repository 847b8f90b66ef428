package imagecallback;

import android.graphics.Bitmap;

/**
 * Receives the bitmap that ImageLoader2.loadBitmap decoded, on the main thread.
 */
public interface BitmapCallback {
    void bitmap(Bitmap bitmap);
}
