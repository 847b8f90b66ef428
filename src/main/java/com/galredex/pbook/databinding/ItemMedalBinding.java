/*
 * Binds the item_medal layout, holding an image, two text views and the root in final fields.
 * inflate creates the tree and delegates to bind. bind casts the root, then finds three children
 * in order, building the binding only when all three exist and otherwise throwing for the first
 * missing id.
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

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as a plain ImageView, whereas ItemLiveBinding types its iv_home field as RoundImageView.
   */
  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView medalNameText;

  public ItemMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView homeImage,
      @NonNull TextView countText, @NonNull TextView medalNameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.homeImage = homeImage;
    this.countText = countText;
    this.medalNameText = medalNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Attaching is done by hand
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    // Runs before the lookups, so a root of the wrong class fails with ClassCastException first.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_home;
      ImageView homeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView medalNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (medalNameText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new ItemMedalBinding((ConstraintLayout) rootView, contentLayout, homeImage, countText,
          medalNameText);
    }
    // For example, if tv_count is missing, id holds R.id.tv_count, tv_medal_name is not searched,
    // and the message names tv_count's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
