/*
 * Holds references to the thirteen required child views of activity_memberopening_layout and its
 * ConstraintLayout root. inflate builds the view tree from that resource and passes it to bind,
 * which can also be called on an existing tree. bind searches for each child by ID, from btn_open
 * through view1, and keeps the results in locals. Only when every search succeeds does it call the
 * constructor, which stores each reference in a final field. The first failed search ends bind
 * with a NullPointerException that carries the resource name of that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_memberopening_layout.
 */
public final class ActivityMemberopeningLayoutBinding implements ViewBinding {
  /**
   * The root view given to bind; getRoot hands back this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVipBg;

  /**
   * lay1, scholar_indicator, scholar_line and view1 are typed only as View, so any view class
   * under those IDs is accepted.
   */
  @NonNull
  public final View lay1;

  @NonNull
  public final LinearLayout layUnopened;

  @NonNull
  public final View scholarIndicator;

  @NonNull
  public final View scholarLine;

  /**
   * The field keeps the spelling of its layout ID, shcolarfeelay, because bind looks it up by
   * R.id.shcolarfeelay.
   */
  @NonNull
  public final RelativeLayout shcolarfeelay;

  @NonNull
  public final TextView tvMemberState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScholarship;

  @NonNull
  public final View view1;

  public ActivityMemberopeningLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOpen, @NonNull ImageView ivAvatar, @NonNull ImageView ivVipBg,
      @NonNull View lay1, @NonNull LinearLayout layUnopened, @NonNull View scholarIndicator,
      @NonNull View scholarLine, @NonNull RelativeLayout shcolarfeelay,
      @NonNull TextView tvMemberState, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvScholarship, @NonNull View view1) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivAvatar = ivAvatar;
    this.ivVipBg = ivVipBg;
    this.lay1 = lay1;
    this.layUnopened = layUnopened;
    this.scholarIndicator = scholarIndicator;
    this.scholarLine = scholarLine;
    this.shcolarfeelay = shcolarfeelay;
    this.tvMemberState = tvMemberState;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvScholarship = tvScholarship;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberopeningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberopeningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and parent is used only for layout params; attaching,
    // if requested, happens next.
    View root = inflater.inflate(R.layout.activity_memberopening_layout, parent, false);
    if (attachToParent) {
      // attachToParent true therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberopeningLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and goes to the error path with id still
    // set to the lookup that failed. Example: if the first six views are found but scholar_line is
    // missing, id equals R.id.scholar_line, and shcolarfeelay and the five lookups after it never
    // run.
    missingId: {
      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.lay1;
      View lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay_unopened;
      LinearLayout layUnopened = ViewBindings.findChildViewById(rootView, id);
      if (layUnopened == null) {
        break missingId;
      }

      id = R.id.scholar_indicator;
      View scholarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scholarIndicator == null) {
        break missingId;
      }

      id = R.id.scholar_line;
      View scholarLine = ViewBindings.findChildViewById(rootView, id);
      if (scholarLine == null) {
        break missingId;
      }

      id = R.id.shcolarfeelay;
      // The assignment casts to RelativeLayout, so a view of another class under this ID throws a
      // ClassCastException rather than counting as missing.
      RelativeLayout shcolarfeelay = ViewBindings.findChildViewById(rootView, id);
      if (shcolarfeelay == null) {
        break missingId;
      }

      id = R.id.tv_member_state;
      TextView tvMemberState = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_scholarship;
      TextView tvScholarship = ViewBindings.findChildViewById(rootView, id);
      if (tvScholarship == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout.
      return new ActivityMemberopeningLayoutBinding((ConstraintLayout) rootView, btnOpen, ivAvatar,
          ivVipBg, lay1, layUnopened, scholarIndicator, scholarLine, shcolarfeelay, tvMemberState,
          tvName, tvPrice, tvScholarship, view1);
    }
    // getResourceName gives the readable name of the ID, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
