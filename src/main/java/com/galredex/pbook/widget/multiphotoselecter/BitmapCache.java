/*
 * Loads local images into ImageViews and keeps decoded bitmaps in a soft-reference map keyed by
 * file path. loadBitmap first checks the map. On a hit it hands back the bitmap at once. On a miss
 * it clears the view and decodes on a new thread, either the thumbnail file directly or the full
 * file shrunk by decodeSampledFile. Successful decodes are stored in the map, and the callback is
 * posted through handler. Access to the map is synchronized on the map itself, because loader
 * threads write to it.
 */
package com.galredex.pbook.widget.multiphotoselecter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 本地图片的软引用缓存与异步加载
 * 
 * @Title: BitmapCache.java
 * 
 */
public class BitmapCache extends Activity {
	/**
	 * Bound to the looper of the thread that creates this object; background loads post their
	 * callbacks through it.
	 */
	public Handler handler = new Handler();
	public final String tag = getClass().getSimpleName();

	/**
	 * 用软引用缓存已加载的图片，键为图片路径
	 */
	private HashMap<String, SoftReference<Bitmap>> softCache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * 将bitmap加入缓存
	 */
	public void cacheBitmap(String url, Bitmap bitmap) {
		// Calls with an empty url or a null bitmap are ignored, and a repeated url replaces the
		// earlier entry.
		if (!TextUtils.isEmpty(url) && bitmap != null)
			synchronized (softCache) {
				softCache.put(url, new SoftReference<Bitmap>(bitmap));
			}
	}

	/**
	 * 图片加载完成时的回调接口
	 * 
	 */
	public interface ImageCallback {
		public void onImageLoaded(ImageView imageView, Bitmap bitmap,
				Object... params);
	}

	/**
	 * The cache key is the thumbnail path when given, otherwise the full path, but the callback
	 * always receives path as its extra parameter.
	 */
	public void loadBitmap(final ImageView imageView,
			final String thumbnailPath, final String path,
			final ImageCallback callback) {

		// path为空且thumbnailPath为空

		if (TextUtils.isEmpty(thumbnailPath) && TextUtils.isEmpty(path)) {
			Log.e(tag, "no paths pass in");
			return;
		}

		final String url; // 缓存键，优先使用缩略图路径

		final boolean isThumbnailPath; // 用于真实加载图片时判断用哪个路径去读取图片,是否使用缩略图加载

		if (!TextUtils.isEmpty(thumbnailPath)) {
			isThumbnailPath = true;
			url = thumbnailPath;
		} else if (!TextUtils.isEmpty(path)) {
			isThumbnailPath = false;
			url = path;
		} else {
			// Needed so the final url and isThumbnailPath are definitely assigned; the check above
			// already returns when both paths are empty.
			return;
		}

		SoftReference<Bitmap> reference;
		synchronized (softCache) {
			reference = softCache.get(url);
		}
		if (reference != null) { // 缓存可用
			Bitmap bitmap = reference.get();
			// A soft reference cleared by the garbage collector falls through to a fresh load.
			if (bitmap != null) { // 图片未被回收
				// On a hit, the callback runs synchronously on the caller's thread before the view
				// is set.
				if (callback != null)
					callback.onImageLoaded(imageView, bitmap, path);
				imageView.setImageBitmap(bitmap);
				Log.d(tag, "hit cache");
				return;
			}
		}

		// Blanks the view so it does not show a stale image while the decode runs.
		imageView.setImageBitmap(null);

		new Thread() {
			Bitmap thumbnail = null;

			public void run() {
				try {
					if (isThumbnailPath) {
						thumbnail = BitmapFactory
								.decodeFile(thumbnailPath);
					} else {
						thumbnail = decodeSampledFile(path);
					}

					// A failed decode is not cached, but the callback is still posted with a null
					// bitmap.
					if (thumbnail != null) {
						synchronized (softCache) {
							softCache.put(url, new SoftReference<Bitmap>(thumbnail));
						}
					}

					// On this path the view is not set here, so a loaded image reaches it only
					// through the callback.
					if (callback != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								callback.onImageLoaded(imageView, thumbnail,
										path);
							}
						});
					}
				} catch (IOException e) {
					// Only decodeSampledFile throws IOException; when it does, no callback is
					// made.
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 根据路径加载本地图片，按2的幂缩小到宽高均不超过256
	 */
	public Bitmap decodeSampledFile(String filePath) throws IOException {
		// Reads the file twice: first for its bounds only, then to decode with the computed sample
		// size.
		BufferedInputStream inputStream = new BufferedInputStream(
				new FileInputStream(new File(filePath)));

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;

		BitmapFactory.decodeStream(inputStream, null, opts);
		inputStream.close();

		// For example, a 1000x600 image shifts to 500x300 and then 250x150, so sampleSize ends at
		// 2 and inSampleSize is 4.
		int sampleSize = 0;
		// 计算缩小倍数，使宽高均不超过256
		while (opts.outWidth >> sampleSize > 256
				|| opts.outHeight >> sampleSize > 256)
			sampleSize += 1;
		// The first stream was consumed and closed, so the file is opened again for the real
		// decode.
		inputStream = new BufferedInputStream(new FileInputStream(new File(
				filePath)));
		opts.inSampleSize = (int) Math.pow(2d, sampleSize);
		opts.inJustDecodeBounds = false;

		try {
			return BitmapFactory.decodeStream(inputStream, null, opts);
		} finally {
			// Closes the stream even when decoding throws.
			inputStream.close();
		}
	}
}
