/*
 * Binds the item_number layout: a LinearLayout root with a single number_text TextView. inflate
 * builds the tree and passes it to bind, which resolves that TextView or throws.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.item_number.
 */
public final class ItemNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView numberText;

  public ItemNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attaching follows below when requested,
    // with a non-null parent.
    View root = inflater.inflate(R.layout.item_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberBinding bind(@NonNull View rootView) {
    int id;
    // number_text is the only lookup, so a break here always reports that id. The root is then
    // cast to LinearLayout, which throws ClassCastException for any other root type.
    missingId: {
      id = R.id.number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      return new ItemNumberBinding((LinearLayout) rootView, numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
