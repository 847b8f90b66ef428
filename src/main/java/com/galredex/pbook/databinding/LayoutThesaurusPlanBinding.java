/*
 * Wraps the layout_thesaurus_plan view tree in an object with one final field per required child
 * view. Both inflate overloads build the tree from the layout resource and pass its root to bind.
 * bind looks up seven children by ID in a fixed order and constructs the binding only when every
 * lookup succeeds. The first missing child ends the lookups and raises a NullPointerException
 * naming that ID. getRoot returns the ConstraintLayout that bind was given.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.layout_thesaurus_plan.
 */
public final class LayoutThesaurusPlanBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to ConstraintLayout, so binding a tree whose
   * root is another view type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTrial;

  @NonNull
  public final TextView tvCompleteDate;

  @NonNull
  public final TextView tvLearnProgress;

  @NonNull
  public final TextView tvModifyPlan;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvReviewProgress;

  @NonNull
  public final TextView tvTrialWordNum;

  /**
   * Assigns the views as passed without checking them; only going through bind ensures each one
   * was actually found.
   */
  public LayoutThesaurusPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTrial, @NonNull TextView tvCompleteDate,
      @NonNull TextView tvLearnProgress, @NonNull TextView tvModifyPlan,
      @NonNull TextView tvPlanTitle, @NonNull TextView tvReviewProgress,
      @NonNull TextView tvTrialWordNum) {
    this.rootView = rootView;
    this.llTrial = llTrial;
    this.tvCompleteDate = tvCompleteDate;
    this.tvLearnProgress = tvLearnProgress;
    this.tvModifyPlan = tvModifyPlan;
    this.tvPlanTitle = tvPlanTitle;
    this.tvReviewProgress = tvReviewProgress;
    this.tvTrialWordNum = tvTrialWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThesaurusPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThesaurusPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent, if any, only shapes the root's layout
    // parameters, and the view is added by hand below. So parent must not be null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_thesaurus_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThesaurusPlanBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that, after a break, it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ll_trial;
      LinearLayout llTrial = ViewBindings.findChildViewById(rootView, id);
      if (llTrial == null) {
        break missingId;
      }

      id = R.id.tv_complete_date;
      TextView tvCompleteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDate == null) {
        break missingId;
      }

      id = R.id.tv_learn_progress;
      TextView tvLearnProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnProgress == null) {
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

      id = R.id.tv_review_progress;
      TextView tvReviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewProgress == null) {
        break missingId;
      }

      id = R.id.tv_trial_word_num;
      TextView tvTrialWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialWordNum == null) {
        break missingId;
      }

      return new LayoutThesaurusPlanBinding((ConstraintLayout) rootView, llTrial, tvCompleteDate,
          tvLearnProgress, tvModifyPlan, tvPlanTitle, tvReviewProgress, tvTrialWordNum);
    }
    // Example: with tv_review_progress absent, the break happens with id equal to
    // R.id.tv_review_progress. getResourceName then turns it into a package:type/entry string
    // ending in id/tv_review_progress for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
