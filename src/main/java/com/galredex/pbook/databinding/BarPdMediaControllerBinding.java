/*
 * Binds the bar_pd_media_controller layout, whose root is a RelativeLayout rather than a
 * LinearLayout, with three required children held as final fields. The inflate methods build the
 * tree and delegate to bind. bind finds each child by id in a fixed order, then returns the
 * binding or throws naming the first id it could not locate. getRoot returns that RelativeLayout.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class BarPdMediaControllerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnFullscreen;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvPosition;

  /**
   * Assigns the views without checking them; bind is what guarantees they were all found.
   */
  public BarPdMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnFullscreen, @NonNull SeekBar seekbar,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.btnFullscreen = btnFullscreen;
    this.seekbar = seekbar;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarPdMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the RelativeLayout root gets no container LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarPdMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the result is this layout's root. Parent only supplies
    // LayoutParams, and the root is attached in the next step if requested.
    View root = inflater.inflate(R.layout.bar_pd_media_controller, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarPdMediaControllerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If btn_fullscreen is found but seekbar is not, id stays at R.id.seekbar and tv_position is
      // never searched, so the exception names seekbar.
      id = R.id.btn_fullscreen;
      RelativeLayout btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only when all three are present. The cast requires the inflated root to be a
      // RelativeLayout, unlike the LinearLayout casts elsewhere.
      return new BarPdMediaControllerBinding((RelativeLayout) rootView, btnFullscreen, seekbar,
          tvPosition);
    }
    // Converts the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
