/*
 * Binds the item_memberticket layout, whose root is a LinearLayout holding five RelativeLayouts,
 * an ImageView and six TextViews kept in final fields. inflate creates the tree and hands it to
 * bind. bind runs eleven lookups in fixed order, builds the binding only when every one succeeds,
 * and otherwise throws naming the first absent id. Field names differ from the layout ids, so the
 * id in an error message must be matched through bind's lookups.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemMemberticketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found at btn_getticket but typed as RelativeLayout, so callers get layout members, not Button
   * ones.
   */
  @NonNull
  public final RelativeLayout getTicketButton;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final RelativeLayout ticketLayLeft;

  @NonNull
  public final RelativeLayout ticketLayRight;

  @NonNull
  public final RelativeLayout ticketLay;

  @NonNull
  public final TextView ticketNameText;

  @NonNull
  public final RelativeLayout ticketInfoLayout;

  @NonNull
  public final TextView couponCodeText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView getTicketText;

  /**
   * Takes thirteen references in a fixed order. Five RelativeLayouts and six TextViews share
   * types, so a swapped argument compiles and silently binds the wrong view.
   */
  public ItemMemberticketBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout getTicketButton, @NonNull ImageView bgImage,
      @NonNull RelativeLayout ticketLayLeft, @NonNull RelativeLayout ticketLayRight,
      @NonNull RelativeLayout ticketLay, @NonNull TextView ticketNameText,
      @NonNull RelativeLayout ticketInfoLayout, @NonNull TextView couponCodeText,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text4,
      @NonNull TextView getTicketText) {
    this.rootView = rootView;
    this.getTicketButton = getTicketButton;
    this.bgImage = bgImage;
    this.ticketLayLeft = ticketLayLeft;
    this.ticketLayRight = ticketLayRight;
    this.ticketLay = ticketLay;
    this.ticketNameText = ticketNameText;
    this.ticketInfoLayout = ticketInfoLayout;
    this.couponCodeText = couponCodeText;
    this.text1 = text1;
    this.text2 = text2;
    this.text4 = text4;
    this.getTicketText = getTicketText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent gives layout parameters, then adds the view only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_memberticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberticketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // No cast of the root precedes the lookups, so a missing child is reported even when the root
    // is not a LinearLayout.
    missingId: {
      id = R.id.btn_getticket;
      // Any class other than RelativeLayout at btn_getticket throws ClassCastException here, not
      // the missing-view message.
      RelativeLayout getTicketButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (getTicketButton == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // The ids ticke_lay_left and ticke_lay_right must stay exactly as spelled in the layout, or
      // the lookup returns null and bind throws.
      id = R.id.ticke_lay_left;
      RelativeLayout ticketLayLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketLayLeft == null) {
        break missingId;
      }

      id = R.id.ticke_lay_right;
      RelativeLayout ticketLayRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketLayRight == null) {
        break missingId;
      }

      id = R.id.ticket_lay;
      RelativeLayout ticketLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketLay == null) {
        break missingId;
      }

      id = R.id.ticket_name;
      TextView ticketNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketNameText == null) {
        break missingId;
      }

      id = R.id.ticketinfo_lay;
      // The view at ticketinfo_lay is cast to RelativeLayout, and a different class there fails
      // the cast.
      RelativeLayout ticketInfoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      TextView couponCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponCodeText == null) {
        break missingId;
      }

      id = R.id.txt1;
      // The field text1 is read from id txt1, and likewise text2 and text4 from txt2 and txt4.
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.txt_getticket;
      // The last lookup. A null here still reports txt_getticket, because id was set just before
      // the search.
      TextView getTicketText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getTicketText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eleven children were found, so a
      // wrong root class surfaces only when every child exists.
      return new ItemMemberticketBinding((LinearLayout) rootView, getTicketButton, bgImage,
          ticketLayLeft, ticketLayRight, ticketLay, ticketNameText, ticketInfoLayout, couponCodeText,
          text1, text2, text4, getTicketText);
    }
    // The message carries the resource name, not the field name. For example, if getTicketButton's
    // view is missing, it names btn_getticket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
