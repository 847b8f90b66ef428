/*
 * Binds item_rc_option, whose whole layout is one TextView. rootView and optionText refer to that
 * single view.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

public final class ItemRcOptionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView; bind passes the one cast view twice.
   */
  @NonNull
  public final TextView optionText;

  public ItemRcOptionBinding(@NonNull TextView rootView, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the two steps separate; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rc_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcOptionBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; there are no child ids, so no
    // resource-name error can occur.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view.
    TextView textView = (TextView) rootView;
    return new ItemRcOptionBinding(textView, textView);
  }
}
