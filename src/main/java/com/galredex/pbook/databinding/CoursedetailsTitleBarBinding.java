/*
 * Binds coursedetails_title_bar: a RelativeLayout root with four image views named for back,
 * collect, discuss and share actions. inflate builds the tree and hands its root to bind, which
 * resolves the four children by ID in order. bind throws at the first missing one and otherwise
 * returns a binding holding all of them.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.coursedetails_title_bar.
 */
public final class CoursedetailsTitleBarBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. bind casts the passed view to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final ImageView discussButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * All four views share the ImageView type, so the argument order in bind is the only thing tying
   * each field to its ID.
   */
  public CoursedetailsTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView collectButton,
      @NonNull ImageView discussButton, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.collectButton = collectButton;
    this.discussButton = discussButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetailsTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetailsTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.coursedetails_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetailsTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the lookup that returned null.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.discuss_button;
      ImageView discussButton = ViewBindings.findChildViewById(rootView, id);
      if (discussButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new CoursedetailsTitleBarBinding((RelativeLayout) rootView, backButton, collectButton,
          discussButton, shareButton);
    }
    // The exception message carries the failing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
