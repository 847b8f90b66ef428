/*
 * Maps the item_tf_type16 layout, a ConstraintLayout with a decorative image, pause and play
 * icons, a linear container and an options text, onto typed fields. inflate loads the layout and
 * passes the root to bind. bind resolves the five children by id in declaration order and fails on
 * the first one absent. Unlike the root-aliasing bindings, it casts the root only once all
 * children are found.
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

public final class ItemTfType16Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView decorImage;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView optionsText;

  public ItemTfType16Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView decorImage,
      @NonNull ImageView pauseIcon, @NonNull ImageView playIcon, @NonNull LinearLayout llContainer,
      @NonNull TextView optionsText) {
    this.rootView = rootView;
    this.decorImage = decorImage;
    this.pauseIcon = pauseIcon;
    this.playIcon = playIcon;
    this.llContainer = llContainer;
    this.optionsText = optionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTfType16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTfType16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tf_type16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTfType16Binding bind(@NonNull View rootView) {
    // id records the most recent lookup so the exception can say which child was absent. For
    // example, a missing iv_play stops the search before ll and tv_options are checked.
    int id;
    missingId: {
      id = R.id.imageView13;
      ImageView decorImage = ViewBindings.findChildViewById(rootView, R.id.imageView13);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, R.id.iv_pause);
      if (pauseIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, R.id.iv_play);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      // The id resource is named ll while the field is llContainer. A view with that id that is
      // not a LinearLayout throws ClassCastException at this assignment.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.ll);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView optionsText = ViewBindings.findChildViewById(rootView, R.id.tv_options);
      if (optionsText == null) {
        break missingId;
      }

      // The root cast happens only here. A non-ConstraintLayout root that still holds all five ids
      // passes every lookup and then fails with ClassCastException.
      return new ItemTfType16Binding((ConstraintLayout) rootView, decorImage, pauseIcon, playIcon,
          llContainer, optionsText);
    }

    // This point is reached only through a break, so id always names a child that was not found.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
