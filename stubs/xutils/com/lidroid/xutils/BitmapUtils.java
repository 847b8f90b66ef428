// Stand-in for xUtils 2 (com.lidroid.xutils, not served from Maven Central): loads a picture from an http(s) URL, a file path (or file:// URI) or
// "assets/..." on a background thread, decodes it no larger than the configured size and hands it to the
// callback on the main thread (without a callback, an ImageView shows it).
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Nothing is cached here, so every display reads and decodes the picture again; the library keeps
 * bitmaps in a memory cache and downloads in a disk cache.
 */
public class BitmapUtils {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "xutils-bitmap");
        thread.setDaemon(true);
        return thread;
    });
    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public <T extends View> void display(final T container, final String uri, final BitmapDisplayConfig config,
                                         final BitmapLoadCallBack<T> callBack) {
        final BitmapDisplayConfig displayConfig = config != null ? config : new BitmapDisplayConfig();
        final Handler main = new Handler(Looper.getMainLooper());
        // An earlier load for the same container is not cancelled, so a slower old load can land
        // after a newer one; the library cancels it.
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(read(uri), displayConfig.getBitmapMaxSize());
            } catch (Exception ignored) {
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) {
                    // Without a callback only an ImageView shows the picture; the library's
                    // default callback sets it as the background of any other view.
                    if (callBack != null) {
                        callBack.onLoadCompleted(container, uri, result, displayConfig, BitmapLoadFrom.URI);
                    } else if (container instanceof ImageView) {
                        ((ImageView) container).setImageBitmap(result);
                    }
                } else if (callBack != null) {
                    callBack.onLoadFailed(container, uri, displayConfig.getLoadFailedDrawable());
                } else if (container instanceof ImageView && displayConfig.getLoadFailedDrawable() != null) {
                    ((ImageView) container).setImageDrawable(displayConfig.getLoadFailedDrawable());
                }
            });
        });
    }

    private byte[] read(String uri) throws IOException {
        InputStream in;
        HttpURLConnection connection = null;
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            in = connection.getInputStream();
        } else if (uri.startsWith("assets/")) {
            in = context.getAssets().open(uri.substring(7));
        } else {
            in = new FileInputStream(uri.startsWith("file://") ? uri.substring(7) : uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Bitmap decode(byte[] data, BitmapSize maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxSize != null && maxSize.getWidth() > 0 && maxSize.getHeight() > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sampleSize = 1;
            while (options.outWidth / (sampleSize * 2) >= maxSize.getWidth() || options.outHeight / (sampleSize * 2) >= maxSize.getHeight()) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
