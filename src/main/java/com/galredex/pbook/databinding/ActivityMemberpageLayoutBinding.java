/*
 * Binds the activity_memberpage_layout resource: a ConstraintLayout root and nine required
 * children, including two RelativeLayouts, lay_unvip and lay_viped, and a GridView. inflate
 * creates the tree and passes it to bind. bind looks up the nine IDs in declaration order and
 * builds the binding only if all are found. If any lookup fails, bind throws with that ID's name,
 * and no binding exists for a partly matching tree.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_memberpage_layout.
 */
public final class ActivityMemberpageLayoutBinding implements ViewBinding {
  /**
   * The object bind received, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final View lay1;

  @NonNull
  public final RelativeLayout layUnvip;

  @NonNull
  public final RelativeLayout layViped;

  /**
   * A GridView despite the rv prefix; the lookup below assigns it to a GridView local, so the view
   * under rv_privileges must be one.
   */
  @NonNull
  public final GridView rvPrivileges;

  @NonNull
  public final TextView tvVipCode;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final View view1;

  public ActivityMemberpageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnShare, @NonNull ImageView ivBg, @NonNull View lay1,
      @NonNull RelativeLayout layUnvip, @NonNull RelativeLayout layViped,
      @NonNull GridView rvPrivileges, @NonNull TextView tvVipCode, @NonNull TextView tvVipTime,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivBg = ivBg;
    this.lay1 = lay1;
    this.layUnvip = layUnvip;
    this.layViped = layViped;
    this.rvPrivileges = rvPrivileges;
    this.tvVipCode = tvVipCode;
    this.tvVipTime = tvVipTime;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberpageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberpageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the parent gives layout params only and attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_memberpage_layout, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberpageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so after a break it names the view that was not found. Example:
    // with btn_share, iv_bg and lay1 present but lay_unvip missing, the message names lay_unvip
    // and the remaining five lookups are skipped.
    missingId: {
      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lay1;
      View lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay_unvip;
      RelativeLayout layUnvip = ViewBindings.findChildViewById(rootView, id);
      if (layUnvip == null) {
        break missingId;
      }

      id = R.id.lay_viped;
      RelativeLayout layViped = ViewBindings.findChildViewById(rootView, id);
      if (layViped == null) {
        break missingId;
      }

      id = R.id.rv_privileges;
      GridView rvPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivileges == null) {
        break missingId;
      }

      id = R.id.tv_vip_code;
      TextView tvVipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCode == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All nine views were found; the root must also be a ConstraintLayout, or the cast throws.
      return new ActivityMemberpageLayoutBinding((ConstraintLayout) rootView, btnShare, ivBg, lay1,
          layUnvip, layViped, rvPrivileges, tvVipCode, tvVipTime, view1);
    }
    // The failing ID is reported by resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
