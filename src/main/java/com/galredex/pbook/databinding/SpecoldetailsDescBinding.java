/*
 * Holds typed references to the views of specoldetails_desc: six TextViews, three ImageViews and a
 * ListView under a LinearLayout root. Callers obtain it either through inflate, which builds the
 * tree, or through bind on an existing root. bind looks up ten ids in field order and builds the
 * binding only when all of them resolve. The first missing id stops the lookups and is reported by
 * name.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.specoldetails_desc.
 */
public final class SpecoldetailsDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final ImageView descPic;

  @NonNull
  public final ImageView descPic2;

  @NonNull
  public final ImageView descPic3;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView orderCountText;

  /**
   * Only the ListView reference is held; no adapter or listener is set anywhere in this class.
   */
  @NonNull
  public final ListView paperList;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subnameText;

  @NonNull
  public final TextView titleText;

  /**
   * The eleven parameters are positional with repeated types. Two same-typed arguments swapped in
   * a direct call compile but bind the wrong views; bind passes them in field order.
   */
  public SpecoldetailsDescBinding(@NonNull LinearLayout rootView, @NonNull TextView buyText,
      @NonNull ImageView descPic, @NonNull ImageView descPic2, @NonNull ImageView descPic3,
      @NonNull TextView descText, @NonNull TextView orderCountText, @NonNull ListView paperList,
      @NonNull TextView priceText, @NonNull TextView subnameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buyText = buyText;
    this.descPic = descPic;
    this.descPic2 = descPic2;
    this.descPic3 = descPic3;
    this.descText = descText;
    this.orderCountText = orderCountText;
    this.paperList = paperList;
    this.priceText = priceText;
    this.subnameText = subnameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecoldetailsDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecoldetailsDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind receives and what getRoot later returns, whether or not it is
    // attached to parent.
    View root = inflater.inflate(R.layout.specoldetails_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecoldetailsDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy_text;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.desc_pic;
      ImageView descPic = ViewBindings.findChildViewById(rootView, id);
      if (descPic == null) {
        break missingId;
      }

      // desc_pic, desc_pic2 and desc_pic3 are separate ids, each required. A layout that keeps
      // only desc_pic fails here with desc_pic2 named.
      id = R.id.desc_pic2;
      ImageView descPic2 = ViewBindings.findChildViewById(rootView, id);
      if (descPic2 == null) {
        break missingId;
      }

      id = R.id.desc_pic3;
      ImageView descPic3 = ViewBindings.findChildViewById(rootView, id);
      if (descPic3 == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.order_count_text;
      TextView orderCountText = ViewBindings.findChildViewById(rootView, id);
      if (orderCountText == null) {
        break missingId;
      }

      id = R.id.paper_list;
      ListView paperList = ViewBindings.findChildViewById(rootView, id);
      if (paperList == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subname_text;
      TextView subnameText = ViewBindings.findChildViewById(rootView, id);
      if (subnameText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's outer element is a LinearLayout or a subclass.
      // Otherwise ClassCastException is thrown after all ten lookups have passed.
      return new SpecoldetailsDescBinding((LinearLayout) rootView, buyText, descPic, descPic2,
          descPic3, descText, orderCountText, paperList, priceText, subnameText, titleText);
    }
    // Reached only through a break, when id still holds the last id tried, which is the missing
    // one. The message therefore names exactly one view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
