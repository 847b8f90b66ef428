/*
 * Binds the answer-choice layout: a LinearLayout root holding a bar, a header ConstraintLayout, a
 * back button, a RecyclerView, and confirm and title texts. inflate creates the tree and passes
 * the root to bind. bind looks up each child by id in declaration order, stops at the first one
 * missing and throws with its resource name. The object only holds references, so callers reach
 * views through its fields and attach getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityChooseAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bar;

  /**
   * Kept as a plain ConstraintLayout reference, not a nested binding, so views inside the header
   * other than the separately bound ones are not exposed as fields.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public ActivityChooseAnswerBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull ConstraintLayout header, @NonNull ImageView ivBack, @NonNull RecyclerView rv,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.header = header;
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root. When a parent is given it
    // only supplies layout params, and addView attaches the root on request.
    View root = inflater.inflate(R.layout.activity_choose_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAnswerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // id always holds the last id tried, so a break sends the missing view's id to the error path.
    // If several are absent, the earliest in this sequence is reported.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityChooseAnswerBinding((LinearLayout) rootView, bar, header, ivBack, rv,
          tvConfirm, tvTitle);
    }
    // getResourceName gives the package-qualified name of the id, so the message points at the
    // view in the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
