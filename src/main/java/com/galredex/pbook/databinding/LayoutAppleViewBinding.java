/*
 * Binds the apple view layout: a LinearLayout root holding one ImageView found by id. inflate
 * creates the root, can add it to a parent, and passes it to bind, which resolves the child or
 * throws naming the missing id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutAppleViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView appleImage;

  public LayoutAppleViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView appleImage) {
    this.rootView = rootView;
    this.appleImage = appleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for the root's layout params and
    // returns the root itself; the addView call below does the attaching.
    View root = inflater.inflate(R.layout.layout_apple_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppleViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break means the lookup failed, and id still holds the id that
    // was not found, which the error message reports.
    missingId: {
      id = R.id.iv;
      ImageView appleImage = ViewBindings.findChildViewById(rootView, id);
      if (appleImage == null) {
        break missingId;
      }

      return new LayoutAppleViewBinding((LinearLayout) rootView, appleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
