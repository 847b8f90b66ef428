/*
 * Holds references into the layout_header_view tree: a RelativeLayout root with two ImageViews and
 * two TextViews. bind looks up back, iv_back, title and tv_title under the given root and throws
 * if any is absent, so bind returns an instance only when all four were found. The inflate
 * overloads inflate the layout and hand its root to bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.layout_header_view.
 */
public final class LayoutHeaderViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitle;

  public LayoutHeaderViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivBack, @NonNull TextView title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.ivBack = ivBack;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_view, parent, false);
    // The root is added by hand after being inflated detached, so the binding is built for the new
    // root; attaching during inflate would return the parent view instead. parent must be non-null
    // on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back and iv_back are looked up as separate ids, so the layout must contain both; the same
      // holds for title and tv_title.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutHeaderViewBinding((RelativeLayout) rootView, back, ivBack, title, tvTitle);
    }
    // Only reached by a break, when id holds the missing view's id; getResourceName turns it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
