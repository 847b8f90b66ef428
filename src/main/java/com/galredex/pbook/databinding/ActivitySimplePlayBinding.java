/*
 * Binds the activity_simple_play layout, whose root is a RelativeLayout, to typed fields. These
 * cover two of the app's video controller bars, a title strip with a close button and text, two
 * image views and a holder layout. inflate builds the tree and passes it to bind, which resolves
 * each id in order and fails with the name of the first one that is missing. rootLayout is not
 * looked up at all; it is the root itself.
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

public final class ActivitySimplePlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * horizontalBar and verticalBar use the app's own controller view classes. The assignments in
   * bind cast the found views to those classes, so a different view class at those ids fails with
   * ClassCastException.
   */
  @NonNull
  public final HorizontalVideoControllerView horizontalBar;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final ImageView ivScreen;

  /**
   * Refers to the same object as rootView, because bind fills both fields from the single root it
   * receives.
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

  public ActivitySimplePlayBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimplePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimplePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself. Attaching, when
    // requested, is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_simple_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimplePlayBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the code after the block can name the view that was
    // absent.
    int id;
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

      // Taken from the root by a cast rather than by id lookup, because findChildViewById searches
      // only below the root. It needs no null check and can never be the missing view.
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

      // Reached only after all eight lookups succeed; rootView is cast a second time to fill the
      // rootView field.
      return new ActivitySimplePlayBinding((RelativeLayout) rootView, horizontalBar, ivOrientation,
          ivScreen, rootLayout, verticalBar, videoBtnClose, videoLayTitle, videoTxtTitle,
          viewHolder);
    }
    // Turns the last recorded id into its resource name for the exception message; if
    // video_txt_title were missing, the message would end in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
