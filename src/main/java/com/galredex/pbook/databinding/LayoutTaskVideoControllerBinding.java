/*
 * Inflates or wraps the layout_task_video_controller layout and exposes six of its children next
 * to the root: two image views, a RoundImageView, a seek bar and two text views. inflate builds
 * the view tree and then calls bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException carrying the id's resource name at the first one that is absent. The
 * constructor sets the final fields once and nothing changes them afterwards.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class LayoutTaskVideoControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView playStatus;

  @NonNull
  public final ImageView screen;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  public LayoutTaskVideoControllerBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView playStatus, @NonNull ImageView screen, @NonNull RoundImageView roundImage,
      @NonNull SeekBar seekBar, @NonNull TextView endTime, @NonNull TextView startTime) {
    this.root = root;
    this.playStatus = playStatus;
    this.screen = screen;
    this.roundImage = roundImage;
    this.seekBar = seekBar;
    this.endTime = endTime;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTaskVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_video_controller, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskVideoControllerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so if both iv_screen and tv_end are missing, the message names
    // only iv_screen.
    missingId: {
      id = R.id.iv_play_status;
      ImageView playStatus = ViewBindings.findChildViewById(rootView, id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.iv_sl;
      // findChildViewById is generic, so a view with this id that is not a RoundImageView fails
      // the implicit cast here with a ClassCastException instead of the missing-id error.
      RoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root of another type surfaces only
      // once every child has been found.
      return new LayoutTaskVideoControllerBinding((ConstraintLayout) rootView, playStatus, screen,
          roundImage, seekBar, endTime, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
