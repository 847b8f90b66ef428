package com.galredex.pbook.util;

import android.os.Handler;
import android.os.Looper;

import net.HttpClient;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Uploads a file with form fields as one multipart POST (HttpClient.sendMultipart) on a background
 * thread; the listener gets initUpload, then onUploadDone(1, reply text) or onUploadDone(0, why it
 * failed), on the main thread.
 */
public class UploadUtil {

	public interface OnUploadProcessListener {
		void onUploadDone(int responseCode, String message);

		void onUploadProcess(int uploadSize);

		void initUpload(int fileSize);
	}

	private static final UploadUtil instance = new UploadUtil();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private OnUploadProcessListener listener;

	public static UploadUtil getInstance() {
		return instance;
	}

	public void setOnUploadProcessListener(OnUploadProcessListener listener) {
		this.listener = listener;
	}

	public void uploadFile(final File file, final String keyForName, final String url, final Map<String, String> params) {
		final OnUploadProcessListener l = listener;
		mainHandler.post(() -> l.initUpload(file == null ? 0 : (int) file.length()));
		new Thread(() -> {
			int code;
			String message;
			try {
				message = HttpClient.sendMultipart(url, keyForName, file == null ? Collections.<File>emptyList() : Collections.singletonList(file), params);
				code = 1;
			} catch (IOException e) {
				message = String.valueOf(e.getMessage());
				code = 0;
			}
			final int doneCode = code;
			final String doneMessage = message;
			mainHandler.post(() -> l.onUploadDone(doneCode, doneMessage));
		}, "pbook-upload").start();
	}
}
