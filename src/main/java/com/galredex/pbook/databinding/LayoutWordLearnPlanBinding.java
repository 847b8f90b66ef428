/*
 * Gives typed access to the ten named child views of the layout_word_learn_plan layout and to its
 * ConstraintLayout root. Callers get an instance through inflate, which inflates and then
 * delegates to bind, or through bind on a view tree that already exists. bind looks up the
 * children in field order. It either returns a fully populated object or throws, naming the first
 * id it could not find. Nothing is cached, so each call does a fresh lookup.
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

public final class LayoutWordLearnPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTrial;

  @NonNull
  public final ImageView ivTrial;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvModifyPlan;

  @NonNull
  public final TextView tvReviewWord;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodayWord;

  @NonNull
  public final TextView tvTrial;

  @NonNull
  public final TextView tvTrialCount;

  /**
   * Performs no checks: every argument must already be non-null and belong to the same tree, which
   * bind guarantees.
   */
  public LayoutWordLearnPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTrial, @NonNull ImageView ivTrial, @NonNull LinearLayout llPlan,
      @NonNull TextView textView, @NonNull TextView tvModifyPlan, @NonNull TextView tvReviewWord,
      @NonNull TextView tvTime, @NonNull TextView tvTodayWord, @NonNull TextView tvTrial,
      @NonNull TextView tvTrialCount) {
    this.rootView = rootView;
    this.clTrial = clTrial;
    this.ivTrial = ivTrial;
    this.llPlan = llPlan;
    this.textView = textView;
    this.tvModifyPlan = tvModifyPlan;
    this.tvReviewWord = tvReviewWord;
    this.tvTime = tvTime;
    this.tvTodayWord = tvTodayWord;
    this.tvTrial = tvTrial;
    this.tvTrialCount = tvTrialCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout_* attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the new view itself. The later addView attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_word_learn_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordLearnPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_trial;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but another class throws ClassCastException here instead of reaching the missing-id
      // path.
      ConstraintLayout clTrial = ViewBindings.findChildViewById(rootView, id);
      if (clTrial == null) {
        break missingId;
      }

      id = R.id.iv_trial;
      ImageView ivTrial = ViewBindings.findChildViewById(rootView, id);
      if (ivTrial == null) {
        break missingId;
      }

      id = R.id.ll_plan;
      LinearLayout llPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPlan == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_modify_plan;
      TextView tvModifyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPlan == null) {
        break missingId;
      }

      id = R.id.tv_review_word;
      TextView tvReviewWord = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewWord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_today_word;
      TextView tvTodayWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWord == null) {
        break missingId;
      }

      id = R.id.tv_trial;
      TextView tvTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTrial == null) {
        break missingId;
      }

      id = R.id.tv_trial_count;
      TextView tvTrialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialCount == null) {
        break missingId;
      }

      return new LayoutWordLearnPlanBinding((ConstraintLayout) rootView, clTrial, ivTrial, llPlan,
          textView, tvModifyPlan, tvReviewWord, tvTime, tvTodayWord, tvTrial, tvTrialCount);
    }
    // Reached only through a break, while id still holds the last id assigned; for example, if
    // tv_trial is absent, cl_trial through tv_today_word were found and the message names
    // tv_trial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
