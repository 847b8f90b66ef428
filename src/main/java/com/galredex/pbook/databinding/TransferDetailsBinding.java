/*
 * Holds typed references to the views of the transfer_details layout, so callers can use them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called directly on a tree that is already inflated; it finds each
 * required child by id and passes them all to the constructor. The constructor only stores
 * references, so each final field points at a live view in the hierarchy. A missing child stops
 * construction with a NullPointerException that names that view's resource.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class TransferDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, typed as FrameLayout because bind casts the root to that class;
   * getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button buttonTransferSelected;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgTransferPhone;

  @NonNull
  public final LinearLayout layoutTransferDetailsBrack;

  @NonNull
  public final ScrollView scrollTransferDetails;

  @NonNull
  public final TextView textTransferDistance;

  @NonNull
  public final TextView textTransferGetBookTime;

  @NonNull
  public final TextView textTransferStationAddress;

  @NonNull
  public final TextView textTransferStationName;

  @NonNull
  public final TextView textTransferStationPhone;

  @NonNull
  public final ImageView transferStationPhoto;

  /**
   * Stores each reference as given without checking it; going through bind is what guarantees that
   * none of them is null.
   */
  public TransferDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonTransferSelected, @NonNull ImageView imageView1,
      @NonNull ImageView imgLocation, @NonNull ImageView imgTransferPhone,
      @NonNull LinearLayout layoutTransferDetailsBrack, @NonNull ScrollView scrollTransferDetails,
      @NonNull TextView textTransferDistance, @NonNull TextView textTransferGetBookTime,
      @NonNull TextView textTransferStationAddress, @NonNull TextView textTransferStationName,
      @NonNull TextView textTransferStationPhone, @NonNull ImageView transferStationPhoto) {
    this.rootView = rootView;
    this.buttonTransferSelected = buttonTransferSelected;
    this.imageView1 = imageView1;
    this.imgLocation = imgLocation;
    this.imgTransferPhone = imgTransferPhone;
    this.layoutTransferDetailsBrack = layoutTransferDetailsBrack;
    this.scrollTransferDetails = scrollTransferDetails;
    this.textTransferDistance = textTransferDistance;
    this.textTransferGetBookTime = textTransferGetBookTime;
    this.textTransferStationAddress = textTransferStationAddress;
    this.textTransferStationName = textTransferStationName;
    this.textTransferStationPhone = textTransferStationPhone;
    this.transferStationPhoto = transferStationPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout parameters. Attaching is
    // left false here and done by hand below, so the view is added at most once. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.transfer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to look up before searching, so a break leaves id
    // holding the first view not found. For example, if button_transfer_selected is found but
    // imageView1 is not, the block exits with id equal to R.id.imageView1 and the later lookups
    // never run.
    missingId: {
      id = R.id.button_transfer_selected;
      // The search covers only the descendants of rootView, not the root itself, so a matching id
      // elsewhere in the window is not picked up.
      Button buttonTransferSelected = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransferSelected == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_transfer_phone;
      ImageView imgTransferPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgTransferPhone == null) {
        break missingId;
      }

      id = R.id.layout_transfer_details_brack;
      LinearLayout layoutTransferDetailsBrack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferDetailsBrack == null) {
        break missingId;
      }

      id = R.id.scroll_transfer_details;
      ScrollView scrollTransferDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollTransferDetails == null) {
        break missingId;
      }

      id = R.id.text_transfer_distance;
      TextView textTransferDistance = ViewBindings.findChildViewById(rootView, id);
      if (textTransferDistance == null) {
        break missingId;
      }

      id = R.id.text_transfer_get_book_time;
      TextView textTransferGetBookTime = ViewBindings.findChildViewById(rootView, id);
      if (textTransferGetBookTime == null) {
        break missingId;
      }

      id = R.id.text_transfer_station_address;
      TextView textTransferStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (textTransferStationAddress == null) {
        break missingId;
      }

      id = R.id.text_transfer_station_name;
      TextView textTransferStationName = ViewBindings.findChildViewById(rootView, id);
      if (textTransferStationName == null) {
        break missingId;
      }

      id = R.id.text_transfer_station_phone;
      TextView textTransferStationPhone = ViewBindings.findChildViewById(rootView, id);
      if (textTransferStationPhone == null) {
        break missingId;
      }

      id = R.id.transfer_station_photo;
      ImageView transferStationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (transferStationPhoto == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new TransferDetailsBinding((FrameLayout) rootView, buttonTransferSelected, imageView1,
          imgLocation, imgTransferPhone, layoutTransferDetailsBrack, scrollTransferDetails,
          textTransferDistance, textTransferGetBookTime, textTransferStationAddress,
          textTransferStationName, textTransferStationPhone, transferStationPhoto);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name. The local variable reuses the block label, which Java allows
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
