/*
 * Gives typed access to the views of the item_song_list layout. The inflate overloads build the
 * layout and pass its root to bind. bind casts the root to ConstraintLayout and finds six child
 * views by id: three image views and three text views. Together with the root, they are stored in
 * final fields set by the constructor, and rootView and layout are the same object. If any of the
 * six is missing, bind throws and no binding is returned.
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

public final class ItemSongListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView chooseIcon;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView songName;

  public ItemSongListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView chooseIcon, @NonNull ImageView dragIcon, @NonNull ImageView playIcon,
      @NonNull TextView lessonName, @NonNull TextView position, @NonNull TextView songName) {
    this.rootView = rootView;
    this.layout = layout;
    this.chooseIcon = chooseIcon;
    this.dragIcon = dragIcon;
    this.playIcon = playIcon;
    this.lessonName = lessonName;
    this.position = position;
    this.songName = songName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the item root rather than parent. Parent still
    // provides layout params, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.item_song_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. Breaking out of this block therefore tells
    // the code below which view was missing; for example, if iv_choose and iv_drag are found but
    // iv_play is not, id is R.id.iv_play.
    missingId: {
      // A root that is not a ConstraintLayout fails this cast before any child lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_choose;
      ImageView chooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseIcon == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tv_lesson_name;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // This point is reached only after all six lookups return non-null, which matches the
      // constructor's non-null parameters.
      return new ItemSongListBinding((ConstraintLayout) rootView, layout, chooseIcon, dragIcon,
          playIcon, lessonName, position, songName);
    }
    // The failed id is turned into its full resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
