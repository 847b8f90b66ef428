/*
 * Binds the ilr_view_live_message content, which is attached straight into a caller's container,
 * so that container serves as the binding root. inflate adds the content to parent and then binds
 * parent itself. bind finds a FlyView and a LimitSizeRecyclerView in turn, stopping at the first
 * one missing and reporting its id.
 */
package com.aliyun.auibarrage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.aliinteraction.core.base.LimitSizeRecyclerView;
import com.aliyun.auibarrage.FlyView;
import com.aliyun.auibarrage.R;

public final class IlrViewLiveMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlyView messageFlyView;

  @NonNull
  public final LimitSizeRecyclerView messageRecyclerView;

  private IlrViewLiveMessageBinding(@NonNull View rootView, @NonNull FlyView messageFlyView,
      @NonNull LimitSizeRecyclerView messageRecyclerView) {
    this.rootView = rootView;
    this.messageFlyView = messageFlyView;
    this.messageRecyclerView = messageRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IlrViewLiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be skipped: the content is attached to it and it becomes the root given to
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children are looked up under parent.
    inflater.inflate(R.layout.ilr_view_live_message, parent);
    return bind(parent);
  }

  @NonNull
  public static IlrViewLiveMessageBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was not found.
    int id;
    missingId: {
      id = R.id.message_fly_view;
      FlyView messageFlyView = ViewBindings.findChildViewById(rootView, id);
      if (messageFlyView == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so the error names the view that failed: a present
      // fly view but absent recycler view reports message_recycler_view.
      id = R.id.message_recycler_view;
      LimitSizeRecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      // The root stays a plain View, so no cast is needed here.
      return new IlrViewLiveMessageBinding(rootView, messageFlyView, messageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
