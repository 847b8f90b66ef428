/*
 * Runs one file download as a Runnable on the download dispatcher: start() marks it WAITING and
 * queues it, run() streams the response body to folder/fileName chunk by chunk, and pause() or
 * remove() stop it by changing the status the loop checks. The Progress object is shared by both
 * threads and the listeners, and is stored in OkGo's DownloadManager on pause, finish, error and
 * save(). Every listener call is posted to the main thread.
 */
package app.download.task;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.download.DownloadTaskManager;
import app.net2.DownloadListener;

/**
 * One file download: its request is sent over HTTP on the download pool, the body written to
 * folder/fileName, and its progress (kept in OkGo's DownloadManager) told to the listeners on the
 * main thread.
 */
public class DownloadTask implements Runnable {

    public Progress progress;
    public Request<File, ? extends Request> request;
    public final List<DownloadListener> listeners = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A new download: the folder defaults to the task manager's download path and the status
     * starts as NONE so start() will queue it.
     */
    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = DownloadTaskManager.getInstance().getDownloadPath();
        progress.status = Progress.NONE;
        this.request = request;
    }

    /**
     * Resumes from a stored record: folder, fileName and status come from it, and a plain GET
     * request is rebuilt from its url.
     */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        this.request = OkGo.get(progress.url);
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.add(listener);
        return this;
    }

    public DownloadTask start() {
        // A task already queued or running is not queued twice.
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return this;
        progress.status = Progress.WAITING;
        DownloadTaskManager.getInstance().getDownloadDispatcher().execute2(this);
        return this;
    }

    public void pause() {
        // Only a queued or running task changes; the running loop sees PAUSE before its next write
        // and returns.
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            DownloadTaskManager.getInstance().getDownloadDispatcher().remove2(this);
            DownloadManager.getInstance().replace(progress);
        }
    }

    public void remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) new File(progress.filePath).delete();
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTaskManager.getInstance().removeTask(progress.tag);
        final Progress removed = progress;
        post(() -> {
            for (DownloadListener listener : new ArrayList<>(listeners)) listener.onRemove(removed);
        });
        listeners.clear();
    }

    @Override
    public void run() {
        // A task paused or removed while it waited in the queue ends here with no callback.
        if (progress.status != Progress.WAITING) return;
        progress.status = Progress.LOADING;
        post(() -> {
            for (DownloadListener listener : new ArrayList<>(listeners)) listener.onStart(progress);
        });
        File folder = new File(progress.folder);
        folder.mkdirs();
        // With no file name given, the last path segment of the url is used.
        if (progress.fileName == null) progress.fileName = Uri.lastSegment(progress.url);
        File file = new File(folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        // try-with-resources closes the response on success, error and pause alike; a reply that
        // is not 2xx or has no body counts as an error.
        try (okhttp3.Response response = request.execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new java.io.IOException("HTTP " + response.code() + " for " + progress.url);
            }
            // contentLength() is -1 when the server sends no length; fraction then stays 0 until
            // the end.
            progress.totalSize = response.body().contentLength();
            progress.currentSize = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // On pause the file keeps the bytes written so far and no listener is told.
                    if (progress.status != Progress.LOADING) return;
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    // Example: with totalSize 1000, after chunks of 250 and 250 bytes currentSize
                    // is 500 and fraction 0.5.
                    progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0;
                    // The posted call reads the shared progress when it runs, so it may already
                    // show later chunks.
                    post(() -> {
                        for (DownloadListener listener : new ArrayList<>(listeners)) listener.onProgress(progress);
                    });
                }
            }
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            DownloadManager.getInstance().replace(progress);
            post(() -> {
                for (DownloadListener listener : new ArrayList<>(listeners)) {
                    listener.onProgress(progress);
                    listener.onFinish(file, progress);
                }
            });
        } catch (Exception e) {
            progress.status = Progress.ERROR;
            progress.exception = e;
            DownloadManager.getInstance().replace(progress);
            post(() -> {
                for (DownloadListener listener : new ArrayList<>(listeners)) listener.onError(progress);
            });
        }
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** The last part of a url's path. */
    public static final class Uri {
        /**
         * A url with no path segment gets the decimal string of its hash code as a name.
         */
        public static String lastSegment(String url) {
            String path = android.net.Uri.parse(url).getLastPathSegment();
            return path == null ? String.valueOf(url.hashCode()) : path;
        }
    }
}
