/*
 * Wraps the item_upload_record layout in a holder for its root ConstraintLayout, an image and two
 * text views. Inflation always goes through bind, which casts the root and then finds iv_home,
 * tv_date and tv_status in that order. A null lookup breaks out to a NullPointerException that
 * names the missing id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemUploadRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Refers to the root itself, the same object as root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundImageView homeImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  public ItemUploadRecordBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull RoundImageView homeImage,
      @NonNull TextView dateText, @NonNull TextView statusText) {
    this.root = root;
    this.layout = layout;
    this.homeImage = homeImage;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so the value passed to bind is always the
    // inflated item view; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_upload_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is assigned, so a root of another type throws ClassCastException
      // here and never reaches the id-based error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_home;
      // The view with id iv_home must be a RoundImageView for this assignment to succeed.
      RoundImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemUploadRecordBinding((ConstraintLayout) rootView, layout, homeImage, dateText,
          statusText);
    }
    // Turns the failing id, for example tv_status, into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
