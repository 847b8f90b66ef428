/*
 * Binds the kindergarten_list_item layout, giving callers its LinearLayout root, two image views,
 * four text views and a plain View used as an end line. Both inflate overloads hand the inflated
 * root to bind, which looks up seven children one after another. It either builds the binding or
 * throws a NullPointerException naming the first absent id. The binding holds only view references
 * and keeps no other state.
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

public final class KindergartenListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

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
   * Typed as plain View, so any view class carrying that id satisfies the lookup.
   */
  @NonNull
  public final View tranferListItemEndLines;

  public KindergartenListItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView imgTranferSelected, @NonNull ImageView imgTransferPhoto,
      @NonNull TextView textTranferAddress, @NonNull TextView textTranferListShop,
      @NonNull TextView textTransferDistance, @NonNull TextView textTransferTime,
      @NonNull View tranferListItemEndLines) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static KindergartenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KindergartenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root is what gets bound; a null parent is allowed
    // only when attachToParent is false, otherwise addView below throws.
    View root = inflater.inflate(R.layout.kindergarten_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KindergartenListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The order is selected image, photo, address, shop, distance, time, end line; a break leaves
    // id on the failing child, so with both address and time missing the error names
    // text_tranfer_address.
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

      // This is the last lookup; once it succeeds all seven children are non-null, matching the
      // @NonNull fields.
      id = R.id.tranfer_list_item_endLines;
      View tranferListItemEndLines = ViewBindings.findChildViewById(rootView, id);
      if (tranferListItemEndLines == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; other root types throw ClassCastException rather
      // than the missing-view error.
      return new KindergartenListItemBinding((LinearLayout) rootView, imgTranferSelected,
          imgTransferPhoto, textTranferAddress, textTranferListShop, textTransferDistance,
          textTransferTime, tranferListItemEndLines);
    }
    // Only reached via break, so id holds a real child id that getResourceName can resolve to its
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
