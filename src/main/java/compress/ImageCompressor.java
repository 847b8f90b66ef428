/*
 * A builder-style compressor: with() keeps the application context, the setters store their fields
 * and return this, and start() runs run() on a new thread. onStart is called on the calling thread
 * before that thread starts; the result or any exception is posted through a main-looper Handler
 * to onSuccess or onError. run() throws for a missing source, returns the source untouched when
 * the filter rejects its path, and otherwise decodes it with a power-of-two sample size and writes
 * a JPEG to the cache folder.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Compresses a picture before upload, off the main thread: it is read at most 1280 px on its
 * long side and written as JPEG at the quality given into the cache folder. A file the filter
 * turns down (by its path) is handed back as it is. The listener hears on the main thread.
 */
public class ImageCompressor {

    public interface Filter {
        boolean apply(String path);
    }

    private static final int MAX_SIDE = 1280;
    private final Context context;
    private File source;
    private int quality = 80;
    private Filter filter;
    private CompressListener listener;

    private ImageCompressor(Context context) {
        // Only the application context is kept, so a builder held by the background thread does
        // not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(File source) {
        this.source = source;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor filter(Filter filter) {
        this.filter = filter;
        return this;
    }

    public ImageCompressor setListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        // The Handler is tied to the main looper, so results come back on the main thread
        // whichever thread called start.
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onStart();
        }
        new Thread(() -> {
            try {
                final File result = run();
                main.post(() -> {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                });
            } catch (final Exception e) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onError(e);
                    }
                });
            }
        }).start();
    }

    private File run() throws Exception {
        if (source == null || !source.exists()) {
            throw new java.io.FileNotFoundException(String.valueOf(source));
        }
        if (filter != null && !filter.apply(source.getAbsolutePath())) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, not the pixels, so the sample size can be
        // chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sample = 1;
        // The sample doubles until the long side divided by it is at most 1280; e.g. 4000x3000
        // gives 4000, then 2000, then 1000, so the sample is 4 and the decode is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // A fresh Options object drops inJustDecodeBounds, so this second decode returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        // decodeFile returns null when the file's data cannot be decoded as an image.
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + source);
        }
        // The timestamp in the name makes each compression write a new file in the cache folder.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        return out;
    }
}
