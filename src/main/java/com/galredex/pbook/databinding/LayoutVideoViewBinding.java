/*
 * Gives typed, final references to the views of layout_video_view, whose ConstraintLayout root
 * holds an ImageView, a RoundImageView, a SpinKitView and an HSVideoView. The inflate overloads
 * load the layout and pass its root to bind. bind casts the root first, then looks up the four
 * children by id in order. It either builds the binding or throws a NullPointerException naming
 * the first id not found.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galredex.pbook.R;
import com.galredex.pbook.customer.HSVideoView;
import com.galredex.pbook.customer.RoundImageView;

public final class LayoutVideoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * When built by bind, the same ConstraintLayout object as root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final HSVideoView videoView;

  public LayoutVideoViewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView playIcon,
      @NonNull RoundImageView roundImage, @NonNull SpinKitView loadingView,
      @NonNull HSVideoView videoView) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.playIcon = playIcon;
    this.roundImage = roundImage;
    this.loadingView = loadingView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached, and its XML size attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root that bind needs; any attaching is done
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException even when all
      // four children exist.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_sl;
      RoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.pb;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.video;
      // Last lookup. Because the field type is HSVideoView, the view with id video must be that
      // class or a subclass, or this assignment throws ClassCastException.
      HSVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutVideoViewBinding((ConstraintLayout) rootView, rootLayout, playIcon,
          roundImage, loadingView, videoView);
    }
    // Reports only the first missing view in check order, for example "com.galredex.pbook:id/pb"
    // when iv_play and iv_sl were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
