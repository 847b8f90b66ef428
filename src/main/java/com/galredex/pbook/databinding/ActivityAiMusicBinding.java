/*
 * Exposes the views of the AI music layout as typed final fields: cover image, playback controls,
 * a circular progress view, countdown and song-name texts, and header pieces. inflate builds the
 * layout from activity_ai_music and passes the root to bind. bind resolves eighteen children in a
 * set order and returns a binding only when every one is present. Otherwise it throws, naming the
 * first missing id. Unlike the other bindings, the root here is a ConstraintLayout, so getRoot
 * returns that type.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.CircleBarView;
import com.galredex.pbook.customer.RoundImageView;

public final class ActivityAiMusicBinding implements ViewBinding {
  /**
   * Root of the layout; bind fills it by casting the given view to ConstraintLayout, so a root of
   * any other class fails.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Typed as CircleBarView; bind's lookup for progress uses this same class, so the layout view
   * must be of it.
   */
  @NonNull
  public final CircleBarView progress;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view3;

  /**
   * Assigns the eighteen views as passed and does no checking; bind is what makes sure none of
   * them is null.
   */
  public ActivityAiMusicBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull RoundImageView iv, @NonNull ImageView ivBack, @NonNull ImageView ivGif,
      @NonNull ImageView ivList, @NonNull ImageView ivLoop, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPre, @NonNull LinearLayout linearLayout4,
      @NonNull CircleBarView progress, @NonNull RelativeLayout rlHeader, @NonNull TextView tv1,
      @NonNull TextView tvAi, @NonNull TextView tvCountdown, @NonNull TextView tvSongName,
      @NonNull TextView tvTitle, @NonNull View view3) {
    this.rootView = rootView;
    this.bar = bar;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivGif = ivGif;
    this.ivList = ivList;
    this.ivLoop = ivLoop;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.linearLayout4 = linearLayout4;
    this.progress = progress;
    this.rlHeader = rlHeader;
    this.tv1 = tv1;
    this.tvAi = tvAi;
    this.tvCountdown = tvCountdown;
    this.tvSongName = tvSongName;
    this.tvTitle = tvTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the call returns the layout root,
    // which bind expects, instead of the parent.
    View root = inflater.inflate(R.layout.activity_ai_music, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each of the eighteen lookups either yields a view or breaks out of this block. Because of
    // this, the constructor call at the end runs only with all of them non-null.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.iv;
      // The local's type fixes what findChildViewById returns. If the view with id iv is not a
      // RoundImageView, this throws ClassCastException rather than the missing-view error.
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_loop;
      ImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.progress;
      // Same typing rule: the view with id progress must be a CircleBarView for this assignment to
      // succeed.
      CircleBarView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a non-ConstraintLayout root surfaces
      // as ClassCastException, not as a missing-view error.
      return new ActivityAiMusicBinding((ConstraintLayout) rootView, bar, iv, ivBack, ivGif,
          ivList, ivLoop, ivNext, ivPlay, ivPre, linearLayout4, progress, rlHeader, tv1, tvAi,
          tvCountdown, tvSongName, tvTitle, view3);
    }
    // id holds the last id tried. For example, if bar, iv and iv_back are found but iv_gif is
    // absent, it is R.id.iv_gif, and its full resource name is put into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
