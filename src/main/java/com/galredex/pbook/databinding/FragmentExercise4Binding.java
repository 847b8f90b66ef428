/*
 * Binds the fragment_exercise4 layout: a FrameLayout root with a plain click view, a replay
 * ImageView, a FrameLayout video container and the app's VideoController view. Callers get an
 * instance from inflate or bind. bind resolves the four children in a fixed order and throws
 * NullPointerException naming the first one absent, so every field of a returned binding is
 * non-null.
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
import com.galredex.pbook.activity.courseactivity.videointeractive.customer.VideoController;

/**
 * Binding for R.layout.fragment_exercise4.
 */
public final class FragmentExercise4Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as a plain View, so any view type under R.id.click_view satisfies bind.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView replayView;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Typed as the app's VideoController, so the view under R.id.video_controller must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoController videoController;

  public FragmentExercise4Binding(@NonNull FrameLayout rootView, @NonNull View clickView,
      @NonNull ImageView replayView, @NonNull FrameLayout videoContainer,
      @NonNull VideoController videoController) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.replayView = replayView;
    this.videoContainer = videoContainer;
    this.videoController = videoController;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercise4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercise4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching happens below, so the method
    // still returns the layout root.
    View root = inflater.inflate(R.layout.fragment_exercise4, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercise4Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run click_view, replay_view, video_container, video_controller, and the first null
    // breaks out with id set to that view's ID. For example, id ends as R.id.video_container when
    // only the container is missing.
    missingId: {
      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.replay_view;
      ImageView replayView = ViewBindings.findChildViewById(rootView, id);
      if (replayView == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_controller;
      VideoController videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }

      return new FragmentExercise4Binding((FrameLayout) rootView, clickView, replayView,
          videoContainer, videoController);
    }
    // getResourceName needs a Resources object, so the message is built from rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
