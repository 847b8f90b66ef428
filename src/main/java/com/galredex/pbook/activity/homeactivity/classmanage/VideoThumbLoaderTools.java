/*
 * Keeps video thumbnail bitmaps in a memory-bounded LRU cache keyed by the video path, and fills
 * image views from it. loadThumbnail serves a cached bitmap at once. On a miss it starts a
 * ThumbnailTask, which shows a placeholder and builds a 160 by 160 frame off the UI thread. If no
 * frame is produced, the task falls back to a bundled image, then stores the result and hands it
 * to the view. The UI thread and background tasks share the cache, and LruCache synchronizes its
 * own get and put.
 */
package com.galredex.pbook.activity.homeactivity.classmanage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

import app.util2.BitmapSaver;

/**
 * 视频缩略图缓存和异步加载工具类
 *
 */
public class VideoThumbLoaderTools {
    public Context context;
    //视频缓存Map
    public LruCache<String, Bitmap> thumbCache;

    public VideoThumbLoaderTools(Context context) {
        this.context = context;
        //获取应用程序的最大可用内存
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        // A quarter of the heap goes to thumbnails; with a 256 MiB heap the cache holds up to 64
        // MiB of pixel data.
        int cacheSize = maxMemory / 4;

        // LruCache通过构造函数传入缓存值，以字节为单位。
        thumbCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                // 重写此方法来衡量每张图片的大小，默认返回图片数量。
                return bitmap.getByteCount();
            }
        };
    }

    /**
     * 缓存视频帧图像，已缓存时不覆盖
     */
    public void cacheBitmap(String vidUrl, Bitmap bitmap) {
        Bitmap bitmap2 = getCachedBitmap(vidUrl);
        if (bitmap2 == null) {
            thumbCache.put(vidUrl, bitmap);
        }
    }

    /**
     * 加载视频帧图像
     */
    public void loadThumbnail(String vidUrl, RoundImageView imageView) {
        Bitmap bitmap = getCachedBitmap(vidUrl);

        if (bitmap == null) {
            // Each miss starts a new task, so two calls for the same uncached path before the
            // first finishes both decode the frame.
            new ThumbnailTask(imageView, vidUrl).execute(vidUrl);
        } else {
            imageView.setImageBitmap(getCachedBitmap(vidUrl));
        }
    }

    /**
     * 视频帧图像异步加载
     *
     */
    public class ThumbnailTask extends AsyncTask<String, Void, Bitmap> {

        public RoundImageView imageView;
        public String path;

        public ThumbnailTask(RoundImageView imageView, String path) {
            this.imageView = imageView;
            this.path = path;

            // The placeholder appears as soon as the task is created, before any background work
            // starts.
            if (this.imageView != null)
                this.imageView.setImageResource(R.drawable.default_glide_load3);
        }

        @Override
        public Bitmap doInBackground(String... params) {
            Bitmap bmpThumbnail = null;

            try {

                bmpThumbnail = BitmapSaver.getVideoThumbnail(path, 160, 160);
                if(bmpThumbnail==null){
                    // The fallback image is cached like a real frame, so later loads for this path
                    // reuse it instead of decoding again.
                    bmpThumbnail = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_glide_load2);
                }

                // Checked again here because another task may have cached this path while this one
                // was decoding; params[0] and path hold the same URL when started from
                // loadThumbnail.
                Bitmap bitmap = getCachedBitmap(params[0]);
                if (bitmap == null) {
                    cacheBitmap(path, bmpThumbnail);
                }

            } catch (Exception e) {
                // On failure the bitmap returned is whatever was assigned before the exception,
                // possibly null.
                e.printStackTrace();
            }

            return bmpThumbnail;
        }

        /**
         * Runs on the UI thread and compares the view's tag with the path, so a view rebound to
         * another video while this task ran keeps its newer image.
         */
        @Override
        public void onPostExecute(Bitmap bitmap) {

            //and only if this is still the target imageView!
            if (imageView.getTag().equals(path)) {
                imageView.setImageBitmap(bitmap);
            }
        }

    }

    /**
     * 从缓存中获取视频帧
     */
    public Bitmap getCachedBitmap(String path) {
        return thumbCache.get(path);
    }
}
