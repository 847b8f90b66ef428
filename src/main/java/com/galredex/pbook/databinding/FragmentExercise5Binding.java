/*
 * Binds the fragment_exercise5 layout: a ConstraintLayout root holding a FrameLayout drag
 * container, a background image, left and right speaker images, two plain target views and a title
 * TextView for each side. The inflate overloads create the view tree and hand its root to bind.
 * bind checks all eight children in declaration order and throws at the first missing one. A
 * successful bind yields a binding whose final fields never change afterward.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_exercise5.
 */
public final class FragmentExercise5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dragContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLeftSpeaker;

  @NonNull
  public final ImageView ivRightSpeaker;

  /**
   * leftTarget and rightTarget are held as plain View, so bind accepts any view class for these
   * IDs.
   */
  @NonNull
  public final View leftTarget;

  @NonNull
  public final View rightTarget;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * Stores the references as given and does no lookup or null check itself, so callers that skip
   * bind must supply every view.
   */
  public FragmentExercise5Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dragContainer, @NonNull ImageView ivBackground,
      @NonNull ImageView ivLeftSpeaker, @NonNull ImageView ivRightSpeaker, @NonNull View leftTarget,
      @NonNull View rightTarget, @NonNull TextView tvLeftTitle, @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.dragContainer = dragContainer;
    this.ivBackground = ivBackground;
    this.ivLeftSpeaker = ivLeftSpeaker;
    this.ivRightSpeaker = ivRightSpeaker;
    this.leftTarget = leftTarget;
    this.rightTarget = rightTarget;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercise5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercise5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root. A
    // non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_exercise5, parent, false);
    if (attachToParent) {
      // Because attaching happens after inflation, parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercise5Binding bind(@NonNull View rootView) {
    int id;
    // Reassigning id before each lookup keeps it pointing at the child under test. If
    // drag_container through iv_right_speaker are found but left_target is absent, the break
    // leaves id equal to R.id.left_target and the remaining three views are not searched.
    missingId: {
      id = R.id.drag_container;
      FrameLayout dragContainer = ViewBindings.findChildViewById(rootView, id);
      if (dragContainer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_left_speaker;
      ImageView ivLeftSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_right_speaker;
      ImageView ivRightSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSpeaker == null) {
        break missingId;
      }

      id = R.id.left_target;
      View leftTarget = ViewBindings.findChildViewById(rootView, id);
      if (leftTarget == null) {
        break missingId;
      }

      id = R.id.right_target;
      View rightTarget = ViewBindings.findChildViewById(rootView, id);
      if (rightTarget == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException if the supplied root is another type.
      return new FragmentExercise5Binding((ConstraintLayout) rootView, dragContainer, ivBackground,
          ivLeftSpeaker, ivRightSpeaker, leftTarget, rightTarget, tvLeftTitle, tvRightTitle);
    }
    // Converts the ID captured at the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
