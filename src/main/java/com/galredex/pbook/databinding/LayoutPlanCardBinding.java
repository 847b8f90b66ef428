/*
 * Gives typed access to the layout_plan_card tree, a ConstraintLayout root with five required
 * TextViews. bind finds tv_complete_date, tv_learn_count, tv_modify_plan, tv_plan_title and
 * tv_review_count in that order and throws on the first absent one, so any instance it returns
 * holds all five. Both inflate overloads end in bind.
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

/**
 * Binding for R.layout.layout_plan_card.
 */
public final class LayoutPlanCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCompleteDate;

  @NonNull
  public final TextView tvLearnCount;

  @NonNull
  public final TextView tvModifyPlan;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvReviewCount;

  /**
   * Assigns the references without checking them; only bind verifies that the views exist.
   */
  public LayoutPlanCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCompleteDate,
      @NonNull TextView tvLearnCount, @NonNull TextView tvModifyPlan, @NonNull TextView tvPlanTitle,
      @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.tvCompleteDate = tvCompleteDate;
    this.tvLearnCount = tvLearnCount;
    this.tvModifyPlan = tvModifyPlan;
    this.tvPlanTitle = tvPlanTitle;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate keeps the returned root equal to this layout's root. parent is used
    // only for layout params and, when attachToParent is true, for addView, where a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_plan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanCardBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only tv_plan_title is absent, three lookups pass, the fourth breaks with id
    // equal to R.id.tv_plan_title, and tv_review_count is never searched.
    missingId: {
      id = R.id.tv_complete_date;
      TextView tvCompleteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDate == null) {
        break missingId;
      }

      id = R.id.tv_learn_count;
      TextView tvLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_modify_plan;
      TextView tvModifyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      return new LayoutPlanCardBinding((ConstraintLayout) rootView, tvCompleteDate, tvLearnCount,
          tvModifyPlan, tvPlanTitle, tvReviewCount);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
