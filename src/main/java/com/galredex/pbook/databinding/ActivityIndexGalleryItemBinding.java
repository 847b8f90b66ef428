/*
 * Binds the activity_index_gallery_item layout, whose RelativeLayout root holds an ImageView and a
 * TextView, to typed fields. inflate builds the layout, attaches it to parent only when asked, and
 * passes the root to bind. bind checks the image id first, then the text id, and throws with the
 * name of the first one absent.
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

public final class ActivityIndexGalleryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView idIndexGalleryItemImage;

  @NonNull
  public final TextView idIndexGalleryItemText;

  public ActivityIndexGalleryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idIndexGalleryItemImage, @NonNull TextView idIndexGalleryItemText) {
    this.rootView = rootView;
    this.idIndexGalleryItemImage = idIndexGalleryItemImage;
    this.idIndexGalleryItemText = idIndexGalleryItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container. The three-argument form with
    // attachToParent false lets parent supply them while leaving attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_index_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexGalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_index_gallery_item_image;
      ImageView idIndexGalleryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (idIndexGalleryItemImage == null) {
        break missingId;
      }

      id = R.id.id_index_gallery_item_text;
      TextView idIndexGalleryItemText = ViewBindings.findChildViewById(rootView, id);
      if (idIndexGalleryItemText == null) {
        break missingId;
      }

      // Both lookups passed, and the cast requires a RelativeLayout root. Example: if only
      // id_index_gallery_item_text is missing, the first check passes and the exception names that
      // text id.
      return new ActivityIndexGalleryItemBinding((RelativeLayout) rootView, idIndexGalleryItemImage,
          idIndexGalleryItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
