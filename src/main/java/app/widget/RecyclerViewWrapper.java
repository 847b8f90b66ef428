/*
 * Configures a RecyclerView through chainable calls: a vertical divider, a grid layout, a
 * horizontal or vertical linear layout, and an inflated empty-state view with custom text. Each
 * layout setter also turns off change animations on the item animator, so updating an item does
 * not cross-fade it.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;

import app.ui.RecyclerViewUtils;

public class RecyclerViewWrapper {
    public Context context;
    public RecyclerView recyclerView;

    public RecyclerViewWrapper(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public View createEmptyView(Activity activity ,String emptyText) {
        // Inflates against the list's parent to get its layout params, but with attachToRoot
        // false, so attaching the returned view is left to the caller.
        View view = activity.getLayoutInflater().inflate(R.layout.empty_list_layout,
                (ViewGroup) recyclerView.getParent(), false);
        TextView tvEmpty = view.findViewById(R.id.txt1);
        // A layout without a txt1 view still returns the inflated view, keeping its default text.
        if (tvEmpty != null) {
            tvEmpty.setText(emptyText);
        }
        return view;
    }

    public RecyclerViewWrapper setupDivider() {
        RecyclerViewUtils.addDivider(recyclerView, DividerItemDecoration.VERTICAL);
        return this;
    }

    public RecyclerViewWrapper setGridLayout(int spanCount) {
        // A fresh DefaultItemAnimator is installed first, so the cast below succeeds.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(
                context, spanCount));
        ((DefaultItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        return this;
    }

    public RecyclerViewWrapper setHorizontalLayout() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        return this;
    }

    public RecyclerViewWrapper setLinearLayout() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((DefaultItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        return this;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
