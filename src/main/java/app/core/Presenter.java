/*
 * Contract for attaching and detaching a view and naming the presenter.
 */
package app.core;

public interface Presenter<V> {

    public void attachView(V view);

    public void detachView(V view);

    public String getName();

}
