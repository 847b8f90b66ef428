/*
 * Process-wide registry of upload tasks keyed by tag, with a shared TaskThreadPool whose executor
 * holds the listeners. The singleton's constructor rewrites stored upload records with status 1, 2
 * or 3 to status 0 and saves the list back through UploadManager. createTask, restoreTask and
 * restoreTasks return the task already registered for a tag or create and register a new one.
 * stopAll and cancelAll work in two passes, so that tasks with status 2 are handled after all the
 * others, while startAll starts every task.
 */
package app.download;

import com.lzy.okgo.db.UploadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.OkLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.task.TaskThreadPool;
import app.task.UploadTask;
import app.executor.ListenerHub;

/**
 * <p>描述：上传管理器的封装</p>
 * 1.添加上传任务 {@link #createTask(String tag, Request request)}
 * 2.根据进度恢复上传任务 {@link #restoreTask(Progress progress)} {@link #restoreTasks(List progresses)}
 * 3.开始上传任务 {@link UploadTask#start()}
 * 4.停止上传任务 {@link UploadTask#pause()}
 * 5.取消上传任务 {@link UploadTask#remove()}
 * 6.添加监听 {@link #addListener(ListenerHub.DownloadListener downloadListener)}
 * 7.移除监听 {@link #removeListener(ListenerHub.DownloadListener downloadListener)}
 * 8.移除所有的上传任务 {@link #cancelAll()}
 * 9.停止所有的上传任务 {@link #stopAll()}
 * 10.开始所有的上传任务 {@link #startAll()}
 */
public class UploadTaskManager {
    public TaskThreadPool uploadDispatcher;
    /**
     * A LinkedHashMap, so stopAll, startAll and the status passes visit tasks in the order they
     * were registered.
     */
    public Map<String, UploadTask<?>> tasks;

    public UploadTaskManager() {
        uploadDispatcher = new TaskThreadPool();
        tasks = new LinkedHashMap<>();
        // Status reset: records with status 1, 2 or 3 become 0, and the whole list is written back
        // by replace.
        List<Progress> waitingTasks = UploadManager.getInstance().getUploading();
        for (Progress progress : waitingTasks) {
            if (progress.status == 1 ||
                    progress.status == 2 ||
                    progress.status == 3) {
                progress.status = 0;
            }
        }
        UploadManager.getInstance().replace(waitingTasks);
    }

    public static class SingletonHolder {
        public static final UploadTaskManager INSTANCE = new UploadTaskManager();

        public static UploadTaskManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The holder class is initialised on the first call, which runs the constructor and its
     * database rewrite once.
     */
    public static UploadTaskManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void addListener(ListenerHub.DownloadListener downloadListener) {
        uploadDispatcher.getExecutor().addListener(downloadListener);
    }

    public UploadTask<?> getTask(String tag) {
        return tasks.get(tag);
    }

    public Map<String, UploadTask<?>> getTaskMap() {
        return tasks;
    }

    public TaskThreadPool getUploadDispatcher() {
        return uploadDispatcher;
    }

    public boolean hasTask(String tag) {
        return tasks.containsKey(tag);
    }

    public void removeListener(ListenerHub.DownloadListener downloadListener) {
        uploadDispatcher.getExecutor().removeListener(downloadListener);
    }

    /**
     * Returns null when the key is not registered; only the in-memory entry is removed.
     */
    public UploadTask<?> removeTask(String key) {
        return tasks.remove(key);
    }

    public void stopAll() {
        // tasks not in status 2 first, the ones in status 2 afterwards
        for (Map.Entry<String, UploadTask<?>> item : tasks.entrySet()) {
            UploadTask<?> task = item.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + item.getKey());
            } else {
                // First pass skips status 2; the second loop pauses only those tasks.
                if (task.progress.status == 2) continue;
                task.pause();
            }
        }

        for (Map.Entry<String, UploadTask<?>> item : tasks.entrySet()) {
            UploadTask<?> task = item.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + item.getKey());
            } else {
                if (task.progress.status != 2) continue;
                task.pause();
            }
        }
    }

    public void cancelAll() {
        // Iterates a copy of the map so that removing tasks while looping does not change which
        // entries are visited.
        Map<String, UploadTask<?>> tasks = new HashMap<>(this.tasks);
        // tasks not in status 2 first, the ones in status 2 afterwards
        for (Map.Entry<String, UploadTask<?>> item : tasks.entrySet()) {
            UploadTask<?> task = item.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + item.getKey());
            } else {
                if (task.progress.status == 2) continue;
                task.remove();
            }
        }

        for (Map.Entry<String, UploadTask<?>> item : tasks.entrySet()) {
            UploadTask<?> task = item.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + item.getKey());
            } else {
                if (task.progress.status != 2) continue;
                task.remove();
            }
        }
    }

    public void startAll() {
        for (Map.Entry<String, UploadTask<?>> item : tasks.entrySet()) {
            UploadTask<?> task = item.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + item.getKey());
            } else {
                // Starts every registered task regardless of status.
                task.start();
            }
        }
    }
    /**
     * 创建上传任务，不会直接开始
     */
    public static <T> UploadTask<T> createTask(String url, Request<T, ? extends Request> request) {
        Map<String, UploadTask<?>> taskMap = UploadTaskManager.getInstance().getTaskMap();
        // Because of erasure this cast cannot check T, so a task registered earlier with another
        // result type is returned unchecked. An existing task also means the request passed in is
        // ignored.
        UploadTask<T> task = (UploadTask<T>) taskMap.get(url);
        if (task == null) {
            task = new UploadTask<>(url, request);
            taskMap.put(url, task);
        }
        return task;
    }

    public static <T> UploadTask<T> restoreTask(Progress progress) {
        Map<String, UploadTask<?>> taskMap = UploadTaskManager.getInstance().getTaskMap();
        // Same lookup by progress.tag; an already registered task is returned and the Progress
        // argument is not used.
        UploadTask<T> task = (UploadTask<T>) taskMap.get(progress.tag);
        if (task == null) {
            task = new UploadTask<>(progress);
            taskMap.put(progress.tag, task);
        }
        return task;
    }

    /**
     * 根据已经保存的上传信息，恢复上传任务
     */
    public static List<UploadTask<?>> restoreTasks(List<Progress> progressList) {
        Map<String, UploadTask<?>> taskMap = UploadTaskManager.getInstance().getTaskMap();
        List<UploadTask<?>> result = new ArrayList<>();
        for (Progress progress : progressList) {
            // One result entry per Progress in list order; duplicate tags map to the same task.
            UploadTask<?> task = taskMap.get(progress.tag);
            if (task == null) {
                task = new UploadTask<>(progress);
                taskMap.put(progress.tag, task);
            }
            result.add(task);
        }
        return result;
    }

}
