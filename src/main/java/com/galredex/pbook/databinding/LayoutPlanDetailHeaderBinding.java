/*
 * Holds typed references to the views of the plan detail header layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and hand the root to bind; a view that
 * is already inflated can go straight to bind. bind resolves fourteen children by id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. As a result, an
 * instance comes out of bind only when every reference is present. The planInfo child is not kept
 * as a bare view but wrapped in its own ItemMyPlanBinding, so the header exposes one nested
 * binding for that subtree.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.NoScrollListView;

public final class LayoutPlanDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout cl;

  @NonNull
  public final ImageView ivExpansion;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final LinearLayout llExpansion;

  @NonNull
  public final NoScrollListView lv;

  @NonNull
  public final ConstraintLayout noStudy;

  /**
   * Nested binding over the plan item subtree, so that subtree's children are reached through this
   * object instead of being looked up here one by one.
   */
  @NonNull
  public final ItemMyPlanBinding planInfo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDescFirst;

  @NonNull
  public final TextView tvExpansion;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final ConstraintLayout vBg;

  @NonNull
  public final View vBg1;

  /**
   * Stores the references exactly as given and checks nothing; bind is the path that guarantees
   * they are non-null and come from one inflated tree.
   */
  public LayoutPlanDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cl,
      @NonNull ImageView ivExpansion, @NonNull ImageView ivFirst, @NonNull LinearLayout llExpansion,
      @NonNull NoScrollListView lv, @NonNull ConstraintLayout noStudy,
      @NonNull ItemMyPlanBinding planInfo, @NonNull TextView textView,
      @NonNull TextView tvDescFirst, @NonNull TextView tvExpansion, @NonNull TextView tvNameFirst,
      @NonNull TextView tvStudy, @NonNull ConstraintLayout vBg, @NonNull View vBg1) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivExpansion = ivExpansion;
    this.ivFirst = ivFirst;
    this.llExpansion = llExpansion;
    this.lv = lv;
    this.noStudy = noStudy;
    this.planInfo = planInfo;
    this.textView = textView;
    this.tvDescFirst = tvDescFirst;
    this.tvExpansion = tvExpansion;
    this.tvNameFirst = tvNameFirst;
    this.tvStudy = tvStudy;
    this.vBg = vBg;
    this.vBg1 = vBg1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutPlanDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than the
   * parent, which is the view bind expects. Attaching is then done by hand, so a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static LayoutPlanDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_plan_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, because the final cast throws
   * ClassCastException otherwise. id is set before every lookup, so a break out of the labeled
   * block leaves the failing id in it.
   */
  @NonNull
  public static LayoutPlanDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl;
      FrameLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_expansion;
      ImageView ivExpansion = ViewBindings.findChildViewById(rootView, id);
      if (ivExpansion == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ll_expansion;
      LinearLayout llExpansion = ViewBindings.findChildViewById(rootView, id);
      if (llExpansion == null) {
        break missingId;
      }

      id = R.id.lv;
      NoScrollListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.no_study;
      ConstraintLayout noStudy = ViewBindings.findChildViewById(rootView, id);
      if (noStudy == null) {
        break missingId;
      }

      id = R.id.plan_info;
      // Fetched as a plain View and then passed to ItemMyPlanBinding.bind, which builds the nested
      // binding from that subtree before the remaining lookups go on.
      View planInfo = ViewBindings.findChildViewById(rootView, id);
      if (planInfo == null) {
        break missingId;
      }
      ItemMyPlanBinding binding_planInfo = ItemMyPlanBinding.bind(planInfo);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_desc_first;
      TextView tvDescFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFirst == null) {
        break missingId;
      }

      id = R.id.tv_expansion;
      TextView tvExpansion = ViewBindings.findChildViewById(rootView, id);
      if (tvExpansion == null) {
        break missingId;
      }

      id = R.id.tv_name_first;
      TextView tvNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ConstraintLayout vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bg1;
      View vBg1 = ViewBindings.findChildViewById(rootView, id);
      if (vBg1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the root itself is cast, not
      // searched for.
      return new LayoutPlanDetailHeaderBinding((LinearLayout) rootView, cl, ivExpansion, ivFirst,
          llExpansion, lv, noStudy, binding_planInfo, textView, tvDescFirst, tvExpansion,
          tvNameFirst, tvStudy, vBg, vBg1);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/tv_study. The message therefore names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
