/*
 * Gives typed access to the scan screen's views from R.layout.activity_scan. inflate builds the
 * view tree and hands the root to bind, which finds five required children by ID in a fixed order.
 * bind then passes them, with the root, to the constructor. The fields are final, so a binding
 * always reflects the tree it was made from. A LinearLayout root is required, since bind casts to
 * it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView albumButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView flashlightButton;

  @NonNull
  public final RelativeLayout relativeLayout;

  public ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumButton,
      @NonNull ImageView closeButton, @NonNull FrameLayout containerLayout,
      @NonNull ImageView flashlightButton, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.albumButton = albumButton;
    this.closeButton = closeButton;
    this.containerLayout = containerLayout;
    this.flashlightButton = flashlightButton;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller places getRoot wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and is added by addView only when asked, so bind always gets
    // the layout root and not the parent. Passing attachToParent as true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id left on the view
    // that was not found. For example, if album and close exist but fl_my_container does not, the
    // message names fl_my_container and flashlight is never searched.
    missingId: {
      id = R.id.album;
      ImageView albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fl_my_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.flashlight;
      ImageView flashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashlightButton == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when every child was found.
      return new ActivityScanBinding((LinearLayout) rootView, albumButton, closeButton,
          containerLayout, flashlightButton, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by throwing NullPointerException with the resource name, never
    // by returning a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
