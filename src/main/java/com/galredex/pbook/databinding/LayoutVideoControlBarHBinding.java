/*
 * Gives typed, final references to the views of the layout_video_control_bar_h layout. Each
 * inflate overload loads that layout and hands its root to bind. bind looks up fourteen required
 * children by id: the icons first, then the two LinearLayouts, the SeekBar and the three
 * TextViews. It stops at the first absent one with a NullPointerException naming it, and casts the
 * root to ConstraintLayout only after every lookup has passed. Unlike
 * LayoutVideoControlBarVBinding, this binding also requires ll_end and ll_start.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutVideoControlBarHBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting rootView, so it is the same
   * object the lookups searched.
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

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final LinearLayout startLayout;

  /**
   * Typed as the platform SeekBar; the view with id seekbar must be a SeekBar or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView startText;

  public LayoutVideoControlBarHBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView downloadIcon, @NonNull ImageView fastForwardIcon,
      @NonNull ImageView nextIcon, @NonNull ImageView playModelIcon,
      @NonNull ImageView playPauseIcon, @NonNull ImageView previousIcon,
      @NonNull ImageView restartIcon, @NonNull ImageView rewindIcon,
      @NonNull LinearLayout endLayout, @NonNull LinearLayout startLayout,
      @NonNull SeekBar seekBar, @NonNull TextView endText, @NonNull TextView speedText,
      @NonNull TextView startText) {
    this.root = root;
    this.downloadIcon = downloadIcon;
    this.fastForwardIcon = fastForwardIcon;
    this.nextIcon = nextIcon;
    this.playModelIcon = playModelIcon;
    this.playPauseIcon = playPauseIcon;
    this.previousIcon = previousIcon;
    this.restartIcon = restartIcon;
    this.rewindIcon = rewindIcon;
    this.endLayout = endLayout;
    this.startLayout = startLayout;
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
  public static LayoutVideoControlBarHBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is returned unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControlBarHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new root rather than the
    // parent, while the parent still supplies layout params. A true attachToParent therefore needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_video_control_bar_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoControlBarHBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and each one overwrites id, so after a break id names exactly
      // the view that was missing, and the views after it are never looked up.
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

      id = R.id.ll_end;
      // A layout file without ll_end fails here, before seekbar or the TextViews are checked.
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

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

      // The cast happens only now, so a root of another type passes every lookup and then throws
      // ClassCastException instead of the missing-view error.
      return new LayoutVideoControlBarHBinding((ConstraintLayout) rootView, downloadIcon,
          fastForwardIcon, nextIcon, playModelIcon, playPauseIcon, previousIcon, restartIcon,
          rewindIcon, endLayout, startLayout, seekBar, endText, speedText, startText);
    }
    // id still holds the lookup that broke out. getResourceName gives a name such as
    // "com.galredex.pbook:id/iv_next", so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
