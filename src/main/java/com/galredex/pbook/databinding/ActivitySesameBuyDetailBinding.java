/*
 * Binds the activity_sesame_buy_detail layout, whose root LinearLayout holds twenty child views,
 * among them an AppBarLayout, a TabLayout, a ViewPager and a TagFlowLayout from the app's
 * flowlayout package. The inflate overloads build the tree without attaching it, attach it to the
 * parent only on request and hand it to bind. bind resolves each id in a fixed order and keeps the
 * current id so a failure can name it. It constructs the binding only when all twenty views are
 * present. The fields are final and keep references to the inflated views for the caller to fill
 * and configure.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galredex.pbook.R;
import com.galredex.pbook.customer.flowlayout.TagFlowLayout;

public final class ActivitySesameBuyDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivTryLook;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llNoBuy;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Typed as the app's TagFlowLayout, so the view carrying rv_tag must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TagFlowLayout rvTag;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvBuyed;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNowBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYuan;

  @NonNull
  public final TextView tvYuan1;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Eight TextView and four ImageView parameters sit side by side, so callers must keep the exact
   * order; a swap compiles and silently puts views in the wrong fields.
   */
  public ActivitySesameBuyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivBack, @NonNull ImageView ivBack1,
      @NonNull ImageView ivHeader, @NonNull ImageView ivTryLook, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llNoBuy, @NonNull LinearLayout llService, @NonNull LinearLayout llTab,
      @NonNull TagFlowLayout rvTag, @NonNull TabLayout tab, @NonNull TextView tvBuyed,
      @NonNull TextView tvDesc, @NonNull TextView tvNowBuy, @NonNull TextView tvPrice,
      @NonNull TextView tvPrice1, @NonNull TextView tvTitle, @NonNull TextView tvYuan,
      @NonNull TextView tvYuan1, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivHeader = ivHeader;
    this.ivTryLook = ivTryLook;
    this.llBuy = llBuy;
    this.llNoBuy = llNoBuy;
    this.llService = llService;
    this.llTab = llTab;
    this.rvTag = rvTag;
    this.tab = tab;
    this.tvBuyed = tvBuyed;
    this.tvDesc = tvDesc;
    this.tvNowBuy = tvNowBuy;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvTitle = tvTitle;
    this.tvYuan = tvYuan;
    this.tvYuan1 = tvYuan1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySesameBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySesameBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root; the parent argument only lets
    // the inflater build LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_sesame_buy_detail, parent, false);
    // Needs a non-null parent when true; the view is added before bind runs, so a missing id still
    // leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySesameBuyDetailBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; because each assignment comes before its lookup,
    // the value after a break is the id that failed.
    int id;
    // Views are searched in the order below, so when several are absent only the first is
    // reported; with app_bar and iv_back both missing, only app_bar is named.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_try_look;
      ImageView ivTryLook = ViewBindings.findChildViewById(rootView, id);
      if (ivTryLook == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_no_buy;
      LinearLayout llNoBuy = ViewBindings.findChildViewById(rootView, id);
      if (llNoBuy == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      // The declared TagFlowLayout type forces a cast on the found view before the null check
      // runs.
      TagFlowLayout rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_buyed;
      TextView tvBuyed = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyed == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_now_buy;
      TextView tvNowBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvNowBuy == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      id = R.id.tv_yuan1;
      TextView tvYuan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan1 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; rootView must be a LinearLayout for the cast
      // to pass.
      return new ActivitySesameBuyDetailBinding((LinearLayout) rootView, appBar, ivBack, ivBack1,
          ivHeader, ivTryLook, llBuy, llNoBuy, llService, llTab, rvTag, tab, tvBuyed, tvDesc,
          tvNowBuy, tvPrice, tvPrice1, tvTitle, tvYuan, tvYuan1, viewPager);
    }
    // Turns the id into its full package:type/entry name for the message. For example, with
    // tv_price absent, the name ends in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than return a partial binding, so any object bind returns has every field
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
