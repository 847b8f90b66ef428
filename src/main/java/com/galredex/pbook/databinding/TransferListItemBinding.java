/*
 * Binds one row of the transfer_list_item layout, a LinearLayout holding two images, four text
 * views and a plain View. bind finds each child by id in declaration order and hands all seven to
 * the constructor; the first absent id ends the search and is reported in a NullPointerException.
 * Each binding searches only below its own root, so the id text_transfer_distance, used here and
 * in the details layout, resolves to a different view in each tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class TransferListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgTranferSelected;

  @NonNull
  public final ImageView imgTransferPhoto;

  @NonNull
  public final TextView textTranferAddress;

  @NonNull
  public final TextView textTranferListShop;

  @NonNull
  public final TextView textTransferDistance;

  @NonNull
  public final TextView textTransferTime;

  /**
   * Kept as a plain View, so bind accepts any view class under this id and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View tranferListItemEndLines;

  /**
   * Assigns the root and the seven children as given; each call to inflate or bind produces a new
   * instance with its own references.
   */
  public TransferListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTranferSelected, @NonNull ImageView imgTransferPhoto,
      @NonNull TextView textTranferAddress, @NonNull TextView textTranferListShop,
      @NonNull TextView textTransferDistance, @NonNull TextView textTransferTime,
      @NonNull View tranferListItemEndLines) {
    this.rootView = rootView;
    this.imgTranferSelected = imgTranferSelected;
    this.imgTransferPhoto = imgTransferPhoto;
    this.textTranferAddress = textTranferAddress;
    this.textTranferListShop = textTranferListShop;
    this.textTransferDistance = textTransferDistance;
    this.textTransferTime = textTransferTime;
    this.tranferListItemEndLines = tranferListItemEndLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only shapes the root's layout parameters and the row is
    // returned unattached; with true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.transfer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferListItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if img_tranfer_selected and img_transfer_photo are found but text_tranfer_address
    // is not, id equals R.id.text_tranfer_address at the break and the remaining four lookups are
    // skipped.
    missingId: {
      id = R.id.img_tranfer_selected;
      ImageView imgTranferSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgTranferSelected == null) {
        break missingId;
      }

      id = R.id.img_transfer_photo;
      ImageView imgTransferPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTransferPhoto == null) {
        break missingId;
      }

      id = R.id.text_tranfer_address;
      TextView textTranferAddress = ViewBindings.findChildViewById(rootView, id);
      if (textTranferAddress == null) {
        break missingId;
      }

      id = R.id.text_tranfer_list_shop;
      TextView textTranferListShop = ViewBindings.findChildViewById(rootView, id);
      if (textTranferListShop == null) {
        break missingId;
      }

      id = R.id.text_transfer_distance;
      TextView textTransferDistance = ViewBindings.findChildViewById(rootView, id);
      if (textTransferDistance == null) {
        break missingId;
      }

      id = R.id.text_transfer_time;
      TextView textTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (textTransferTime == null) {
        break missingId;
      }

      id = R.id.tranfer_list_item_endLines;
      View tranferListItemEndLines = ViewBindings.findChildViewById(rootView, id);
      if (tranferListItemEndLines == null) {
        break missingId;
      }

      return new TransferListItemBinding((LinearLayout) rootView, imgTranferSelected,
          imgTransferPhoto, textTranferAddress, textTranferListShop, textTransferDistance,
          textTransferTime, tranferListItemEndLines);
    }
    // The message uses the resource name rather than the int id, so the failure names the child as
    // a package-qualified id entry such as id/text_transfer_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
