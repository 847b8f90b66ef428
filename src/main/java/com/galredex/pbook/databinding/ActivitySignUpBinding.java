/*
 * Holds typed references to the twenty child views of the activity_sign_up layout, whose root is a
 * RelativeLayout, so callers reach them without repeated findViewById calls. Callers get an
 * instance from inflate, which builds the view tree and hands its root to bind, or they call bind
 * directly on a tree that is already inflated. bind looks up each required id in a fixed order and
 * constructs the binding only once every view is found. The first id that is absent aborts with an
 * exception naming that resource. Every field is public, final and set once in the constructor.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.MyGridView;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot hands out this
   * reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clPlanBuy;

  /**
   * gridView and gridView1 use the app's own MyGridView class and are bound from the ids gv and
   * gv1, not from ids that match the field names.
   */
  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final MyGridView gridView1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ScrollView slSearchResult;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipMark;

  /**
   * Bound from the id view with no narrower type, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView webImg;

  public ActivitySignUpBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout clPlanBuy,
      @NonNull MyGridView gridView, @NonNull MyGridView gridView1, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull LinearLayout llCourse, @NonNull LinearLayout llVip,
      @NonNull RelativeLayout rlHeader, @NonNull ScrollView slSearchResult,
      @NonNull TextView tvBuy, @NonNull TextView tvDesc, @NonNull TextView tvDesc1,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvGo, @NonNull TextView tvOldPrice,
      @NonNull TextView tvOpenVip, @NonNull TextView tvTitle, @NonNull TextView tvVipMark,
      @NonNull View view, @NonNull ImageView webImg) {
    this.rootView = rootView;
    this.clPlanBuy = clPlanBuy;
    this.gridView = gridView;
    this.gridView1 = gridView1;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llCourse = llCourse;
    this.llVip = llVip;
    this.rlHeader = rlHeader;
    this.slSearchResult = slSearchResult;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGo = tvGo;
    this.tvOldPrice = tvOldPrice;
    this.tvOpenVip = tvOpenVip;
    this.tvTitle = tvTitle;
    this.tvVipMark = tvVipMark;
    this.view = view;
    this.webImg = webImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned View is the layout's own root rather than
    // the parent; a parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Each lookup leaves this labeled block on null. The block ends in a return, so reaching the
    // code after it always means a view was missing.
    missingId: {
      id = R.id.cl_plan_buy;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null instead of throwing when no view has this id.
      LinearLayout clPlanBuy = ViewBindings.findChildViewById(rootView, id);
      if (clPlanBuy == null) {
        break missingId;
      }

      id = R.id.gv;
      MyGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.gv1;
      MyGridView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.sl_search_result;
      ScrollView slSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (slSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_mark;
      TextView tvVipMark = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMark == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.web_img;
      ImageView webImg = ViewBindings.findChildViewById(rootView, id);
      if (webImg == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the cast throws ClassCastException if the tree given to bind
      // does not have a RelativeLayout at its top.
      return new ActivitySignUpBinding((RelativeLayout) rootView, clPlanBuy, gridView, gridView1,
          ivBack, ivShare, llCourse, llVip, rlHeader, slSearchResult, tvBuy, tvDesc, tvDesc1,
          tvFinalPrice, tvGo, tvOldPrice, tvOpenVip, tvTitle, tvVipMark, view, webImg);
    }
    // Converts the numeric id of the first missing view into its package-qualified resource name,
    // such as one ending in id/tv_buy if tv_buy were absent, so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
