/*
 * Holds typed references to the views of activity_drag_judgment, including the app's
 * StackCardsView, so activity code can reach them directly. An instance is built through inflate
 * or bind. inflate inflates the layout and delegates to bind, which resolves six IDs in order and
 * fails on the first missing one. The constructor only stores the references and does no checking
 * of its own.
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
import com.galredex.pbook.customer.cardswipelayout.StackCardsView;

/**
 * Binding for R.layout.activity_drag_judgment.
 */
public final class ActivityDragJudgmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared with the StackCardsView type, so findChildViewById's generic result is cast to it. A
   * view under cards_view of another class makes bind fail with ClassCastException.
   */
  @NonNull
  public final StackCardsView cardsView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  public ActivityDragJudgmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull StackCardsView cardsView, @NonNull ImageView ivClose, @NonNull ImageView ivCorrect,
      @NonNull ImageView ivError, @NonNull TextView tvProgress, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardsView = cardsView;
    this.ivClose = ivClose;
    this.ivCorrect = ivCorrect;
    this.ivError = ivError;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDragJudgmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so root gets no layout parameters from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDragJudgmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drag_judgment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDragJudgmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are absent. For example, with
    // both iv_correct and tv_time missing, the block exits at iv_correct and that name is thrown.
    missingId: {
      id = R.id.cards_view;
      StackCardsView cardsView = ViewBindings.findChildViewById(rootView, id);
      if (cardsView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityDragJudgmentBinding((ConstraintLayout) rootView, cardsView, ivClose,
          ivCorrect, ivError, tvProgress, tvTime);
    }
    // The message uses the resource name rather than the raw int, so the missing view is readable,
    // for example a name ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
