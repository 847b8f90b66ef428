/*
 * Wraps layout_music, whose root is a DragConstraintLayout, exposing a RoundImageView, a
 * play-status image and the root itself under the name root. bind checks the iv and play_status
 * children and throws naming the first absent one; the root needs no lookup because it is the view
 * passed in.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.DragConstraintLayout;
import com.galredex.pbook.customer.RoundImageView;

public final class LayoutMusicBinding implements ViewBinding {
  @NonNull
  public final DragConstraintLayout rootView;

  @NonNull
  public final RoundImageView iv;

  /**
   * Same object as rootView, kept as a second field; bind fills it by casting rather than by an ID
   * lookup.
   */
  @NonNull
  public final DragConstraintLayout root;

  @NonNull
  public final ImageView playStatus;

  public LayoutMusicBinding(@NonNull DragConstraintLayout rootView, @NonNull RoundImageView iv,
      @NonNull DragConstraintLayout root, @NonNull ImageView playStatus) {
    this.rootView = rootView;
    this.iv = iv;
    this.root = root;
    this.playStatus = playStatus;
  }

  @Override
  @NonNull
  public DragConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root itself, so the
      // root is taken by casting the view passed in, and this step cannot take the missing-ID
      // path.
      DragConstraintLayout root = (DragConstraintLayout) rootView;

      id = R.id.play_status;
      ImageView playStatus = ViewBindings.findChildViewById(rootView, id);
      if (playStatus == null) {
        break missingId;
      }

      return new LayoutMusicBinding((DragConstraintLayout) rootView, iv, root, playStatus);
    }
    // Reached only after a break, so id is R.id.iv or R.id.play_status, whichever was found absent
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
