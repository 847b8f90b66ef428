/*
 * Inflates or wraps the dialog_get_water_fertilizer layout and keeps typed references to its
 * ConstraintLayout root and five child views. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It either returns a binding with every field set or throws on
 * the first id it cannot find. Callers reach the views through the final fields, and getRoot
 * returns the root to use as the dialog's content view.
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
import com.galredex.pbook.customer.FrameAnimView;

/**
 * Binding for R.layout.dialog_get_water_fertilizer.
 */
public final class DialogGetWaterFertilizerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameAnimView animView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView fertilizerText;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView waterText;

  public DialogGetWaterFertilizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameAnimView animView, @NonNull ImageView closeButton,
      @NonNull TextView fertilizerText, @NonNull View titleBar, @NonNull TextView waterText) {
    this.rootView = rootView;
    this.animView = animView;
    this.closeButton = closeButton;
    this.fertilizerText = fertilizerText;
    this.titleBar = titleBar;
    this.waterText = waterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetWaterFertilizerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not added to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetWaterFertilizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, and the view is added by hand below, so here parent only
    // supplies layout params; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_get_water_fertilizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetWaterFertilizerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. Lookups
    // run in the order anim_view, close_button, fertilizer_text, title_bar, water_text, so only
    // the first missing one is reported.
    missingId: {
      id = R.id.anim_view;
      // The generic lookup is cast to FrameAnimView at this assignment, so a view of another type
      // under this id throws ClassCastException rather than returning null.
      FrameAnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fertilizer_text;
      TextView fertilizerText = ViewBindings.findChildViewById(rootView, id);
      if (fertilizerText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.water_text;
      TextView waterText = ViewBindings.findChildViewById(rootView, id);
      if (waterText == null) {
        break missingId;
      }

      // This line is reached only after all five lookups returned a view; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogGetWaterFertilizerBinding((ConstraintLayout) rootView, animView, closeButton,
          fertilizerText, titleBar, waterText);
    }
    // Example: if close_button is absent, id is R.id.close_button here, and the message ends in
    // id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
