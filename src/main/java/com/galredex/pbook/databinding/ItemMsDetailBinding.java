/*
 * Holds typed references to the views of the item_ms_detail layout, whose root is a
 * ConstraintLayout. inflate builds the layout, optionally adds it to a parent and passes the root
 * to bind, which can also be called on an already inflated view. bind resolves each child by ID in
 * alphabetical field order and throws a NullPointerException naming the first one it cannot find.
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

public final class ItemMsDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView buttonOne;

  @NonNull
  public final TextView buttonThree;

  @NonNull
  public final TextView buttonTwo;

  /**
   * Same object as rootView, because bind takes both from the one root.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Takes the fifteen references as given without checking them, so a direct caller must supply
   * non-null views; bind does this.
   */
  public ItemMsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView buttonOne, @NonNull TextView buttonThree, @NonNull TextView buttonTwo,
      @NonNull ConstraintLayout content, @NonNull ImageView ivLock, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull ImageView ivTwo, @NonNull TextView tvName,
      @NonNull TextView tvOne, @NonNull TextView tvScore, @NonNull TextView tvThree,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.bg = bg;
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.content = content;
    this.ivLock = ivLock;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvScore = tvScore;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below so that the inflater
    // returns the layout root, not the parent, for bind.
    View root = inflater.inflate(R.layout.item_ms_detail, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.button_one;
      // The type is inferred from the variable, so a view with this ID that is not a TextView
      // throws ClassCastException.
      TextView buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_three;
      TextView buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.button_two;
      TextView buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      // The root cast comes after four lookups, so if bg or a button is missing, the missing-view
      // error is raised before any ClassCastException from a root of the wrong type.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. rootView is cast again for the root
      // field, which is the same object as content.
      return new ItemMsDetailBinding((ConstraintLayout) rootView, bg, buttonOne, buttonThree,
          buttonTwo, content, ivLock, ivOne, ivThree, ivTwo, tvName, tvOne, tvScore, tvThree,
          tvTwo);
    }
    // For example, if iv_three is absent, the lookups through iv_one have passed, id equals
    // R.id.iv_three, and the message ends with the full resource name in package:id/iv_three form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
