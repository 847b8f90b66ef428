/*
 * Binds the item_step_list layout: a ConstraintLayout root with three ImageViews, a TextView and
 * two plain Views. bind takes the root itself as clStep rather than searching for it. It then
 * looks up the six children in a fixed order and stops at the first one missing. inflate and bind
 * are the two entry points, and each one that returns gives an instance whose fields are all
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemStepListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, so changes made through either field affect the one root view.
   */
  @NonNull
  public final ConstraintLayout clStep;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivStepType;

  @NonNull
  public final TextView tvStepName;

  /**
   * vBg and viewSelectBg are held as plain View, so only View methods can be reached through them
   * without a cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View viewSelectBg;

  public ItemStepListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clStep,
      @NonNull ImageView ivComplete, @NonNull ImageView ivNext, @NonNull ImageView ivStepType,
      @NonNull TextView tvStepName, @NonNull View vBg, @NonNull View viewSelectBg) {
    this.rootView = rootView;
    this.clStep = clStep;
    this.ivComplete = ivComplete;
    this.ivNext = ivNext;
    this.ivStepType = ivStepType;
    this.tvStepName = tvStepName;
    this.vBg = vBg;
    this.viewSelectBg = viewSelectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; with attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_step_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clStep needs no lookup because the root is reused. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, before any child is checked.
      ConstraintLayout clStep = (ConstraintLayout) rootView;

      // From here each lookup records its id first, so a break reports the first missing view. For
      // example, if iv_complete and iv_next are found but iv_step_type is not, the message names
      // iv_step_type.
      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_step_type;
      ImageView ivStepType = ViewBindings.findChildViewById(rootView, id);
      if (ivStepType == null) {
        break missingId;
      }

      id = R.id.tv_step_name;
      TextView tvStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvStepName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Typed as View, so any view class with this id is accepted.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.view_select_bg;
      View viewSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectBg == null) {
        break missingId;
      }

      // The second cast of the same root; it cannot fail once the clStep cast above has passed.
      return new ItemStepListBinding((ConstraintLayout) rootView, clStep, ivComplete, ivNext,
          ivStepType, tvStepName, vBg, viewSelectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message carries the package:type/name form of the failed
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
