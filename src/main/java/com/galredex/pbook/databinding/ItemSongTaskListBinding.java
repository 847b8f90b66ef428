/*
 * Gives typed access to the views of the item_song_task_list layout, including a
 * LottieAnimationView from the Lottie library. The inflate overloads build the layout and pass its
 * root to bind. bind casts the root to ConstraintLayout and finds five child views by id in a
 * fixed order. It returns a binding only if all five are found; rootView and layout are the same
 * object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galredex.pbook.R;

public final class ItemSongTaskListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView time;

  public ItemSongTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView timeIcon,
      @NonNull LottieAnimationView lottieAnimation, @NonNull TextView index,
      @NonNull TextView songName, @NonNull TextView time) {
    this.rootView = rootView;
    this.layout = layout;
    this.timeIcon = timeIcon;
    this.lottieAnimation = lottieAnimation;
    this.index = index;
    this.songName = songName;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root instead of parent, so bind is given
    // the right view; attaching is done by the next lines if asked for.
    View root = inflater.inflate(R.layout.item_song_task_list, parent, false);
    // Callers that pass attachToParent true must also pass a non-null parent, because addView is
    // called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongTaskListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, and the views after it are never looked up.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_time;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      // The view is read through the generic lookup as a LottieAnimationView, so the view with
      // this id must be of that type.
      id = R.id.lav;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemSongTaskListBinding((ConstraintLayout) rootView, layout, timeIcon,
          lottieAnimation, index, songName, time);
    }
    // The failed id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
