/*
 * Binds the item_profile_picture layout: a RelativeLayout root around one RoundImageView. bind
 * needs only the iv child; the root serves as both rootView and lay.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemProfilePictureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView iv;

  /**
   * Same RelativeLayout as rootView, taken from the cast in bind.
   */
  @NonNull
  public final RelativeLayout lay;

  public ItemProfilePictureBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView iv,
      @NonNull RelativeLayout lay) {
    this.rootView = rootView;
    this.iv = iv;
    this.lay = lay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePictureBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the only way to reach the error path is a missing R.id.iv.
    missingId: {
      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this throws ClassCastException after iv was found.
      RelativeLayout lay = (RelativeLayout) rootView;

      return new ItemProfilePictureBinding((RelativeLayout) rootView, iv, lay);
    }
    // Reached only when iv is absent, so the message always names R.id.iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
