/*
 * Binds the set-plan layout, a ConstraintLayout root with two images, two text views and a plain
 * view v1, to typed fields. Both inflate paths end in bind, which tries five ids in a fixed order.
 * It stops at the first one not found and throws a NullPointerException that names it. The
 * constructor can also be called directly, in which case nothing is checked.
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
import com.galredex.pbook.customer.RoundImageView;

public final class LayoutSetPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView29;

  /**
   * Looked up with the RoundImageView type, so the view under this id must be that class or a
   * subclass. The generic result of findChildViewById is cast on assignment, and a different type
   * throws ClassCastException.
   */
  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView tvSet;

  /**
   * Typed only as View, so any view class under the v1 id is accepted.
   */
  @NonNull
  public final View v1;

  public LayoutSetPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView29,
      @NonNull RoundImageView iv, @NonNull TextView textView38, @NonNull TextView tvSet,
      @NonNull View v1) {
    this.rootView = rootView;
    this.imageView29 = imageView29;
    this.iv = iv;
    this.textView38 = textView38;
    this.tvSet = tvSet;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root rather than the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_set_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the root must be a ConstraintLayout for this cast.
      return new LayoutSetPlanBinding((ConstraintLayout) rootView, imageView29, iv, textView38,
          tvSet, v1);
    }
    // id holds whichever of the five ids failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
