// Stand-in for OkGo 3 (com.lzy.okgo, not served from Maven Central): the saved upload tasks (their Progress), kept in memory by tag.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();
    /**
     * Unlike OkGo, which keeps these Progress rows in its SQLite database so they outlast a
     * restart, this map is lost when the process ends.
     */
    private final Map<String, Progress> progressByTag = new LinkedHashMap<>();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public synchronized Progress get(String tag) {
        return progressByTag.get(tag);
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<>(progressByTag.values());
    }

    /** The tasks not finished. */
    public synchronized List<Progress> getUploading() {
        List<Progress> result = new ArrayList<>();
        for (Progress progress : progressByTag.values()) {
            if (progress.status != Progress.FINISH) {
                result.add(progress);
            }
        }
        return result;
    }

    public synchronized List<Progress> getFinished() {
        List<Progress> result = new ArrayList<>();
        for (Progress progress : progressByTag.values()) {
            if (progress.status == Progress.FINISH) {
                result.add(progress);
            }
        }
        return result;
    }

    public synchronized boolean replace(Progress progress) {
        progressByTag.put(progress.tag, progress);
        return true;
    }

    public synchronized boolean replace(List<Progress> progresses) {
        for (Progress progress : progresses) {
            progressByTag.put(progress.tag, progress);
        }
        return true;
    }

    public synchronized void delete(String tag) {
        progressByTag.remove(tag);
    }

    public synchronized boolean clear() {
        progressByTag.clear();
        return true;
    }
}
