/*
 * Binds the repeatlokk_video layout: a LinearLayout root holding an image button, a
 * PDMediaController bar, a screen image, a video LinearLayout and a RelativeLayout holder. bind
 * looks up the five children in order and exposes the root under both rootView and container. A
 * missing child ends binding with an exception that names it, and inflate builds the tree and
 * passes it to bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.pdvideo.PDMediaController;

public final class RepeatlokkVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btn;

  /**
   * The same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PDMediaController mediaControllerBar;

  @NonNull
  public final ImageView screen;

  @NonNull
  public final LinearLayout videolay;

  @NonNull
  public final RelativeLayout viewHolder;

  public RepeatlokkVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btn,
      @NonNull LinearLayout container, @NonNull PDMediaController mediaControllerBar,
      @NonNull ImageView screen, @NonNull LinearLayout videolay, @NonNull RelativeLayout viewHolder) {
    this.rootView = rootView;
    this.btn = btn;
    this.container = container;
    this.mediaControllerBar = mediaControllerBar;
    this.screen = screen;
    this.videolay = videolay;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatlokkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved into params, so the caller
    // sets them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatlokkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.repeatlokk_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatlokkVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The cast comes after btn is found but before the other lookups. A root of the wrong type
      // that has btn fails here with ClassCastException, while a missing btn is reported first as
      // a missing view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.media_controller_bar;
      PDMediaController mediaControllerBar = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerBar == null) {
        break missingId;
      }

      id = R.id.screen;
      ImageView screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.videolay;
      LinearLayout videolay = ViewBindings.findChildViewById(rootView, id);
      if (videolay == null) {
        break missingId;
      }

      id = R.id.view_holder;
      RelativeLayout viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // container is passed twice, as the root and as the container field, so both refer to the
      // same LinearLayout.
      return new RepeatlokkVideoBinding(container, btn, container, mediaControllerBar,
          screen, videolay, viewHolder);
    }
    // Reached only via a break. For example, if btn, media_controller_bar and screen exist but
    // videolay does not, the message names videolay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
