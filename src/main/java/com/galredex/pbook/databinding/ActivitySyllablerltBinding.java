/*
 * Gives typed access to the twenty-three child views of the activity_syllablerlt layout under its
 * ConstraintLayout root: nine TextViews, eight ImageViews and six ProgressBars. Both inflate
 * overloads end in bind, which searches the IDs in alphabetical order of their names. It
 * constructs the binding only when every ID is found. The first absent ID ends the search and is
 * reported in a NullPointerException, so an instance never holds a null view.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_syllablerlt.
 */
public final class ActivitySyllablerltBinding implements ViewBinding {
  /**
   * This is the same root that was handed to bind; getRoot returns it for attaching or for setting
   * as the content view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivResult;

  /**
   * ivStar1 to ivStar3 and star1 to star3 are six distinct views with separate IDs, and bind
   * requires all of them.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  /**
   * All six ProgressBar fields are required by bind; none of them is optional.
   */
  @NonNull
  public final ProgressBar missBar;

  @NonNull
  public final TextView missText;

  @NonNull
  public final ProgressBar okBar;

  @NonNull
  public final TextView okText;

  @NonNull
  public final ProgressBar progressCorrect;

  @NonNull
  public final ProgressBar progressRate;

  @NonNull
  public final ProgressBar progressWrong;

  @NonNull
  public final ProgressBar rateBar;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvWrongNum;

  public ActivitySyllablerltBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnRetry, @NonNull ImageView ivBanner, @NonNull ImageView ivResult,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull ProgressBar missBar, @NonNull TextView missText, @NonNull ProgressBar okBar,
      @NonNull TextView okText, @NonNull ProgressBar progressCorrect,
      @NonNull ProgressBar progressRate, @NonNull ProgressBar progressWrong,
      @NonNull ProgressBar rateBar, @NonNull TextView rateText, @NonNull TextView refreshButton,
      @NonNull ImageView resultImage, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull TextView tvCorrectNum, @NonNull TextView tvRate,
      @NonNull TextView tvWrongNum) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRetry = btnRetry;
    this.ivBanner = ivBanner;
    this.ivResult = ivResult;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.missBar = missBar;
    this.missText = missText;
    this.okBar = okBar;
    this.okText = okText;
    this.progressCorrect = progressCorrect;
    this.progressRate = progressRate;
    this.progressWrong = progressWrong;
    this.rateBar = rateBar;
    this.rateText = rateText;
    this.refreshButton = refreshButton;
    this.resultImage = resultImage;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.tvCorrectNum = tvCorrectNum;
    this.tvRate = tvRate;
    this.tvWrongNum = tvWrongNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyllablerltBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyllablerltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_syllablerlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyllablerltBinding bind(@NonNull View rootView) {
    // Always holds the ID being searched; after a break it names the first one not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      // The result is cast to the declared type, so a view that has this ID but is of another
      // class throws ClassCastException rather than breaking out.
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // The three iv_star lookups come before the three star lookups; if iv_star2 and star2 were
      // both absent, only iv_star2 would be named.
      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.miss_bar;
      ProgressBar missBar = ViewBindings.findChildViewById(rootView, id);
      if (missBar == null) {
        break missingId;
      }

      id = R.id.miss_text;
      TextView missText = ViewBindings.findChildViewById(rootView, id);
      if (missText == null) {
        break missingId;
      }

      id = R.id.ok_bar;
      ProgressBar okBar = ViewBindings.findChildViewById(rootView, id);
      if (okBar == null) {
        break missingId;
      }

      id = R.id.ok_text;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // The progress_ lookups are separate from miss_bar, ok_bar and rate_bar, and all six
      // ProgressBars must be present.
      id = R.id.progress_correct;
      ProgressBar progressCorrect = ViewBindings.findChildViewById(rootView, id);
      if (progressCorrect == null) {
        break missingId;
      }

      id = R.id.progress_rate;
      ProgressBar progressRate = ViewBindings.findChildViewById(rootView, id);
      if (progressRate == null) {
        break missingId;
      }

      id = R.id.progress_wrong;
      ProgressBar progressWrong = ViewBindings.findChildViewById(rootView, id);
      if (progressWrong == null) {
        break missingId;
      }

      id = R.id.rate_bar;
      ProgressBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      // star1, star2 and star3 come late in the order, so a missing one is reported only after
      // every earlier ID has been found.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.tv_correct_num;
      TextView tvCorrectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below requires all twenty-three views.
      id = R.id.tv_wrong_num;
      TextView tvWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongNum == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as the eight ImageViews; a swap
      // between same-typed views, such as star1 and ivStar1, compiles but assigns them wrongly, so
      // the order must match the constructor.
      return new ActivitySyllablerltBinding((ConstraintLayout) rootView, btnClose, btnRetry,
          ivBanner, ivResult, ivStar1, ivStar2, ivStar3, missBar, missText, okBar, okText,
          progressCorrect, progressRate, progressWrong, rateBar, rateText, refreshButton,
          resultImage, star1, star2, star3, tvCorrectNum, tvRate, tvWrongNum);
    }
    // Reached only by a break; getResourceName turns the stored numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
