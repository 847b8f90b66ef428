/*
 * Binds item_drama_pic by holding its LinearLayout root and a single RoundImageView child found by
 * id. inflate produces the tree, and bind resolves the child and refuses to build a binding
 * without it.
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
import com.galredex.pbook.customer.RoundImageView;

/**
 * Binding for R.layout.item_drama_pic.
 */
public final class ItemDramaPicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView iv;

  public ItemDramaPicBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drama_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      // The lookup result is typed by this RoundImageView local, so a view of another class under
      // this id would throw ClassCastException on assignment.
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Reached only when iv was found; the root must be a LinearLayout or the cast throws.
      return new ItemDramaPicBinding((LinearLayout) rootView, iv);
    }
    // Turns the int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
