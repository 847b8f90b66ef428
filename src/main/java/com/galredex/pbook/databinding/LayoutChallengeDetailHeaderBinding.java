/*
 * Binds the challenge detail header: a ConstraintLayout root with a plain ImageView and the app's
 * RoundImageView, both found by id. inflate creates the root and can attach it, and bind resolves
 * the two children in order. It builds the binding only when both exist and otherwise throws with
 * the missing id's name.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class LayoutChallengeDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.imageView7.
   */
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RoundImageView roundImage;

  public LayoutChallengeDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerImage, @NonNull RoundImageView roundImage) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.roundImage = roundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root comes back; parent only supplies layout params until
    // the optional addView below.
    View root = inflater.inflate(R.layout.layout_challenge_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that lookup's id, so if imageView7 is missing,
    // roundImageView is never searched.
    missingId: {
      id = R.id.imageView7;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.roundImageView;
      RoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a ConstraintLayout but has
      // both children fails here with ClassCastException.
      return new LayoutChallengeDetailHeaderBinding((ConstraintLayout) rootView, headerImage,
          roundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
