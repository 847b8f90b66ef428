/*
 * Binds the activity_fairy_message layout to typed fields for its five required child views.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up the
 * children in a fixed order and builds the binding only if every one is found; otherwise it
 * throws, naming the first id it could not find. The root must be a ConstraintLayout, and each
 * field is set once in the constructor.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.lihang.ShadowLayout;

public final class ActivityFairyMessageBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts the root view it is given to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout button;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExit;

  /**
   * Takes views that have already been found; bind is the path that checks none of them is null.
   */
  public ActivityFairyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout button, @NonNull ImageView ivBack, @NonNull ImageView ivHeader,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.button = button;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.recyclerView = recyclerView;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFairyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFairyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the value returned is the inflated view itself rather than
    // the parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_fairy_message, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFairyMessageBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button;
      ShadowLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityFairyMessageBinding((ConstraintLayout) rootView, button, ivBack, ivHeader,
          recyclerView, tvExit);
    }
    // Example: if iv_header is absent, button and iv_back were already found, so id holds
    // R.id.iv_header and the message ends with <package>:id/iv_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
