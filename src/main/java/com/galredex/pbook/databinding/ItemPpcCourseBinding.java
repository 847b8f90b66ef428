/*
 * Holds the views of one item_ppc_course row: a ConstraintLayout root, a RoundImageView cover and
 * three texts for description, name and status. inflate creates the view tree and passes it to
 * bind, and bind fills the constructor from four id lookups done in order. If the first missing id
 * is found, construction stops there with a NullPointerException that names it. The binding keeps
 * references only and holds no other state.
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

public final class ItemPpcCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the custom RoundImageView; the generic lookup in bind casts to this type, so a view
   * of a different class under this id throws ClassCastException.
   */
  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView statusView;

  public ItemPpcCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull TextView descView, @NonNull TextView nameView,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.descView = descView;
    this.nameView = nameView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPpcCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload always leaves the view detached, because it passes a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPpcCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the inflater never attaches;
    // attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ppc_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpcCourseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: iv_course, tv_course_desc, tv_course_name, tv_status. id
    // tracks the current lookup so the error path can report it.
    missingId: {
      id = R.id.iv_course;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast only here, after all four children were found, so a root of the wrong
      // type shows up as ClassCastException rather than as a missing-id error.
      return new ItemPpcCourseBinding((ConstraintLayout) rootView, coverImage, descView, nameView,
          statusView);
    }
    // Example: with the cover and description present but tv_course_name absent, id holds
    // R.id.tv_course_name and tv_status is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
