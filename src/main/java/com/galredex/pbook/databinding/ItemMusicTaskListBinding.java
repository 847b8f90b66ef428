/*
 * Holds typed references to the views of the item_music_task_list layout, whose root is a
 * ConstraintLayout. inflate builds the layout, optionally adds it to a parent and passes the root
 * to bind. bind, which can be called on any inflated view, finds each child by ID in a fixed order
 * and throws a NullPointerException naming the first one missing.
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

public final class ItemMusicTaskListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTime;

  public ItemMusicTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivSelect, @NonNull ImageView ivTime,
      @NonNull TextView tvLessonName, @NonNull TextView tvSongName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.ivSelect = ivSelect;
    this.ivTime = ivTime;
    this.tvLessonName = tvLessonName;
    this.tvSongName = tvSongName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The inflater returns the layout root because
    // attaching is left to the step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicTaskListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any
      // missing view can be reported.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.iv_select;
      // Inferred as ImageView, so a view with this ID that is of another class throws
      // ClassCastException here.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_lesson_name;
      TextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonName == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMusicTaskListBinding((ConstraintLayout) rootView, content, ivSelect, ivTime,
          tvLessonName, tvSongName, tvTime);
    }
    // If iv_time is absent, ivSelect was found, id equals R.id.iv_time, and the message ends with
    // package:id/iv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
