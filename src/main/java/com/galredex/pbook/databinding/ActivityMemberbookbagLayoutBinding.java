/*
 * Gives typed access to the views of activity_memberbookbag_layout: three
 * WithClearEditTextwithnoborder inputs, two ImageViews and two TextViews under a ConstraintLayout
 * root. inflate reads the resource and passes the new tree to bind. bind finds each child by ID
 * and constructs the binding only when all seven exist. A missing child stops the process with an
 * exception naming its ID.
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
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

/**
 * Binding for R.layout.activity_memberbookbag_layout.
 */
public final class ActivityMemberbookbagLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WithClearEditTextwithnoborder addressInput;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final WithClearEditTextwithnoborder nameInput;

  @NonNull
  public final WithClearEditTextwithnoborder phoneInput;

  @NonNull
  public final TextView receiveButton;

  public ActivityMemberbookbagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WithClearEditTextwithnoborder addressInput, @NonNull TextView areaText,
      @NonNull ImageView closeButton, @NonNull ImageView goodsImage,
      @NonNull WithClearEditTextwithnoborder nameInput,
      @NonNull WithClearEditTextwithnoborder phoneInput, @NonNull TextView receiveButton) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.areaText = areaText;
    this.closeButton = closeButton;
    this.goodsImage = goodsImage;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.receiveButton = receiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberbookbagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberbookbagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only provides layout params; the optional attach follows as
    // its own step.
    View root = inflater.inflate(R.layout.activity_memberbookbag_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberbookbagLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the failing ID. Example: if
    // address_input, area_text, close_button and goods_image are found but name_input is not, the
    // exception names name_input and phone_input and receive_button are skipped.
    missingId: {
      id = R.id.address_input;
      // findChildViewById is generic, so the cast to the declared type happens on assignment; a
      // view with this ID of another class throws a ClassCastException here instead of being
      // treated as missing.
      WithClearEditTextwithnoborder addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.area_text;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.name_input;
      WithClearEditTextwithnoborder nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      WithClearEditTextwithnoborder phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.receive_button;
      TextView receiveButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveButton == null) {
        break missingId;
      }

      // Runs only once all seven views are found, and needs the root to be a ConstraintLayout.
      return new ActivityMemberbookbagLayoutBinding((ConstraintLayout) rootView, addressInput,
          areaText, closeButton, goodsImage, nameInput, phoneInput, receiveButton);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
