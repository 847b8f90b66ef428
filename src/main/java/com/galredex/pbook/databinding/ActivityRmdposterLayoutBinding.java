/*
 * Holds typed references to the root ConstraintLayout of activity_rmdposter_layout and eight views
 * inside it: three ImageViews, a LinearLayout and four TextViews. Either inflate overload inflates
 * the layout and calls bind, which also works on a tree the caller has already inflated. bind
 * looks the ids up in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. Otherwise all the views go to the constructor and stay fixed in final fields.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_rmdposter_layout.
 */
public final class ActivityRmdposterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView posterImage;

  /**
   * Declared as LinearLayout, so bind casts whatever it finds under poster_layout to that class
   * and throws ClassCastException on any other type.
   */
  @NonNull
  public final LinearLayout posterLayout;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView shareSessionButton;

  @NonNull
  public final TextView shareTimelineButton;

  public ActivityRmdposterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView nicknameText, @NonNull ImageView posterImage,
      @NonNull LinearLayout posterLayout, @NonNull ImageView qrCodeImage,
      @NonNull TextView saveButton, @NonNull TextView shareSessionButton,
      @NonNull TextView shareTimelineButton) {
    // Plain assignments with no checks; direct callers must pass views from the same inflated
    // tree.
    this.rootView = rootView;
    this.backButton = backButton;
    this.nicknameText = nicknameText;
    this.posterImage = posterImage;
    this.posterLayout = posterLayout;
    this.qrCodeImage = qrCodeImage;
    this.saveButton = saveButton;
    this.shareSessionButton = shareSessionButton;
    this.shareTimelineButton = shareTimelineButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRmdposterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRmdposterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root instead of parent; a true
    // attachToParent requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_rmdposter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRmdposterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id on the missing one: with back_button
    // present and nickname_text absent, the message names nickname_text and the later ids are
    // never checked.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.poster_layout;
      LinearLayout posterLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_session_button;
      TextView shareSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (shareSessionButton == null) {
        break missingId;
      }

      id = R.id.share_timeline_button;
      TextView shareTimelineButton = ViewBindings.findChildViewById(rootView, id);
      if (shareTimelineButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout; the argument order
      // matters because four parameters share the TextView type and three the ImageView type.
      return new ActivityRmdposterLayoutBinding((ConstraintLayout) rootView, backButton,
          nicknameText, posterImage, posterLayout, qrCodeImage, saveButton, shareSessionButton,
          shareTimelineButton);
    }
    // Only a break gets here; getResourceName maps the int id back to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
