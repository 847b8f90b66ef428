/*
 * Base for progress-listening tasks that each carry one arbitrary value, fixed at construction.
 */
package app.task;

import app.download.ProgressListener;

public abstract class AbstractTask<T> implements ProgressListener<T> {
    public final Object value;

    public AbstractTask(Object value) {
        this.value = value;
    }
}
