/*
 * Wraps the item_teacher_message layout, whose root is a ConstraintLayout holding a header
 * RoundImageView and a name TextView, an ImageView, a LinearLayout with a RoundImageView, an
 * OptionsView and a SpanTextView. inflate builds the layout, attaches it only when asked, and
 * passes it to bind. bind resolves each child by id in a set order, and the constructor runs only
 * if all of them are present. The first missing child causes a NullPointerException whose message
 * carries that view's resource name.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.customer.OptionsView;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemTeacherMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RoundImageView ivTeacherHeader;

  @NonNull
  public final RoundImageView ivTeacherProblem;

  @NonNull
  public final LinearLayout llTeacherProblem;

  @NonNull
  public final OptionsView op;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final SpanTextView tvTeacherProblem;

  public ItemTeacherMessageBinding(@NonNull ConstraintLayout root, @NonNull ImageView iv1,
      @NonNull RoundImageView ivTeacherHeader, @NonNull RoundImageView ivTeacherProblem,
      @NonNull LinearLayout llTeacherProblem, @NonNull OptionsView op,
      @NonNull TextView tvTeacherName, @NonNull SpanTextView tvTeacherProblem) {
    this.root = root;
    this.iv1 = iv1;
    this.ivTeacherHeader = ivTeacherHeader;
    this.ivTeacherProblem = ivTeacherProblem;
    this.llTeacherProblem = llTeacherProblem;
    this.op = op;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherProblem = tvTeacherProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTeacherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the view detached, so the addView below
    // is the only place where it is attached. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_teacher_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error path with id still set to that view's id; the return is
    // reached only when all seven are found.
    missingId: {
      // The order of the lookups sets which id is reported first; for example, if both iv_1 and op
      // are missing, the message names iv_1.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_teacher_header;
      RoundImageView ivTeacherHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherHeader == null) {
        break missingId;
      }

      id = R.id.iv_teacher_problem;
      RoundImageView ivTeacherProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherProblem == null) {
        break missingId;
      }

      id = R.id.ll_teacher_problem;
      LinearLayout llTeacherProblem = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherProblem == null) {
        break missingId;
      }

      id = R.id.op;
      // ViewBindings.findChildViewById returns the match already typed as OptionsView; a view with
      // this id but of another type fails at this assignment with ClassCastException.
      OptionsView op = ViewBindings.findChildViewById(rootView, id);
      if (op == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_problem;
      SpanTextView tvTeacherProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherProblem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTeacherMessageBinding((ConstraintLayout) rootView, iv1, ivTeacherHeader,
          ivTeacherProblem, llTeacherProblem, op, tvTeacherName, tvTeacherProblem);
    }
    // id holds the view that was not found, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
