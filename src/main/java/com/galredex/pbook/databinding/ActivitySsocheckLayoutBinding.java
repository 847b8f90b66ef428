/*
 * Gives typed access to the two TextViews of the activity_ssocheck_layout layout under its
 * ConstraintLayout root. inflate ends in bind, which looks up login_button and then tip_text. It
 * either returns a complete instance or throws, naming the first ID that is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_ssocheck_layout.
 */
public final class ActivitySsocheckLayoutBinding implements ViewBinding {
  /**
   * This is the same root that was given to bind, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView tipText;

  public ActivitySsocheckLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginButton, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsocheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsocheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ssocheck_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsocheckLayoutBinding bind(@NonNull View rootView) {
    // Holds the current ID; if login_button is absent, tip_text is never searched and login_button
    // is reported.
    int id;
    missingId: {
      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Both fields are TextViews, so swapping these two arguments would compile but bind them the
      // wrong way round.
      return new ActivitySsocheckLayoutBinding((ConstraintLayout) rootView, loginButton, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
