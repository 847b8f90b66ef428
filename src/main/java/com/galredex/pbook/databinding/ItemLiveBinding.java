/*
 * Binds the item_live layout by looking up an image, a second image and four text views once and
 * keeping them in final fields next to the root. inflate creates the tree and delegates to bind.
 * bind checks each child in order and stops at the first absent one. A binding exists only when
 * all six children were found, so every field is non-null from construction on.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView homeImage;

  @NonNull
  public final ImageView mcImage;

  @NonNull
  public final TextView anchorText;

  @NonNull
  public final TextView liveNameText;

  @NonNull
  public final TextView playbackHintText;

  @NonNull
  public final TextView timeText;

  /**
   * Stores the references as given, with no checks. Going through bind is what guarantees each one
   * is non-null.
   */
  public ItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView homeImage,
      @NonNull ImageView mcImage, @NonNull TextView anchorText, @NonNull TextView liveNameText,
      @NonNull TextView playbackHintText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.homeImage = homeImage;
    this.mcImage = mcImage;
    this.anchorText = anchorText;
    this.liveNameText = liveNameText;
    this.playbackHintText = playbackHintText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view while still using the parent's
    // layout parameters. When attachToParent is true, the view is then added explicitly to a
    // parent that must not be null.
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // Casting the root first means a root of the wrong class throws ClassCastException before any
    // child is searched.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_home;
      // The cast is to RoundImageView, so a view at iv_home of another class throws
      // ClassCastException rather than being reported as missing.
      RoundImageView homeImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.iv_mc;
      ImageView mcImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mcImage == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      TextView anchorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (anchorText == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView liveNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveNameText == null) {
        break missingId;
      }

      id = R.id.tv_playback_hint;
      TextView playbackHintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playbackHintText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Only reachable when all six lookups succeeded, so no null is passed in.
      return new ItemLiveBinding((ConstraintLayout) rootView, contentLayout, homeImage, mcImage,
          anchorText, liveNameText, playbackHintText, timeText);
    }
    // If, say, tv_live_name is absent, id was last set to R.id.tv_live_name, and the two later ids
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
