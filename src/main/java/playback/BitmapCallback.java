/*
 * Callback for a loaded bitmap, and for a cached bitmap with its source string.
 */
package playback;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onImageLoaded(Bitmap bitmap);
    void onImageCached(String source, Bitmap bitmap);
}
