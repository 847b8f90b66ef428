/*
 * Binds the item_step_list_index layout: a FrameLayout root holding two parallel groups named
 * default and enlarge, each with a ConstraintLayout, an ImageView, a TextView and a plain View.
 * bind looks up all eight children, taking default before enlarge for each kind, and builds the
 * instance only when every one is present. So both groups always exist in a bound instance.
 * inflate creates the view tree and passes its root to bind.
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

public final class ItemStepListIndexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * clDefault and clEnlarge are two separate containers; this class only holds them and sets
   * nothing on either.
   */
  @NonNull
  public final ConstraintLayout clDefault;

  @NonNull
  public final ConstraintLayout clEnlarge;

  @NonNull
  public final ImageView ivIndexDefault;

  @NonNull
  public final ImageView ivIndexEnlarge;

  @NonNull
  public final TextView tvIndexDefault;

  @NonNull
  public final TextView tvIndexEnlarge;

  /**
   * viewRightDefault and viewRightEnlarge are typed View, so the lookups accept any view class for
   * their ids.
   */
  @NonNull
  public final View viewRightDefault;

  @NonNull
  public final View viewRightEnlarge;

  /**
   * Stores the eight children without checks; bind is what ensures that each one came from the
   * layout.
   */
  public ItemStepListIndexBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDefault, @NonNull ConstraintLayout clEnlarge,
      @NonNull ImageView ivIndexDefault, @NonNull ImageView ivIndexEnlarge,
      @NonNull TextView tvIndexDefault, @NonNull TextView tvIndexEnlarge,
      @NonNull View viewRightDefault, @NonNull View viewRightEnlarge) {
    this.rootView = rootView;
    this.clDefault = clDefault;
    this.clEnlarge = clEnlarge;
    this.ivIndexDefault = ivIndexDefault;
    this.ivIndexEnlarge = ivIndexEnlarge;
    this.tvIndexDefault = tvIndexDefault;
    this.tvIndexEnlarge = tvIndexEnlarge;
    this.viewRightDefault = viewRightDefault;
    this.viewRightEnlarge = viewRightEnlarge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepListIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepListIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; with attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_step_list_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepListIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported when several are missing. With both
    // cl_default and iv_index_enlarge absent, the break happens at cl_default, and only that id
    // appears in the message.
    missingId: {
      id = R.id.cl_default;
      ConstraintLayout clDefault = ViewBindings.findChildViewById(rootView, id);
      if (clDefault == null) {
        break missingId;
      }

      id = R.id.cl_enlarge;
      ConstraintLayout clEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (clEnlarge == null) {
        break missingId;
      }

      id = R.id.iv_index_default;
      ImageView ivIndexDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexDefault == null) {
        break missingId;
      }

      id = R.id.iv_index_enlarge;
      ImageView ivIndexEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexEnlarge == null) {
        break missingId;
      }

      id = R.id.tv_index_default;
      TextView tvIndexDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexDefault == null) {
        break missingId;
      }

      id = R.id.tv_index_enlarge;
      TextView tvIndexEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexEnlarge == null) {
        break missingId;
      }

      id = R.id.view_right_default;
      // Typed as View, so this lookup succeeds for a view of any class with this id.
      View viewRightDefault = ViewBindings.findChildViewById(rootView, id);
      if (viewRightDefault == null) {
        break missingId;
      }

      id = R.id.view_right_enlarge;
      View viewRightEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (viewRightEnlarge == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all eight lookups
      // have passed.
      return new ItemStepListIndexBinding((FrameLayout) rootView, clDefault, clEnlarge,
          ivIndexDefault, ivIndexEnlarge, tvIndexDefault, tvIndexEnlarge, viewRightDefault,
          viewRightEnlarge);
    }
    // Reached only through a break; getResourceName turns the failed id into its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
