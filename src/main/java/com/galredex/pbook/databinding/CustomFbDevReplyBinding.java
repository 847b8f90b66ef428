/*
 * Gives typed access to the six required child views of the custom_fb_dev_reply layout: text,
 * date, container, progress bar, failure image and portrait. Inflating goes through bind, which
 * looks each child up by id in a fixed order. Bind stops at the first absent one, and reports its
 * resource name in a NullPointerException. Once built, the binding's fields are final, so callers
 * reuse the same view references for the life of this binding. Bind accepts any view, so it also
 * serves views inflated elsewhere.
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

public final class CustomFbDevReplyBinding implements ViewBinding {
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

  public CustomFbDevReplyBinding(@NonNull RelativeLayout rootView,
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
   * Inflates detached and without parent layout params.
   */
  @NonNull
  public static CustomFbDevReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFbDevReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false applies parent's layout params without attaching; the
    // explicit addView below attaches only when asked, and the inflated root is what bind
    // receives.
    View root = inflater.inflate(R.layout.custom_fb_dev_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFbDevReplyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup's result type comes from the variable it is assigned to, so a view with this
      // id but of another class fails with ClassCastException here rather than returning null.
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

      // With fb_reply_content or fb_reply_date absent, this point is never reached and the earlier
      // id is the one reported.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new CustomFbDevReplyBinding((RelativeLayout) rootView, fbReplyContent, fbReplyDate,
          fbReplyLayout, fbReplyProgressBar, fbReplyStateFailed, userPortrait);
    }
    // Id holds the last id tried, which is the one whose lookup returned null, so the message
    // names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
