/*
 * Inflates or wraps the layout_training_ground_header layout and exposes fifteen children as final
 * fields. They are a ShadowLayout, two RoundImageView instances, three level image views and nine
 * text views. inflate feeds the new tree to bind, which looks up each child by id in the listed
 * order. At the first missing id, bind throws a NullPointerException carrying that id's resource
 * name. Otherwise it passes all fifteen views to the constructor, which only stores them.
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
import com.lihang.ShadowLayout;

public final class LayoutTrainingGroundHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by an id that happens to share its class name; the lookup matches on the id, not on the
   * type.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final RoundImageView comingImage;

  @NonNull
  public final RoundImageView image;

  /**
   * levelIcon1 to levelIcon3 map to iv_lv1 through iv_lv3 in that order, and the constructor
   * arguments follow the same order.
   */
  @NonNull
  public final ImageView levelIcon1;

  @NonNull
  public final ImageView levelIcon2;

  @NonNull
  public final ImageView levelIcon3;

  @NonNull
  public final TextView libraryText;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tryText;

  /**
   * Arguments are positional and many share the type TextView, so swapping two TextView arguments
   * still compiles but binds the wrong views. bind passes them in the declared field order.
   */
  public LayoutTrainingGroundHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ShadowLayout shadowLayout, @NonNull RoundImageView comingImage,
      @NonNull RoundImageView image, @NonNull ImageView levelIcon1,
      @NonNull ImageView levelIcon2, @NonNull ImageView levelIcon3,
      @NonNull TextView libraryText, @NonNull TextView todayText,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView contentText, @NonNull TextView orderText,
      @NonNull TextView textCount, @NonNull TextView titleText, @NonNull TextView tryText) {
    this.root = root;
    this.shadowLayout = shadowLayout;
    this.comingImage = comingImage;
    this.image = image;
    this.levelIcon1 = levelIcon1;
    this.levelIcon2 = levelIcon2;
    this.levelIcon3 = levelIcon3;
    this.libraryText = libraryText;
    this.todayText = todayText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.contentText = contentText;
    this.orderText = orderText;
    this.textCount = textCount;
    this.titleText = titleText;
    this.tryText = tryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTrainingGroundHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and attachToParent false, the root gets the parent's layout parameters
   * but stays detached for the caller to add later.
   */
  @NonNull
  public static LayoutTrainingGroundHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_training_ground_header, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingGroundHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The fifteen lookups stop at the first failure, so a layout missing several ids reports them
    // one per run.
    missingId: {
      id = R.id.ShadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.coming;
      RoundImageView comingImage = ViewBindings.findChildViewById(rootView, id);
      if (comingImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Both RoundImageView fields go through the generic lookup, so a view with this id of
      // another type throws ClassCastException at this assignment instead of the missing-id error.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_lv1;
      ImageView levelIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_lv2;
      ImageView levelIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_lv3;
      ImageView levelIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon3 == null) {
        break missingId;
      }

      id = R.id.library;
      TextView libraryText = ViewBindings.findChildViewById(rootView, id);
      if (libraryText == null) {
        break missingId;
      }

      id = R.id.today;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      // Like the other text views, this one is only located here; bind sets no content on any of
      // them.
      id = R.id.tv_text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tryText = ViewBindings.findChildViewById(rootView, id);
      if (tryText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen children are found, so a root
      // of the wrong type shows up as a ClassCastException here.
      return new LayoutTrainingGroundHeaderBinding((ConstraintLayout) rootView, shadowLayout,
          comingImage, image, levelIcon1, levelIcon2, levelIcon3, libraryText, todayText,
          firstText, secondText, contentText, orderText, textCount, titleText, tryText);
    }
    // getResourceName returns the full resource name of the id; for example, if tv_try were the
    // first missing child, the message would end in its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
