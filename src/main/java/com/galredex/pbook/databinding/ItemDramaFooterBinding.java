/*
 * Binds the item_drama_footer layout by keeping its LinearLayout root and the ll_prompt
 * LinearLayout beneath it. The binding comes either from inflating the layout or from wrapping an
 * existing tree through bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.item_drama_footer.
 */
public final class ItemDramaFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrompt;

  public ItemDramaFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPrompt) {
    this.rootView = rootView;
    this.llPrompt = llPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attaching waits for the check below.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_drama_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaFooterBinding bind(@NonNull View rootView) {
    int id;
    // With only ll_prompt to find, the id can only ever name that view. If it is absent, the block
    // is left and a NullPointerException naming it is thrown.
    missingId: {
      id = R.id.ll_prompt;
      LinearLayout llPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llPrompt == null) {
        break missingId;
      }

      return new ItemDramaFooterBinding((LinearLayout) rootView, llPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
