/*
 * Binds the empty_list_layout layout, whose root is a LinearLayout, to an ImageView, an inner
 * LinearLayout and a TextView. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up img1, nonelay and txt1 in that order. The first lookup that returns null makes
 * bind throw NullPointerException with that ID's resource name, so every field of a built instance
 * is non-null.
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

public final class EmptyListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  /**
   * Filled from R.id.nonelay. Since findChildViewById searches only below rootView, nonelay must
   * be a descendant, and the root keeping that ID itself would fail the lookup.
   */
  @NonNull
  public final LinearLayout noneLayout;

  @NonNull
  public final TextView text1;

  public EmptyListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull LinearLayout noneLayout, @NonNull TextView text1) {
    this.rootView = rootView;
    this.image1 = image1;
    this.noneLayout = noneLayout;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root, never parent; attaching
    // is left to the if below.
    View root = inflater.inflate(R.layout.empty_list_layout, parent, false);
    // When this flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Field and ID names differ here: image1 comes from img1 and text1 from txt1. When more than
    // one is missing, the message names the first in this order.
    missingId: {
      id = R.id.img1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.nonelay;
      LinearLayout noneLayout = ViewBindings.findChildViewById(rootView, id);
      if (noneLayout == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new EmptyListLayoutBinding((LinearLayout) rootView, image1, noneLayout, text1);
    }
    // getResourceName yields the package:id/entry form, for example ending in id/txt1 when only
    // the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
