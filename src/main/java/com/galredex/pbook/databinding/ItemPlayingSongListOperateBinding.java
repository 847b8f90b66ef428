/*
 * Gives typed access to the views of the item_playing_song_list_operate layout: a ConstraintLayout
 * root, a selection-status image and a music-name text. Both inflate overloads end in bind, and
 * bind can also be called directly on a view tree that is already built. bind looks up each
 * required child by id and throws as soon as one is absent, so a returned binding never holds a
 * missing view. Every field is final and set once by the constructor, so a binding stays tied to
 * the single view tree it was built from.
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

public final class ItemPlayingSongListOperateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView selectStatusView;

  @NonNull
  public final TextView musicNameView;

  public ItemPlayingSongListOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView selectStatusView,
      @NonNull TextView musicNameView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.selectStatusView = selectStatusView;
    this.musicNameView = musicNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayingSongListOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayingSongListOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view just below keeps inflating separate from attaching;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_playing_song_list_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayingSongListOperateBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup breaks out, id names exactly the view
    // that was not found.
    int id;
    missingId: {
      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException before
      // any lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_select_status;
      ImageView selectStatusView = ViewBindings.findChildViewById(rootView, id);
      if (selectStatusView == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView musicNameView = ViewBindings.findChildViewById(rootView, id);
      if (musicNameView == null) {
        break missingId;
      }

      return new ItemPlayingSongListOperateBinding((ConstraintLayout) rootView, contentLayout,
          selectStatusView, musicNameView);
    }
    // Example: if iv_select_status is found but tv_music_name is not, id was last set to
    // R.id.tv_music_name, so the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
