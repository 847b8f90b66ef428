/*
 * Binds video_thumb_item_layout, a LinearLayout root with a single ImageView child, thumb. inflate
 * creates the tree and hands it to bind. bind checks the one id and returns the binding or throws
 * with that id's resource name.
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

public final class VideoThumbItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView thumb;

  public VideoThumbItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attaching stays under the caller's flag. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.video_thumb_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // With one child, id can only be R.id.thumb when the block is left by break.
    missingId: {
      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VideoThumbItemLayoutBinding((LinearLayout) rootView, thumb);
    }
    // Reached only on break. The message names the id, ending in id/thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
