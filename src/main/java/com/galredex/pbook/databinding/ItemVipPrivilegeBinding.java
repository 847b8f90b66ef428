/*
 * Wraps item_vip_privilege, a RelativeLayout root holding an image and two text views. bind finds
 * iv, tv_bottom and tv_hint in that order, builds the holder only when all three exist, and
 * otherwise throws a NullPointerException naming the first missing id. Both inflate overloads end
 * in bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemVipPrivilegeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView hintText;

  public ItemVipPrivilegeBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView,
      @NonNull TextView bottomText, @NonNull TextView hintText) {
    this.root = root;
    this.imageView = imageView;
    this.bottomText = bottomText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item view itself is returned; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with id iv must be an ImageView or a subclass, or the assignment fails with
      // ClassCastException.
      id = R.id.iv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new ItemVipPrivilegeBinding((RelativeLayout) rootView, imageView, bottomText,
          hintText);
    }
    // id is the last id assigned, i.e. the lookup that broke out, for example tv_hint if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
