/*
 * Binds the fragment_teacher_flow layout, a ConstraintLayout with two ImageViews, a LinearLayout,
 * a SpanTextView and a plain TextView. Creating the views through inflate always ends in bind.
 * bind searches the five ids in a fixed order, building the binding only when all are present and
 * otherwise throwing with the resource name of the first absent id. Fields are final, so the
 * object's references do not change after construction.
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

/**
 * Binding for R.layout.fragment_teacher_flow.
 */
public final class FragmentTeacherFlowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTranslation;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * A project text view class, resolved like the others. If a view with a different class sits
   * under tv_teacher_point, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SpanTextView tvTeacherPoint;

  @NonNull
  public final TextView tvTip;

  public FragmentTeacherFlowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTranslation, @NonNull LinearLayout layoutContent,
      @NonNull SpanTextView tvTeacherPoint, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.ivTranslation = ivTranslation;
    this.layoutContent = layoutContent;
    this.tvTeacherPoint = tvTeacherPoint;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no LayoutParams come from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for LayoutParams only. attachToParent set to true with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.fragment_teacher_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherFlowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_title, iv_translation, layout_content, tv_teacher_point, tv_tip. Each sets id
    // first, so the exception below names the first missing one. For example, a layout without
    // iv_translation fails on the second lookup, and the three later ids are never checked.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_translation;
      ImageView ivTranslation = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslation == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_teacher_point;
      SpanTextView tvTeacherPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherPoint == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root.
      return new FragmentTeacherFlowBinding((ConstraintLayout) rootView, ivTitle, ivTranslation,
          layoutContent, tvTeacherPoint, tvTip);
    }
    // Resource name of the failing id, placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
