/*
 * Lifecycle callbacks for a transfer, each given its Progress; onFinish also receives the result
 * of type T.
 */
package app.download;

import com.lzy.okgo.model.Progress;

public interface ProgressListener<T> {
    void onStart(Progress progress);

    void onProgress(Progress progress);

    void onError(Progress progress);

    void onFinish(T t, Progress progress);

    void onRemove(Progress progress);
}
