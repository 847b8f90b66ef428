/*
 * Binds the fragment_click_read_play layout: a FrameLayout root with an ImageView under
 * close_button and a nested FrameLayout under image_container. inflate creates the view tree and
 * delegates to bind, which looks up both children by id. bind returns a binding only when both
 * children are found, and otherwise throws naming the first missing id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_click_read_play.
 */
public final class FragmentClickReadPlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout imageContainer;

  public FragmentClickReadPlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull FrameLayout imageContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClickReadPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClickReadPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false; the addView below runs only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_click_read_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClickReadPlayBinding bind(@NonNull View rootView) {
    int id;
    // close_button is checked before image_container, so when both are absent only close_button is
    // reported.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image_container;
      // The assignment casts to FrameLayout, so another view type under image_container throws
      // ClassCastException.
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // The root is also cast to FrameLayout, and that cast fails for any other root type.
      return new FragmentClickReadPlayBinding((FrameLayout) rootView, closeButton, imageContainer);
    }
    // Example: if only image_container is missing, id is R.id.image_container, and the message
    // ends in id/image_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
