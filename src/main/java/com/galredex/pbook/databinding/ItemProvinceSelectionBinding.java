/*
 * Binds item_province_selection, a layout whose root is a single TextView with no children to look
 * up. rootView and provinceText are one and the same object.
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

public final class ItemProvinceSelectionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Identical to rootView; bind passes the same cast view for both arguments.
   */
  @NonNull
  public final TextView provinceText;

  public ItemProvinceSelectionBinding(@NonNull TextView rootView, @NonNull TextView provinceText) {
    this.rootView = rootView;
    this.provinceText = provinceText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_province_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceSelectionBinding bind(@NonNull View rootView) {
    // Rejects a null root with its own NullPointerException message, before any cast; no id lookup
    // is done, so there is no missing-id path here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view.
    TextView textView = (TextView) rootView;
    return new ItemProvinceSelectionBinding(textView, textView);
  }
}
