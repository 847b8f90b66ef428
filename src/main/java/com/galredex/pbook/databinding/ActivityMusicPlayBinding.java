/*
 * Gives typed access to the eighteen required child views of the music playback layout, whose root
 * is a ConstraintLayout. inflate builds the layout and passes its root to bind. bind checks each
 * child by id in the order its fields are declared, collecting them into locals, and constructs
 * the binding only when all are present. The first absent child ends the search and is reported by
 * resource name in a NullPointerException, so a layout missing several ids reveals only one per
 * attempt.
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
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.widget.ListenmusicGifSeekBar;

public final class ActivityMusicPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Declared as RoundImageView, so bind requires the iv_music view to be that type; a plain
   * ImageView under this id would fail the assignment with a ClassCastException.
   */
  @NonNull
  public final RoundImageView ivMusic;

  @NonNull
  public final ImageView ivN;

  @NonNull
  public final ImageView ivP;

  @NonNull
  public final ImageView ivPlayModel;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivShowSongList;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Typed as ListenmusicGifSeekBar rather than a platform seek bar, so the same type rule applies
   * to the seek_progress view.
   */
  @NonNull
  public final ListenmusicGifSeekBar seekProgress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns all nineteen references without checks; only bind guarantees that none is null.
   */
  public ActivityMusicPlayBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull RoundImageView ivMusic, @NonNull ImageView ivN, @NonNull ImageView ivP,
      @NonNull ImageView ivPlayModel, @NonNull ImageView ivPlayStatus,
      @NonNull ImageView ivShowSongList, @NonNull LinearLayout llLeft,
      @NonNull RelativeLayout rlHeader, @NonNull ListenmusicGifSeekBar seekProgress,
      @NonNull TextView tvEndTime, @NonNull TextView tvMusicName, @NonNull TextView tvSpeed,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivMusic = ivMusic;
    this.ivN = ivN;
    this.ivP = ivP;
    this.ivPlayModel = ivPlayModel;
    this.ivPlayStatus = ivPlayStatus;
    this.ivShowSongList = ivShowSongList;
    this.llLeft = llLeft;
    this.rlHeader = rlHeader;
    this.seekProgress = seekProgress;
    this.tvEndTime = tvEndTime;
    this.tvMusicName = tvMusicName;
    this.tvSpeed = tvSpeed;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; adding to the parent separately keeps the return value the
    // inflated root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup shares id, and a null result breaks to the code after the block; the return
    // inside is reached only when all eighteen views were found.
    missingId: {
      id = R.id.bar;
      // bar is requested as a plain View, so any view type under this id is accepted.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_music;
      // findChildViewById is generic, so the cast to RoundImageView happens at this assignment,
      // not inside the lookup.
      RoundImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_n;
      ImageView ivN = ViewBindings.findChildViewById(rootView, id);
      if (ivN == null) {
        break missingId;
      }

      id = R.id.iv_p;
      ImageView ivP = ViewBindings.findChildViewById(rootView, id);
      if (ivP == null) {
        break missingId;
      }

      id = R.id.iv_play_model;
      ImageView ivPlayModel = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayModel == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_show_song_list;
      ImageView ivShowSongList = ViewBindings.findChildViewById(rootView, id);
      if (ivShowSongList == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      ListenmusicGifSeekBar seekProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast here, so binding a view whose root is not a ConstraintLayout throws
      // ClassCastException even though every child was found.
      return new ActivityMusicPlayBinding((ConstraintLayout) rootView, bar, ivAdd, ivBack,
          ivDelete, ivMusic, ivN, ivP, ivPlayModel, ivPlayStatus, ivShowSongList, llLeft, rlHeader,
          seekProgress, tvEndTime, tvMusicName, tvSpeed, tvStartTime, tvTitle);
    }
    // Only reachable by a break; id still holds the failing lookup, e.g. if only tv_speed is
    // missing, the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
