// Stand-in for xUtils 2 (com.lidroid.xutils, not served from Maven Central): the handle of a running HttpUtils
// request; cancel() stops it, and its callback then hears nothing but onCancelled.
package com.lidroid.xutils.http;

import java.util.concurrent.Future;

public class HttpHandler<T> {
    public enum State {
        WAITING, STARTED, LOADING, FAILURE, CANCELLED, SUCCESS
    }

    private volatile State state = State.WAITING;
    private Future<?> future;

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    public void setState(State state) {
        if (this.state != State.CANCELLED) {
            this.state = state;
        }
    }

    public State getState() {
        return state;
    }

    public void cancel() {
        state = State.CANCELLED;
        if (future != null) {
            future.cancel(true);
        }
    }

    public boolean isCancelled() {
        return state == State.CANCELLED;
    }
}
