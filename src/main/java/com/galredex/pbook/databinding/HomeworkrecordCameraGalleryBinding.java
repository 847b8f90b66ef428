/*
 * Binds the homeworkrecord_camera_gallery layout, whose RelativeLayout root holds a ViewPager, a
 * TextView and an ImageView under the ids c, h and k. inflate creates the view tree and always
 * finishes in bind. bind resolves the three ids in that order and returns a binding with all three
 * set, or throws with the resource name of the first one absent.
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
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.homeworkrecord_camera_gallery.
 */
public final class HomeworkrecordCameraGalleryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager c;

  @NonNull
  public final TextView h;

  @NonNull
  public final ImageView k;

  public HomeworkrecordCameraGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager c,
      @NonNull TextView h, @NonNull ImageView k) {
    this.rootView = rootView;
    this.c = c;
    this.h = h;
    this.k = k;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkrecordCameraGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkrecordCameraGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build LayoutParams for the root. addView attaches it when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.homeworkrecord_camera_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkrecordCameraGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run c, h, k. The view types are enforced at the assignments, so a view of another
    // class under one of these ids throws ClassCastException rather than being skipped.
    missingId: {
      id = R.id.c;
      ViewPager c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.k;
      ImageView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      // Needs a RelativeLayout root.
      return new HomeworkrecordCameraGalleryBinding((RelativeLayout) rootView, c, h, k);
    }
    // The message carries the resource name of whichever of c, h or k was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
