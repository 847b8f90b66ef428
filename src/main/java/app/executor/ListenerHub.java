/*
 * Counts tasks in flight through the pool's beforeExecute and afterExecute hooks. When a finishing
 * task drops the count to zero and the queue is empty, one round of onAllTaskEnd calls over the
 * listeners is posted to the main looper.
 */
package app.executor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import android.os.Handler;
import android.os.Looper;

/**
 * The thread pool that runs the download and upload tasks; its listeners are told on the main
 * thread when the last running task has ended and none waits.
 */
public class ListenerHub extends ThreadPoolExecutor {

    public interface DownloadListener {
        void onAllTaskEnd();
    }

    public final List<DownloadListener> listeners = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts tasks between beforeExecute and afterExecute; it is atomic because those hooks run on
     * the pool's worker threads.
     */
    private final AtomicInteger runningCount = new AtomicInteger();

    public ListenerHub(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                       BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                       RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        runningCount.incrementAndGet();
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Both conditions must hold: with 2 running and none queued, the first end leaves 1 and
        // posts nothing, and the second leaves 0 and posts; a task still queued defers the call to
        // its own end.
        if (runningCount.decrementAndGet() == 0 && getQueue().size() == 0) {
            mainHandler.post(() -> {
                // Iterates a copy so that a listener may remove itself from the list inside
                // onAllTaskEnd.
                for (DownloadListener listener : new ArrayList<>(listeners)) listener.onAllTaskEnd();
            });
        }
    }
}
