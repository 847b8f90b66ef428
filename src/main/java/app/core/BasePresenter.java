/*
 * Holds one attached view in a public field, which attachView sets and detachView clears whatever
 * view is passed in.
 */
package app.core;

import app.view.BaseView;

public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

    public V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView(V view) {
        this.view = null;
    }

    @Override
    public String getName() {
        // Needs an attached view, because after detachView the field is null.
        return view.getClass().getSimpleName();
    }
}
