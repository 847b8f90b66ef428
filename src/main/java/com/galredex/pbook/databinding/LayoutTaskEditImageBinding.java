/*
 * Holds references to the views of the layout_task_edit_image layout, a RelativeLayout with two
 * required children. The inflate overloads create the tree and pass it to bind, and bind can also
 * wrap an existing view. bind checks iv and then iv_delete, and throws naming whichever is missing
 * first.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class LayoutTaskEditImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivDelete;

  /**
   * The same object as rootView, since bind assigns both from one cast.
   */
  @NonNull
  public final RelativeLayout root;

  public LayoutTaskEditImageBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView iv,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching is handled by hand below, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_task_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskEditImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // This cast runs after both lookups succeed, so a root that is not a RelativeLayout surfaces
      // as a ClassCastException only then.
      RelativeLayout root = (RelativeLayout) rootView;

      return new LayoutTaskEditImageBinding((RelativeLayout) rootView, iv, ivDelete, root);
    }
    // id still holds the failed lookup's value, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
