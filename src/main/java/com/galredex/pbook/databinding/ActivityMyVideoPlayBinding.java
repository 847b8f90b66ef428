/*
 * Binds the activity_my_video_play layout to typed references for the video screen's views: the
 * controller bars, the icons, the title area and a holder layout. Both inflate methods end in
 * bind, and so does a caller that already has an inflated root. bind looks up every required id in
 * a fixed order and calls the constructor only when all of them are found. The finished object
 * only holds these views and does no other work.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.simpleplay.HorizontalVideoControllerView;
import com.galredex.pbook.widget.simpleplay.VerticalVideoControllerView;

public final class ActivityMyVideoPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalVideoControllerView horizontalBar;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final ImageView ivScreen;

  /**
   * Holds the same RelativeLayout object as rootView, because bind casts the root once more for
   * this argument.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final VerticalVideoControllerView verticalBar;

  @NonNull
  public final ImageView videoBtnClose;

  @NonNull
  public final RelativeLayout videoLayTitle;

  @NonNull
  public final TextView videoTxtTitle;

  @NonNull
  public final RelativeLayout viewHolder;

  /**
   * Stores the views as passed, without any checks. Only bind verifies that each view was actually
   * found, so a caller using this constructor directly must supply real views itself.
   */
  public ActivityMyVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalVideoControllerView horizontalBar, @NonNull ImageView ivOrientation,
      @NonNull ImageView ivScreen, @NonNull RelativeLayout rootLayout,
      @NonNull VerticalVideoControllerView verticalBar, @NonNull ImageView videoBtnClose,
      @NonNull RelativeLayout videoLayTitle, @NonNull TextView videoTxtTitle,
      @NonNull RelativeLayout viewHolder) {
    this.rootView = rootView;
    this.horizontalBar = horizontalBar;
    this.ivOrientation = ivOrientation;
    this.ivScreen = ivScreen;
    this.rootLayout = rootLayout;
    this.verticalBar = verticalBar;
    this.videoBtnClose = videoBtnClose;
    this.videoLayTitle = videoLayTitle;
    this.videoTxtTitle = videoTxtTitle;
    this.viewHolder = viewHolder;
  }

  /**
   * Satisfies ViewBinding by returning the outer RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the returned root is detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static ActivityMyVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for that parent,
    // and the add is left to the next step. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_my_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they get the same missing-view check as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break carries the id that failed. For example, if
    // iv_orientation is absent, id is R.id.iv_orientation and the six checks after it never run.
    missingId: {
      id = R.id.horizontal_bar;
      HorizontalVideoControllerView horizontalBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBar == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      ImageView ivOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This cast runs after the
      // first three lookups, so a missing horizontal_bar is reported before a wrong root type.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.vertical_bar;
      VerticalVideoControllerView verticalBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalBar == null) {
        break missingId;
      }

      id = R.id.video_btn_close;
      ImageView videoBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (videoBtnClose == null) {
        break missingId;
      }

      id = R.id.video_lay_title;
      RelativeLayout videoLayTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoLayTitle == null) {
        break missingId;
      }

      id = R.id.video_txt_title;
      TextView videoTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTxtTitle == null) {
        break missingId;
      }

      id = R.id.view_holder;
      RelativeLayout viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded.
      return new ActivityMyVideoPlayBinding((RelativeLayout) rootView, horizontalBar, ivOrientation,
          ivScreen, rootLayout, verticalBar, videoBtnClose, videoLayTitle, videoTxtTitle,
          viewHolder);
    }
    // getResourceName gives the full package:id/name form, so the message names the absent id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
