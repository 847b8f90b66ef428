/*
 * Binds the activity_task_complete_detail layout: a LinearLayout root holding an included header,
 * a CommentInputView, a SwipeRefreshLayout, a RecyclerView and a plain View. inflate builds the
 * tree and hands it to bind. bind finds each child by id and wraps the header in its own
 * LayoutHeaderViewBinding. If a view is missing, bind throws and names the first missing id rather
 * than return a partial binding.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.classmanage.customer.CommentInputView;

public final class ActivityTaskCompleteDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is a nested binding over the included header layout rather than a raw view; the
   * header's children are reached through this object.
   */
  @NonNull
  public final LayoutHeaderViewBinding header;

  @NonNull
  public final CommentInputView inputView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View view;

  public ActivityTaskCompleteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderViewBinding header,
      @NonNull CommentInputView inputView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull View view) {
    this.rootView = rootView;
    this.header = header;
    this.inputView = inputView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCompleteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCompleteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so here the parent only supplies layout parameters. If
    // attachToParent is true and parent is null, the call to addView fails.
    View root = inflater.inflate(R.layout.activity_task_complete_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCompleteDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is found first and only then passed to the nested bind. Any exception that
      // bind throws is not caught here, so its own missing-view error comes out unchanged rather
      // than through the throw below.
      LayoutHeaderViewBinding binding_header = LayoutHeaderViewBinding.bind(header);

      id = R.id.input_view;
      CommentInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type causes a
      // ClassCastException.
      return new ActivityTaskCompleteDetailBinding((LinearLayout) rootView, binding_header,
          inputView, refreshLayout, rv, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
