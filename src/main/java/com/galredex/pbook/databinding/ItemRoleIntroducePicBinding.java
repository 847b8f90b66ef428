/*
 * Binds the item_role_introduce_pic layout: a LinearLayout root with one RoundImageView child.
 * inflate inflates the layout without attaching, optionally adds it to the given parent, and
 * passes the root to bind. bind looks up the avatar view and builds the binding.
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

public final class ItemRoleIntroducePicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView roleAvatar;

  public ItemRoleIntroducePicBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView roleAvatar) {
    this.rootView = rootView;
    this.roleAvatar = roleAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleIntroducePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleIntroducePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_role_introduce_pic, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleIntroducePicBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure here always reports iv_role_avatar.
    missingId: {
      id = R.id.iv_role_avatar;
      RoundImageView roleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roleAvatar == null) {
        break missingId;
      }

      // The root cast runs only after the child was found; a non-LinearLayout root then throws
      // ClassCastException.
      return new ItemRoleIntroducePicBinding((LinearLayout) rootView, roleAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
