/*
 * Binds the challenge video screen's layout to typed fields: a ConstraintLayout root and sixteen
 * child views. These include the app's own RoundImageView and HSVideoView and a SpinKitView
 * progress indicator. inflate builds the tree and passes the root to bind, which looks up each
 * child by id in declaration order and throws on the first missing one. The binding only stores
 * references, so playback, seeking and counters are driven by whoever holds it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galredex.pbook.R;
import com.galredex.pbook.customer.HSVideoView;
import com.galredex.pbook.customer.RoundImageView;

public final class ActivityChallengeVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final RoundImageView ivUser;

  /**
   * Found by the same generic id lookup as the platform widgets. The assigned type fixes the cast,
   * so if the layout declares a different view type under this id, a ClassCastException is raised
   * at the lookup in bind.
   */
  @NonNull
  public final SpinKitView pb;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Bound from the layout id sb rather than a name matching the field, so renaming either side
   * does not change the other.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvHotCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds only the reference to the app's video view; the binding does not start, stop or release
   * playback.
   */
  @NonNull
  public final HSVideoView video;

  @NonNull
  public final View view;

  /**
   * Takes the views in the same order as the field declarations. bind is the usual way to obtain
   * them, and values passed here directly are stored as given, without checks.
   */
  public ActivityChallengeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHot, @NonNull ImageView ivLike,
      @NonNull ImageView ivPause, @NonNull RoundImageView ivUser, @NonNull SpinKitView pb,
      @NonNull RelativeLayout rlHeader, @NonNull SeekBar seekBar, @NonNull TextView tvContent,
      @NonNull TextView tvFlag, @NonNull TextView tvHotCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull HSVideoView video,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHot = ivHot;
    this.ivLike = ivLike;
    this.ivPause = ivPause;
    this.ivUser = ivUser;
    this.pb = pb;
    this.rlHeader = rlHeader;
    this.seekBar = seekBar;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.tvHotCount = tvHotCount;
    this.tvLikeCount = tvLikeCount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.video = video;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; no container is available to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's own root, which bind needs. The
    // parent, if any, only supplies layout params, and addView attaches the root on request.
    View root = inflater.inflate(R.layout.activity_challenge_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // id tracks the current lookup, so a break leaves it pointing at the missing view. With
    // several views absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_user;
      RoundImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.pb;
      SpinKitView pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // If this view is missing, the error message names sb, not seekBar.
      id = R.id.sb;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_hot_count;
      TextView tvHotCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.video;
      HSVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every lookup above succeeded by this point, so no field is null. The root must be a
      // ConstraintLayout, or the cast throws.
      return new ActivityChallengeVideoBinding((ConstraintLayout) rootView, ivBack, ivHot, ivLike,
          ivPause, ivUser, pb, rlHeader, seekBar, tvContent, tvFlag, tvHotCount, tvLikeCount,
          tvTitle, tvUserName, video, view);
    }
    // Converts the id into its package-qualified resource name so the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
