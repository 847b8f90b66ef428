/*
 * Sets a SwipeRefreshLayout's spinner colours and refresh listener, and toggles its refreshing
 * state.
 */
package app.widget;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshWrapper {
    public Context context;
    public SwipeRefreshLayout swipeRefreshLayout;

    public SwipeRefreshWrapper(Context context, SwipeRefreshLayout swipeRefreshLayout) {
        this.context = context;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public SwipeRefreshWrapper setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // The red, blue and green spinner colours are applied even when the listener is null.
        swipeRefreshLayout.setColorSchemeColors(0xffff0000,
                0xff0000ff, 0xff00ff00);
        if (listener != null) {
            swipeRefreshLayout.setOnRefreshListener(listener);
        }
        return this;
    }

    public void setRefreshing(final boolean status) {
        // Posting defers the change to the view's message queue, so it can be called from any
        // thread, including before the layout has been laid out.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(status);
            }
        });
    }
}
