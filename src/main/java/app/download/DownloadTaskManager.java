/*
 * Process-wide registry of download tasks keyed by tag, backed by a ConcurrentHashMap and a shared
 * TaskThreadPool whose executor holds the listeners. The constructor, which runs once for the
 * singleton, creates the download folder and rewrites stored progress records with status 1, 2 or
 * 3 to status 0 before saving them back through DownloadManager. createTask, restoreTask and
 * restoreTasks return the task already registered for a tag or create and register a new one, so
 * repeated calls never produce two tasks for the same tag. stopAll and removeAllTasks walk the
 * tasks in two passes, so that tasks with status 2 are handled after all the others.
 */
package app.download;

import android.os.Environment;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.IOUtils;
import com.lzy.okgo.utils.OkLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.task.DownloadTask;
import app.executor.ListenerHub;
import app.task.TaskThreadPool;

/**
 * <p>描述：下载管理器的封装</p>
 * 1.添加文件下载任务 {@link #createTask(String tag, Request request)}
 * 2.根据下载进度恢复下载任务 {@link #restoreTask(Progress progress)} {@link #restoreTasks(List progresses)}
 * 3.开始下载任务 {@link DownloadTask#start()}
 * 4.停止下载任务 {@link DownloadTask#pause()}
 * 5.取消下载任务 {@link DownloadTask#remove(boolean isDeleteFile)}
 * 6.添加下载监听 {@link #addListener(ListenerHub.DownloadListener downloadListener)}
 * 7.移除下载监听 {@link #removeListener(ListenerHub.DownloadListener downloadListener)}
 * 8.移除所有的下载任务 {@link #removeAllTasks(boolean isDeleteFile)}
 * 9.停止所有的下载任务 {@link #stopAll()}
 * 10.开始所有的下载任务 {@link #startAll()}
 */
public class DownloadTaskManager {
    /**
     * Tag to task; the static factories reach this same map through getTaskMap.
     */
    public ConcurrentHashMap<String, DownloadTask> tasks;
    public TaskThreadPool downloadDispatcher;
    /**
     * setDownloadPath only replaces this string and does not create the new folder.
     */
    public String downloadPath;                                                                             //APP的下载文件夹

    /**
     * 创建下载任务，不会直接开始
     */
    public static DownloadTask createTask(String url, Request<File, ? extends Request> request) {
        // When a task already exists for this url, that task is returned and the given request is
        // ignored.
        Map<String, DownloadTask> taskMap = DownloadTaskManager.getInstance().getTaskMap();
        DownloadTask task = taskMap.get(url);
        if (task == null) {
            task = new DownloadTask(url, request);
            taskMap.put(url, task);
        }
        return task;
    }

    public static DownloadTask restoreTask(Progress progress) {
        Map<String, DownloadTask> taskMap = DownloadTaskManager.getInstance().getTaskMap();
        // A task already registered under progress.tag wins over the Progress passed in, which is
        // then not used.
        DownloadTask task = taskMap.get(progress.tag);
        if (task == null) {
            task = new DownloadTask(progress);
            taskMap.put(progress.tag, task);
        }
        return task;
    }

    /**
     * 根据已经保存的下载信息，恢复其余已存在么的下载任务
     */
    public static List<DownloadTask> restoreTasks(List<Progress> progressList) {
        Map<String, DownloadTask> taskMap = DownloadTaskManager.getInstance().getTaskMap();
        List<DownloadTask> result = new ArrayList<>();
        // The result holds one entry per Progress, in list order; two Progress objects with the
        // same tag yield the same task twice.
        for (Progress progress : progressList) {
            DownloadTask task = taskMap.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                taskMap.put(progress.tag, task);
            }
            result.add(task);
        }
        return result;
    }

    /**
     * INSTANCE is built when SingletonHolder is first initialised, which the JVM does once on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        public static final DownloadTaskManager INSTANCE = new DownloadTaskManager();

        public static DownloadTaskManager getInstance() {
            return INSTANCE;
        }
    }

    public static DownloadTaskManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public DownloadTaskManager() {
        // The path ends with a separator, for example the external storage root followed by
        // /download/.
        downloadPath = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
        IOUtils.createFolder(downloadPath);

        downloadDispatcher = new TaskThreadPool();
        tasks = new ConcurrentHashMap<>();

        // Status reset pass: records with status 1, 2 or 3 become 0, and the whole list, changed
        // or not, is written back by replace.
        List<Progress> waitingTasks = DownloadManager.getInstance().getDownloading();
        for (Progress progress : waitingTasks) {
            if (progress.status == 1 ||
                    progress.status == 2 ||
                    progress.status == 3) {
                progress.status = 0;
            }
        }
        DownloadManager.getInstance().replace(waitingTasks);
    }

    public void addListener(ListenerHub.DownloadListener downloadListener) {
        downloadDispatcher.getExecutor().addListener(downloadListener);
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }

    public Map<String, DownloadTask> getTaskMap() {
        return tasks;
    }

    public TaskThreadPool getDownloadDispatcher() {
        return downloadDispatcher;
    }

    public boolean hasTask(String tag) {
        return tasks.containsKey(tag);
    }

    /**
     * Keeps the downloaded files because isDeleteFile is false.
     */
    public void removeAll() {
        removeAllTasks(false);
    }

    public void removeListener(ListenerHub.DownloadListener downloadListener) {
        downloadDispatcher.getExecutor().removeListener(downloadListener);
    }

    /**
     * 根据URL值，删除任务，此处只是从内存中删除，数据库中的信息还在
     */
    public DownloadTask removeTask(String tag) {
        // Returns null when no task has this tag.
        return tasks.remove(tag);
    }

    public DownloadTaskManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }
    ///////////////////////////////////////////////////////////////////////////
    // 下载管理
    ///////////////////////////////////////////////////////////////////////////

    public void stopAll() {
        // tasks not in status 2 first, the ones in status 2 afterwards
        for (Map.Entry<String, DownloadTask> item : tasks.entrySet()) {
            DownloadTask task = item.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + item.getKey());
            } else {
                // First pass skips status 2; the second loop below pauses only those.
                if (task.progress.status == 2) continue;
                task.pause();
            }
        }

        for (Map.Entry<String, DownloadTask> item : tasks.entrySet()) {
            DownloadTask task = item.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + item.getKey());
            } else {
                if (task.progress.status != 2) continue;
                task.pause();
            }
        }
    }

    public void removeAllTasks(boolean isDeleteFile) {
        // Iterates a copy, so changes to the live map while tasks are removed do not change which
        // tasks are visited.
        Map<String, DownloadTask> tasks = new HashMap<>(this.tasks);
        // tasks not in status 2 first, the ones in status 2 afterwards
        for (Map.Entry<String, DownloadTask> item : tasks.entrySet()) {
            DownloadTask task = item.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + item.getKey());
            } else {
                if (task.progress.status == 2) continue;
                task.remove(isDeleteFile);
            }
        }

        for (Map.Entry<String, DownloadTask> item : tasks.entrySet()) {
            DownloadTask task = item.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + item.getKey());
            } else {
                if (task.progress.status != 2) continue;
                task.remove(isDeleteFile);
            }
        }
    }

    public void startAll() {
        for (Map.Entry<String, DownloadTask> item : tasks.entrySet()) {
            DownloadTask task = item.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + item.getKey());
            } else {
                // Starts every task whatever its current status.
                task.start();
            }
        }
    }
}
