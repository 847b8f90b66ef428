/*
 * Holds the root RelativeLayout of qa_griditem_layout plus five of its child views, so callers can
 * reach them without repeated findViewById calls. Both inflate overloads end in bind. bind looks
 * up every child by ID in a fixed order and builds the binding only when all five are found.
 * Otherwise it throws with the name of the first ID it could not find. Every field is final and is
 * set once, in the constructor.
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

public final class QaGriditemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Typed as a plain View, unlike the other children. A caller that needs layout-specific methods
   * must cast it first.
   */
  @NonNull
  public final View lay_1;

  @NonNull
  public final RelativeLayout laySelect;

  @NonNull
  public final ImageView play;

  public QaGriditemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgSelect, @NonNull View lay_1, @NonNull RelativeLayout laySelect,
      @NonNull ImageView play) {
    this.rootView = rootView;
    this.img = img;
    this.imgSelect = imgSelect;
    this.lay_1 = lay_1;
    this.laySelect = laySelect;
    this.play = play;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaGriditemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false here, so it uses parent only for layout parameters, and
   * attaching is left to addView. A true attachToParent therefore requires a non-null parent.
   */
  @NonNull
  public static QaGriditemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_griditem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaGriditemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup, so after a break id still holds the view that was
    // missing. For example, if img and imgSelect are found but lay_1 is not, the message names
    // lay_1.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.lay_1;
      View lay_1 = ViewBindings.findChildViewById(rootView, id);
      if (lay_1 == null) {
        break missingId;
      }

      id = R.id.lay_select;
      RelativeLayout laySelect = ViewBindings.findChildViewById(rootView, id);
      if (laySelect == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new QaGriditemLayoutBinding((RelativeLayout) rootView, img, imgSelect, lay_1,
          laySelect, play);
    }
    // getResourceName turns the integer ID into its readable resource name for the message.
    // Throwing means a caller never receives a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
