/*
 * Binds the item_student_message layout: a ConstraintLayout root with an ImageView, a
 * RoundImageView from the app's customer package and two TextViews. bind resolves the four child
 * ids in a fixed order and fails on the first one missing. inflate creates the tree and passes its
 * root to bind. A bound instance keeps the same four view objects in its final fields.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemStudentMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  /**
   * Typed as RoundImageView, so the view found for iv_student_header must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivStudentHeader;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentReply;

  /**
   * Stores the views without checks; bind is the path that makes sure each one was found under the
   * root.
   */
  public ItemStudentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull RoundImageView ivStudentHeader, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentReply) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivStudentHeader = ivStudentHeader;
    this.tvStudentName = tvStudentName;
    this.tvStudentReply = tvStudentReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; with attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_student_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so a break leaves id on the first missing view.
    // For example, if iv_1 is found but iv_student_header is not, the message names
    // iv_student_header and tv_student_name is never looked up.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_student_header;
      RoundImageView ivStudentHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentHeader == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_reply;
      TextView tvStudentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentReply == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups have succeeded.
      return new ItemStudentMessageBinding((ConstraintLayout) rootView, iv1, ivStudentHeader,
          tvStudentName, tvStudentReply);
    }
    // Reached only through a break; the resource name in the message comes from the id left by the
    // last lookup that ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
