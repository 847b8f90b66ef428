/*
 * Binds the activity_mycertificate_photo_crosscreen_layout screen to typed fields: four images, a
 * RelativeLayout container and a PhotoView from com.bm.library, under a LinearLayout root. Both
 * inflate methods pass their root to bind. bind resolves six ids in order and constructs the
 * binding only if all six are found. The root is stored twice, as rootView and as rootContainer.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.galredex.pbook.R;

public final class ActivityMycertificatePhotoCrosscreenLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field names differ from the ids: image1 to image4 come from R.id.img1 to R.id.img4, and
   * photoContainer comes from R.id.lay1.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final RelativeLayout photoContainer;

  @NonNull
  public final PhotoView photoView;

  /**
   * The same object as rootView, because bind casts the root once for each field.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Stores the views without checks; only bind confirms that each view exists.
   */
  public ActivityMycertificatePhotoCrosscreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull RelativeLayout photoContainer,
      @NonNull PhotoView photoView, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.photoContainer = photoContainer;
    this.photoView = photoView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMycertificatePhotoCrosscreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycertificatePhotoCrosscreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while attaching is left to addView. A
    // true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mycertificate_photo_crosscreen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMycertificatePhotoCrosscreenLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it runs, so a break leaves the failing id behind. For example, if
    // img3 is absent, id is R.id.img3 and the lay1 and photoview lookups never run.
    missingId: {
      id = R.id.img1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.lay1;
      RelativeLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root cast runs after all six lookups, so a missing id is reported first. A root that
      // is not a LinearLayout then throws ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ActivityMycertificatePhotoCrosscreenLayoutBinding((LinearLayout) rootView, image1,
          image2, image3, image4, photoContainer, photoView, rootContainer);
    }
    // getResourceName renders the id as package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
