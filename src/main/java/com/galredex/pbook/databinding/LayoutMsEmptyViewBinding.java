/*
 * Provides the views of layout_ms_empty_view, a FrameLayout root with an image, a ConstraintLayout
 * and a text as typed fields. inflate builds the view tree and passes it to bind, which requires
 * iv_empty, ll_empty and tv_empty to exist and throws naming the first one missing.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutMsEmptyViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * A ConstraintLayout found below the root; the root itself is the FrameLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final TextView tvEmpty;

  public LayoutMsEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout llEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the inflated FrameLayout; adding happens afterwards only
   * if attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static LayoutMsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ms_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      ConstraintLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose top element is a FrameLayout; any other root
      // type throws ClassCastException here.
      return new LayoutMsEmptyViewBinding((FrameLayout) rootView, ivEmpty, llEmpty, tvEmpty);
    }
    // The id left over from the broken-out lookup is resolved to its resource name, such as
    // package:id/tv_empty when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
