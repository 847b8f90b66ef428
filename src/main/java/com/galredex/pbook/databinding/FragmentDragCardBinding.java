/*
 * Binds the fragment_drag_card layout: a ConstraintLayout root and nine children found by id,
 * namely four ImageViews, two plain Views, a RelativeLayout and two TextViews. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up the nine ids one after
 * another and builds the binding only when every lookup returns a view. The first id that comes
 * back null ends the lookups and is named in a NullPointerException. Callers then use the final
 * fields directly, and getRoot returns the ConstraintLayout for a fragment's onCreateView.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_drag_card.
 */
public final class FragmentDragCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivSpeakerFirst;

  @NonNull
  public final ImageView ivSpeakerSecond;

  @NonNull
  public final View leftHolder;

  @NonNull
  public final View rightHolder;

  @NonNull
  public final RelativeLayout rlDragContainer;

  @NonNull
  public final TextView tvLeftHint;

  @NonNull
  public final TextView tvRightHint;

  public FragmentDragCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackground, @NonNull ImageView ivSpeakerFirst,
      @NonNull ImageView ivSpeakerSecond, @NonNull View leftHolder, @NonNull View rightHolder,
      @NonNull RelativeLayout rlDragContainer, @NonNull TextView tvLeftHint,
      @NonNull TextView tvRightHint) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivSpeakerFirst = ivSpeakerFirst;
    this.ivSpeakerSecond = ivSpeakerSecond;
    this.leftHolder = leftHolder;
    this.rightHolder = rightHolder;
    this.rlDragContainer = rlDragContainer;
    this.tvLeftHint = tvLeftHint;
    this.tvRightHint = tvRightHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDragCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the view is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDragCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, and attaching is done by the addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_drag_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDragCardBinding bind(@NonNull View rootView) {
    int id;
    // The nine ids are checked in alphabetical order of their names, from iv_back through
    // tv_right_hint. Because the block is left at the first null, a layout missing both
    // iv_speaker_second and tv_left_hint reports only iv_speaker_second.
    missingId: {
      id = R.id.iv_back;
      // Each ImageView assignment casts the generic lookup, so a non-ImageView under these four
      // ids throws ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_speaker_first;
      ImageView ivSpeakerFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerFirst == null) {
        break missingId;
      }

      id = R.id.iv_speaker_second;
      ImageView ivSpeakerSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerSecond == null) {
        break missingId;
      }

      id = R.id.left_holder;
      // The two holders are typed as plain View, so any view type under left_holder or
      // right_holder is accepted; only their absence fails.
      View leftHolder = ViewBindings.findChildViewById(rootView, id);
      if (leftHolder == null) {
        break missingId;
      }

      id = R.id.right_holder;
      View rightHolder = ViewBindings.findChildViewById(rootView, id);
      if (rightHolder == null) {
        break missingId;
      }

      id = R.id.rl_drag_container;
      // rl_drag_container must be a RelativeLayout or a subclass, or this assignment throws
      // ClassCastException.
      RelativeLayout rlDragContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDragContainer == null) {
        break missingId;
      }

      id = R.id.tv_left_hint;
      TextView tvLeftHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftHint == null) {
        break missingId;
      }

      id = R.id.tv_right_hint;
      TextView tvRightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRightHint == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups succeeded; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDragCardBinding((ConstraintLayout) rootView, ivBack, ivBackground,
          ivSpeakerFirst, ivSpeakerSecond, leftHolder, rightHolder, rlDragContainer, tvLeftHint,
          tvRightHint);
    }
    // Example: if rl_drag_container is missing, the seven earlier lookups pass, id is
    // R.id.rl_drag_container, and the message ends in id/rl_drag_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
