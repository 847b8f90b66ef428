/*
 * Holds an upload's Progress record and request, and moves the record through NONE, WAITING and
 * LOADING to FINISH or ERROR, with PAUSE reached through pause. start queues the task on
 * UploadTaskManager's upload dispatcher, and run performs the request on a pool thread. The record
 * is saved with UploadManager.replace after start, pause and run.
 */
package app.task;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.UploadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import app.download.UploadTaskManager;

/**
 * One upload: its request is sent on the upload pool of UploadTaskManager, its progress kept in
 * OkGo's UploadManager.
 */
public class UploadTask<T> implements Runnable {

    public Progress progress;
    public Request<T, ? extends Request> request;

    public UploadTask(String tag, Request<T, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
        progress.request = request;
        this.request = request;
    }

    /**
     * Rebuilds a task from a saved record; its request is whatever progress.request holds, cast
     * unchecked.
     */
    public UploadTask(Progress progress) {
        this.progress = progress;
        @SuppressWarnings("unchecked")
        Request<T, ? extends Request> saved = (Request<T, ? extends Request>) progress.request;
        this.request = saved;
    }

    public UploadTask<T> start() {
        // Calling start twice does nothing more: a waiting or loading task is not queued again.
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return this;
        progress.status = Progress.WAITING;
        UploadManager.getInstance().replace(progress);
        UploadTaskManager.getInstance().getUploadDispatcher().execute2(this);
        return this;
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            UploadTaskManager.getInstance().getUploadDispatcher().remove2(this);
            UploadManager.getInstance().replace(progress);
        }
    }

    public void remove() {
        pause();
        UploadManager.getInstance().delete(progress.tag);
        UploadTaskManager.getInstance().removeTask(progress.tag);
    }

    @Override
    public void run() {
        // A task paused while it was still queued has left WAITING, so when it is run it returns
        // without sending.
        if (progress.status != Progress.WAITING) return;
        progress.status = Progress.LOADING;
        try (okhttp3.Response response = request.execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx reply becomes an exception so that it lands in the ERROR branch; the
                // response is closed by the try block either way.
                throw new java.io.IOException("HTTP " + response.code() + " for " + progress.url);
            }
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
        } catch (Exception e) {
            progress.status = Progress.ERROR;
            progress.exception = e;
        }
        UploadManager.getInstance().replace(progress);
    }
}
