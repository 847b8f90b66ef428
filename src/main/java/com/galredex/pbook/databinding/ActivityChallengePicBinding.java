/*
 * Binds the challenge picture layout, a LinearLayout holding a bar, a back button and a WebView,
 * to typed fields. inflate creates the tree and delegates to bind, which fetches each child by id
 * in a fixed order and throws on the first one that is missing.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityChallengePicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WebView webImg;

  public ActivityChallengePicBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull ImageView ivBack, @NonNull WebView webImg) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivBack = ivBack;
    this.webImg = webImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengePicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params, because inflating with attachToRoot true would return
    // the parent instead of this layout's root. Attaching happens through addView when it is
    // requested.
    View root = inflater.inflate(R.layout.activity_challenge_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengePicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each failed lookup jumps past the return straight to the throw, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.web_img;
      WebView webImg = ViewBindings.findChildViewById(rootView, id);
      if (webImg == null) {
        break missingId;
      }

      // Only reached when bar, ivBack and webImg were all found. The root must really be a
      // LinearLayout, or the cast throws.
      return new ActivityChallengePicBinding((LinearLayout) rootView, bar, ivBack, webImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
