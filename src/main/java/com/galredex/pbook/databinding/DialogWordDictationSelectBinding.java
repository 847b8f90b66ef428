/*
 * Binds the dialog_word_dictation_select layout, whose root is a LinearLayout, to an ImageView,
 * three TextViews and a plain View. Each inflate overload inflates the layout and hands the root
 * to bind. bind checks iv_close, tv3, tv_review, tv_today and v_bg in that order and throws
 * NullPointerException naming the first one not found, so the constructor only receives views that
 * exist.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class DialogWordDictationSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Filled from R.id.tv3, not from an ID matching the field name; changing the ID in the layout
   * means changing the lookup in bind.
   */
  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvToday;

  /**
   * A plain View, so the view under v_bg may be of any type.
   */
  @NonNull
  public final View vBg;

  public DialogWordDictationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView text3, @NonNull TextView tvReview,
      @NonNull TextView tvToday, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.text3 = text3;
    this.tvReview = tvReview;
    this.tvToday = tvToday;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordDictationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller decides where the root goes and how large it is.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordDictationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns the layout's root even when a parent is passed;
    // attaching follows only if asked for.
    View root = inflater.inflate(R.layout.dialog_word_dictation_select, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordDictationSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of the checks decides which ID is reported. With tv_review and v_bg both missing,
    // the block is left at tv_review and the message names it.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root given to bind has another
      // type.
      return new DialogWordDictationSelectBinding((LinearLayout) rootView, ivClose, text3, tvReview,
          tvToday, vBg);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
