package app.util2;

import android.os.Handler;
import android.os.Looper;

import net.HttpClient;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Uploads files with form fields as one multipart POST (HttpClient.sendMultipart) on a background
 * thread; the callback gets onUploadStart, then onUploadDone(1, reply text) or
 * onUploadDone(0, why it failed), on the main thread.
 */
public class Uploader {

	public interface UploadCallback {
		void onUploadStart(int fileCount);

		void onUploadProgress(int uploaded);

		void onUploadDone(int type, String res);
	}

	public static final int UPLOAD_SUCCESS = 1;
	public static final int UPLOAD_FAILED = 0;

	private static final Uploader instance = new Uploader();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private UploadCallback uploadCallback;

	public static Uploader getInstance() {
		return instance;
	}

	public void setUploadCallback(UploadCallback callback) {
		this.uploadCallback = callback;
	}

	/** The file (none when null) under the field name fileName, with params, to the full url. */
	public void uploadFile(File file, String fileName, String url, Map<String, String> params) {
		uploadFiles(file == null ? Collections.<File>emptyList() : Collections.singletonList(file), fileName, url, params);
	}

	public void uploadFiles(final List<File> files, final String fileName, final String url, final Map<String, String> params) {
		final UploadCallback callback = uploadCallback;
		mainHandler.post(() -> callback.onUploadStart(files.size()));
		new Thread(() -> {
			int type;
			String res;
			try {
				res = HttpClient.sendMultipart(url, fileName, files, params);
				type = UPLOAD_SUCCESS;
			} catch (IOException e) {
				res = String.valueOf(e.getMessage());
				type = UPLOAD_FAILED;
			}
			final int doneType = type;
			final String doneRes = res;
			mainHandler.post(() -> callback.onUploadDone(doneType, doneRes));
		}, "pbook-upload").start();
	}
}
