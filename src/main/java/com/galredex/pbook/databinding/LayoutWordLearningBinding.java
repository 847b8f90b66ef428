/*
 * Supplies typed fields for the thirteen child views of the layout_word_learning layout, which has
 * a LinearLayout root. inflate produces the view tree and hands its root to bind. bind resolves
 * each child by id in declaration order and stops at the first absent one, throwing a
 * NullPointerException that names it. Otherwise it constructs the binding with the root cast to
 * LinearLayout, and getRoot returns that root so callers can place the whole tree.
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

public final class LayoutWordLearningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLearning;

  /**
   * Typed as plain View, so whatever class the layout uses for the id line is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGoComplete;

  @NonNull
  public final TextView tvModifyPlan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReviewWord;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodayWord;

  @NonNull
  public final TextView tvWordDictation;

  /**
   * Stores the fourteen references without validation; only bind checks that each child exists.
   */
  public LayoutWordLearningBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLearning, @NonNull View line, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llPlan, @NonNull TextView tvExit, @NonNull TextView tvGoComplete,
      @NonNull TextView tvModifyPlan, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvReviewWord, @NonNull TextView tvTime, @NonNull TextView tvTodayWord,
      @NonNull TextView tvWordDictation) {
    this.rootView = rootView;
    this.clLearning = clLearning;
    this.line = line;
    this.llButton = llButton;
    this.llPlan = llPlan;
    this.tvExit = tvExit;
    this.tvGoComplete = tvGoComplete;
    this.tvModifyPlan = tvModifyPlan;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvReviewWord = tvReviewWord;
    this.tvTime = tvTime;
    this.tvTodayWord = tvTodayWord;
    this.tvWordDictation = tvWordDictation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind, the outermost view of the tree.
    return rootView;
  }

  @NonNull
  public static LayoutWordLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and its layout_* attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, which bind
    // needs. When attachToParent is true, addView is then called on parent, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.layout_word_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordLearningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_learning;
      // Each lookup result is cast to its declared type on assignment, so a view with the right id
      // but the wrong class throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout clLearning = ViewBindings.findChildViewById(rootView, id);
      if (clLearning == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_plan;
      LinearLayout llPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPlan == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_go_complete;
      TextView tvGoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvGoComplete == null) {
        break missingId;
      }

      id = R.id.tv_modify_plan;
      TextView tvModifyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPlan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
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

      id = R.id.tv_word_dictation;
      TextView tvWordDictation = ViewBindings.findChildViewById(rootView, id);
      if (tvWordDictation == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all thirteen children are found, so a wrong
      // root type surfaces as a ClassCastException at this point.
      return new LayoutWordLearningBinding((LinearLayout) rootView, clLearning, line, llButton,
          llPlan, tvExit, tvGoComplete, tvModifyPlan, tvName, tvProgress, tvReviewWord, tvTime,
          tvTodayWord, tvWordDictation);
    }
    // getResourceName maps the failing id to its full resource name; for example, if
    // tv_go_complete is absent after the first five lookups succeed, the message ends with
    // tv_go_complete's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
