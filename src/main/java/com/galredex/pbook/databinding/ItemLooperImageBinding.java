/*
 * Binds the item_looper_image layout, whose root is a RelativeLayout holding an image and a
 * RelativeLayout. inflate creates the tree and passes it to bind, which finds both children or
 * throws for the first missing one.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemLooperImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView looperImage;

  @NonNull
  public final RelativeLayout coverLayout;

  /**
   * Stores references without checks, and bind is what ensures they are non-null.
   */
  public ItemLooperImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView looperImage,
      @NonNull RelativeLayout coverLayout) {
    this.rootView = rootView;
    this.looperImage = looperImage;
    this.coverLayout = coverLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLooperImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLooperImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_looper_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLooperImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // No root cast happens first here, so a missing child is reported even if the root is not a
    // RelativeLayout.
    missingId: {
      id = R.id.looper_image;
      ImageView looperImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (looperImage == null) {
        break missingId;
      }

      id = R.id.vg_cover;
      // A view at vg_cover of another class throws ClassCastException instead of the missing-view
      // message.
      RelativeLayout coverLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      // The root cast runs last, after both lookups succeed.
      return new ItemLooperImageBinding((RelativeLayout) rootView, looperImage, coverLayout);
    }
    // If looper_image is absent, vg_cover is never searched and the message names looper_image's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
