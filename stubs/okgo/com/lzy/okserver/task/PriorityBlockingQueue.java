// Stand-in for OkServer (com.lzy.okserver, not served from Maven Central): the work queue of the task thread
// pool; tasks run in the order they were queued (OkServer's order for tasks of equal priority).
package com.lzy.okserver.task;

import java.util.concurrent.LinkedBlockingQueue;

public class PriorityBlockingQueue<E> extends LinkedBlockingQueue<E> {
    public PriorityBlockingQueue() {
        super();
    }
}
