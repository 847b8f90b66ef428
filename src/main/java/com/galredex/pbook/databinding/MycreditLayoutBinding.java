/*
 * Binds mycredit_layout. inflate creates the LinearLayout tree, and bind finds its ListView,
 * TryRefreshableView and tv_points TextView by ID. It returns a binding only when all three exist
 * and otherwise throws NullPointerException with the missing view's resource name.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.TryRefreshableView;

/**
 * Binding for R.layout.mycredit_layout.
 */
public final class MycreditLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * Declared as the project's TryRefreshableView, so the refresh_view ID must resolve to that
   * class; another class would fail with ClassCastException in bind.
   */
  @NonNull
  public final TryRefreshableView refreshView;

  @NonNull
  public final TextView tvPoints;

  public MycreditLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TryRefreshableView refreshView, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshView = refreshView;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycreditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends layout parameters only. Attaching happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mycredit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycreditLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run list_view, then refresh_view, then tv_points; the first null result stops
      // binding.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      TryRefreshableView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new MycreditLayoutBinding((LinearLayout) rootView, listView, refreshView, tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
