/*
 * Binds the layout_vip_open layout, whose root is a ConstraintLayout, to typed fields. inflate
 * creates the view tree and hands its root to bind. bind first takes the root itself as container,
 * then finds eight children by id in a fixed order. It stops at the first absent child with a
 * NullPointerException naming it, and getRoot returns the root that bind was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutVipOpenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills it from the root itself rather than
   * from a child lookup, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivVipSelect;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llVipPanel;

  @NonNull
  public final LinearLayout llVipWelfare;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOfferTips;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipPrice;

  public LayoutVipOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivVipSelect,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llVipPanel,
      @NonNull LinearLayout llVipWelfare, @NonNull TextView tvMore, @NonNull TextView tvOfferTips,
      @NonNull TextView tvVipName, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.container = container;
    this.ivVipSelect = ivVipSelect;
    this.llMore = llMore;
    this.llVipPanel = llVipPanel;
    this.llVipWelfare = llVipWelfare;
    this.tvMore = tvMore;
    this.tvOfferTips = tvOfferTips;
    this.tvVipName = tvVipName;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not applied against any container
    // until the view is added somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is attached by hand after inflating, because inflating with attachToRoot true
    // would return parent, and bind must receive the inflated root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_vip_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipOpenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_vip_select;
      // Assigning the generic lookup result to ImageView casts it, so a view with this id but
      // another type throws ClassCastException rather than breaking out.
      ImageView ivVipSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSelect == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_vip_panel;
      LinearLayout llVipPanel = ViewBindings.findChildViewById(rootView, id);
      if (llVipPanel == null) {
        break missingId;
      }

      id = R.id.ll_vip_welfare;
      LinearLayout llVipWelfare = ViewBindings.findChildViewById(rootView, id);
      if (llVipWelfare == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_offer_tips;
      TextView tvOfferTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTips == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      return new LayoutVipOpenBinding((ConstraintLayout) rootView, container, ivVipSelect,
          llMore, llVipPanel, llVipWelfare, tvMore, tvOfferTips, tvVipName, tvVipPrice);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example the entry ll_more when llMore was the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
