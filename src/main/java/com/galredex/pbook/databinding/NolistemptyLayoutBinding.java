/*
 * Turns the nolistempty_layout layout into a typed reference to its single looked-up child,
 * text_tip_info, plus its LinearLayout root.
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

public final class NolistemptyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textTipInfo;

  public NolistemptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NolistemptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NolistemptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nolistempty_layout, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent; the inflate
    // call itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NolistemptyLayoutBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block. The id is looked up once, and a null result throws
    // at once with the full resource name from getResourceName.
    int id = R.id.text_tip_info;
    TextView textTipInfo = ViewBindings.findChildViewById(rootView, id);
    if (textTipInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
    // even when text_tip_info is present.
    return new NolistemptyLayoutBinding((LinearLayout) rootView, textTipInfo);
  }
}
