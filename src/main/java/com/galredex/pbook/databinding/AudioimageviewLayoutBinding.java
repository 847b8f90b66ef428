/*
 * Binds the audioimageview_layout layout, a LinearLayout root that must contain one ImageView
 * under the img id. inflate builds the tree and calls bind. bind returns the binding, or throws
 * with the resource name if the image view is absent.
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

public final class AudioimageviewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  public AudioimageviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioimageviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no container LayoutParams until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioimageviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root. Attaching is done afterwards
    // via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.audioimageview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioimageviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.img;
      // A view under this id that is not an ImageView throws ClassCastException here, not the
      // missing-view exception below.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new AudioimageviewLayoutBinding((LinearLayout) rootView, img);
    }
    // The only id that can reach here is img, expanded to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
