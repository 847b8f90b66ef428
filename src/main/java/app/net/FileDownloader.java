/*
 * Starts a file download through the download task manager, keyed by its URL, and passes each task
 * event on to the caller's listener. A failed task is removed from the manager before the caller
 * is told.
 */
package app.net;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

import app.download.DownloadTaskManager;
import app.net2.DownloadListener;

public class FileDownloader {
	
	/**下载文件，结果通过监听回调*/
	public static void download(final String url, 
			final String folder,final String fileName, final DownloadListener listener)
	{
		// An empty or null URL returns at once, so no task is created and the listener is never
		// called.
		if (TextUtils.isEmpty(url))
			return;
		GetRequest<File> downloadRequest = OkGo.get(url);
		DownloadTaskManager.createTask(url,downloadRequest)
		.folder(folder)
		.fileName(fileName)
		.save()
		.register(new DownloadListener()
		{

			@Override
			public void onFinish(File file,Progress progress)
			{
				listener.onFinish(file,progress);
			}

			@Override
			public void onError(Progress progress)
			{
				// The task is removed by its URL first, so the manager no longer holds it when the
				// caller's error handler runs.
				DownloadTaskManager.getInstance().removeTask(url);
				listener.onError(progress);
			}

			@Override
			public void onProgress(Progress progress)
			{
				listener.onProgress(progress);
			}

			@Override
			public void onRemove(Progress progress)
			{
				listener.onRemove(progress);
			}

			@Override
			public void onStart(Progress progress)
			{
				listener.onStart(progress);
			}
			
		})
		.start();
	}
}
