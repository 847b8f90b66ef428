/*
 * Callbacks for a download's start, progress, error, removal and finish, each given the current
 * OkGo Progress. onFinish also receives the file.
 */
package app.net2;

import com.lzy.okgo.model.Progress;

import java.io.File;

public interface DownloadListener {

    void onStart(Progress progress);

    void onError(Progress progress);

    void onProgress(Progress progress);

    void onFinish(File file, Progress progress);

    void onRemove(Progress progress);
}
