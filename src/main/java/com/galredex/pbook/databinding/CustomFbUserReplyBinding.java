/*
 * Binds the custom_fb_user_reply layout to six typed, final view fields plus its RelativeLayout
 * root. Either inflate path inflates the layout and delegates to bind. Bind searches the root for
 * each required id in turn. The binding is created only if every lookup succeeds; otherwise a
 * NullPointerException names the first id found missing. Callers then use the fields directly
 * instead of calling findViewById.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class CustomFbUserReplyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView fbReplyContent;

  @NonNull
  public final TextView fbReplyDate;

  @NonNull
  public final LinearLayout fbReplyLayout;

  @NonNull
  public final ProgressBar fbReplyProgressBar;

  @NonNull
  public final ImageView fbReplyStateFailed;

  @NonNull
  public final ImageView userPortrait;

  public CustomFbUserReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fbReplyContent, @NonNull TextView fbReplyDate,
      @NonNull LinearLayout fbReplyLayout, @NonNull ProgressBar fbReplyProgressBar,
      @NonNull ImageView fbReplyStateFailed, @NonNull ImageView userPortrait) {
    this.rootView = rootView;
    this.fbReplyContent = fbReplyContent;
    this.fbReplyDate = fbReplyDate;
    this.fbReplyLayout = fbReplyLayout;
    this.fbReplyProgressBar = fbReplyProgressBar;
    this.fbReplyStateFailed = fbReplyStateFailed;
    this.userPortrait = userPortrait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static CustomFbUserReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFbUserReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching and makes it return the inflated root; parent, when
    // non-null, still shapes its layout params, and addView below attaches when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_fb_user_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFbUserReplyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The declared variable type fixes the class each found view is cast to, so a view of
      // another class under this id throws ClassCastException.
      id = R.id.fb_reply_content;
      TextView fbReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyContent == null) {
        break missingId;
      }

      id = R.id.fb_reply_date;
      TextView fbReplyDate = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyDate == null) {
        break missingId;
      }

      id = R.id.fb_reply_layout;
      LinearLayout fbReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyLayout == null) {
        break missingId;
      }

      // Lookup order decides which id appears in the error when more than one is absent; this one
      // is reported only if the three before it were found.
      id = R.id.fb_reply_progressBar;
      ProgressBar fbReplyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyProgressBar == null) {
        break missingId;
      }

      id = R.id.fb_reply_state_failed;
      ImageView fbReplyStateFailed = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyStateFailed == null) {
        break missingId;
      }

      id = R.id.user_portrait;
      ImageView userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      // All six children were found; the cast then demands that the root be a RelativeLayout.
      return new CustomFbUserReplyBinding((RelativeLayout) rootView, fbReplyContent, fbReplyDate,
          fbReplyLayout, fbReplyProgressBar, fbReplyStateFailed, userPortrait);
    }
    // Uses the id left from the failed lookup to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
