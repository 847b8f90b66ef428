package app.util2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Writes bitmaps to files, reads video frames and audio durations, and deletes files.
 */
public class BitmapSaver {

	/** Writes the bitmap as JPEG (quality 90) when jpg is true, else as PNG; parent folders are made. */
	public static boolean save(String path, Bitmap bitmap, boolean jpg) {
		if (bitmap == null || path == null) {
			return false;
		}
		File file = new File(path);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try (OutputStream out = new FileOutputStream(file)) {
			return bitmap.compress(jpg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean save(Bitmap bitmap, String path) {
		return save(path, bitmap, true);
	}

	public static boolean saveAsJpg(Bitmap bitmap, String path) {
		return save(path, bitmap, true);
	}

	public static boolean saveAsPng(Bitmap bitmap, String path) {
		return save(path, bitmap, false);
	}

	public static void deleteFile(String path) {
		if (path != null) {
			new File(path).delete();
		}
	}

	/** Deletes the folder with everything in it. */
	public static void deleteDirectory(File dir) {
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					deleteDirectory(child);
				} else {
					child.delete();
				}
			}
		}
		dir.delete();
	}

	/** The first frame of a video (a local path or a URL), cut to width x height; null if none. */
	public static Bitmap getVideoThumbnail(String path, int width, int height) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			if (path.startsWith("http")) {
				retriever.setDataSource(path, new HashMap<String, String>());
			} else {
				retriever.setDataSource(path);
			}
			Bitmap frame = retriever.getFrameAtTime();
			return frame == null ? null : ThumbnailUtils.extractThumbnail(frame, width, height);
		} catch (RuntimeException e) {
			return null;
		} finally {
			try {
				retriever.release();
			} catch (Exception ignored) {
			}
		}
	}

	public static Bitmap loadThumbnail(String path, int width, int height) {
		return path == null ? null : getVideoThumbnail(path, width, height);
	}

	/** The duration of an audio file or URL in milliseconds, as text; null when it can't be read. */
	public static String getAudioDuration(String url) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			if (url.startsWith("http")) {
				retriever.setDataSource(url, new HashMap<String, String>());
			} else {
				retriever.setDataSource(url);
			}
			return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
		} catch (RuntimeException e) {
			return null;
		} finally {
			try {
				retriever.release();
			} catch (Exception ignored) {
			}
		}
	}
}
