/*
 * Gives typed access to the activity_video_play layout. bind looks up nine child views by id and
 * also keeps the root itself in a second field, so an instance has eleven view references in all.
 * inflate builds the tree and routes it through the same bind, so both creation paths enforce the
 * same required ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galredex.pbook.R;
import com.galredex.pbook.customer.HSVideoView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SpinKitView pb;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Holds the same object as rootView: bind fills it from the root with a cast, not from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HSVideoView video;

  @NonNull
  public final View view;

  public ActivityVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPlay, @NonNull SpinKitView pb, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayout root, @NonNull TextView tvDelete,
      @NonNull TextView tvTitle, @NonNull HSVideoView video, @NonNull View view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.pb = pb;
    this.rl = rl;
    this.rlTitle = rlTitle;
    this.root = root;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
    this.video = video;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind needs;
    // attaching happens below if requested.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first view not found, in the order below. For example, with iv_close
    // through rl_title present and tv_delete absent, id is R.id.tv_delete and tv_title, video and
    // view are not searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pb;
      SpinKitView pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so this step can never break out to the missing-id
      // error, but it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video;
      HSVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, so both fields refer to one view.
      return new ActivityVideoPlayBinding((LinearLayout) rootView, ivClose, ivPlay, pb, rl, rlTitle,
          root, tvDelete, tvTitle, video, view);
    }
    // id holds the failed id, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
