/*
 * Lazily builds one priority-queued ListenerHub executor and submits or removes runnables on it,
 * ignoring null ones. setCorePoolSize clamps the core size to 1..5. The new size only takes effect
 * if it is set before the first getExecutor call, because the executor reads corePoolSize once
 * when it is created and is reused afterwards.
 */
package app.task;

import com.lzy.okserver.task.PriorityBlockingQueue;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.executor.ListenerHub;

public class TaskThreadPool {
    public static final int MAX_POOL_SIZE = 5;
    public static final int DEFAULT_POOL_SIZE = 1;
    /**
     * Threads above the core count are kept alive for one hour (1L with this unit) while idle.
     */
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.HOURS;
    public volatile ListenerHub executor;
    public int corePoolSize = 1;

    public ListenerHub getExecutor() {
        if (executor == null) {
            synchronized (TaskThreadPool.class) {
                if (executor == null) {
                    executor = new ListenerHub(
                            corePoolSize, MAX_POOL_SIZE,
                            1L, KEEP_ALIVE_UNIT,
                            new PriorityBlockingQueue(),
                            Executors.defaultThreadFactory(),
                            new ThreadPoolExecutor.AbortPolicy());
                }
            }
        }
        return executor;
    }

    public void execute2(final Runnable runnable) {
        if (null != runnable) {
            getExecutor().execute(runnable);
        }
    }

    public void remove2(Runnable runnable) {
        if (null != runnable) {
            getExecutor().remove(runnable);
        }
    }

    public void setCorePoolSize(int corePoolSize) {
        // Clamps the input: for example, 0 or -3 becomes 1, and 8 becomes 5.
        if (corePoolSize <= 0) {
            corePoolSize = DEFAULT_POOL_SIZE;
        } else if (corePoolSize > MAX_POOL_SIZE) {
            corePoolSize = MAX_POOL_SIZE;

        }
        this.corePoolSize = corePoolSize;
    }
}
