/*
 * Gives typed, final references to the views of the layout_video_control_bar_v layout. It has the
 * same icons, SeekBar and three TextViews as LayoutVideoControlBarHBinding, but no ll_end or
 * ll_start containers. The inflate overloads load the layout and pass its root to bind. bind
 * checks twelve required child ids in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Fields are final and set once by the
 * constructor.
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

public final class LayoutVideoControlBarVBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind supplies rootView cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView fastForwardIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView playModelIcon;

  @NonNull
  public final ImageView playPauseIcon;

  @NonNull
  public final ImageView previousIcon;

  @NonNull
  public final ImageView restartIcon;

  @NonNull
  public final ImageView rewindIcon;

  /**
   * Platform SeekBar; the view with id seekbar in this layout must be a SeekBar or a subclass, or
   * bind throws ClassCastException at this lookup.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView startText;

  public LayoutVideoControlBarVBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView downloadIcon, @NonNull ImageView fastForwardIcon,
      @NonNull ImageView nextIcon, @NonNull ImageView playModelIcon,
      @NonNull ImageView playPauseIcon, @NonNull ImageView previousIcon,
      @NonNull ImageView restartIcon, @NonNull ImageView rewindIcon, @NonNull SeekBar seekBar,
      @NonNull TextView endText, @NonNull TextView speedText, @NonNull TextView startText) {
    this.root = root;
    this.downloadIcon = downloadIcon;
    this.fastForwardIcon = fastForwardIcon;
    this.nextIcon = nextIcon;
    this.playModelIcon = playModelIcon;
    this.playPauseIcon = playPauseIcon;
    this.previousIcon = previousIcon;
    this.restartIcon = restartIcon;
    this.rewindIcon = rewindIcon;
    this.seekBar = seekBar;
    this.endText = endText;
    this.speedText = speedText;
    this.startText = startText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutVideoControlBarVBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, and its own layout_width and
    // layout_height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControlBarVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root rather than the parent, while
    // a non-null parent still shapes its layout params. attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_video_control_bar_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoControlBarVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the failure path can report the id of the lookup
      // that broke out.
      id = R.id.iv_download;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_fast_forward;
      ImageView fastForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_model;
      ImageView playModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (playModelIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause;
      ImageView playPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIcon == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView previousIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousIcon == null) {
        break missingId;
      }

      id = R.id.iv_restart;
      ImageView restartIcon = ViewBindings.findChildViewById(rootView, id);
      if (restartIcon == null) {
        break missingId;
      }

      id = R.id.iv_rewind;
      ImageView rewindIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewindIcon == null) {
        break missingId;
      }

      // Because the lookups stop at the first miss, a layout missing both seekbar and tv_end
      // reports only seekbar.
      id = R.id.seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast happens here, after the checks, so a wrong root type
      // shows up as ClassCastException rather than as a missing-view error.
      return new LayoutVideoControlBarVBinding((ConstraintLayout) rootView, downloadIcon,
          fastForwardIcon, nextIcon, playModelIcon, playPauseIcon, previousIcon, restartIcon,
          rewindIcon, seekBar, endText, speedText, startText);
    }
    // Only the first missing view in check order is named, for example
    // "com.galredex.pbook:id/tv_end" when everything before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
