/*
 * Holds typed references to the views of shakepage_layout, whose root is a RelativeLayout. inflate
 * builds the tree and passes it to bind. bind looks up an AudioImageView, three ImageViews, a
 * LinearLayout and a TextView by id in a fixed order. Only when all six are found does it
 * construct the binding; the first absent id ends the search and is reported in a
 * NullPointerException.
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

import com.galredex.pbook.R;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

/**
 * Binding for R.layout.shakepage_layout.
 */
public final class ShakepageLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * AudioImageView comes from the project's own widget package. The view under audio_image must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AudioImageView audioImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Parameters are positional and three share the ImageView type. Swapping backButton, leftImage
   * or rightImage in a call still compiles but binds the wrong views.
   */
  public ShakepageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioImageView audioImage, @NonNull ImageView backButton,
      @NonNull LinearLayout contentLayout, @NonNull TextView hintText, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShakepageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShakepageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, inflation takes the root's layout params from it, even though
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.shakepage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShakepageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_image;
      AudioImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.left_image;
      // Example: if left_image is missing, the first four lookups have succeeded, right_image is
      // never searched, and the message names left_image.
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      return new ShakepageLayoutBinding((RelativeLayout) rootView, audioImage, backButton,
          contentLayout, hintText, leftImage, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
