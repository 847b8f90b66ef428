/*
 * Holds typed references to the views of the layout_vip_header_view layout, whose root is a
 * RelativeLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up nine child views by id and builds the object, or throws if any of them is absent.
 * getRoot then returns that same root. The field references never change after construction, so a
 * rebuilt view tree needs a new bind call.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutVipHeaderViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVipHint;

  @NonNull
  public final RelativeLayout layUnvip;

  @NonNull
  public final RelativeLayout layVip;

  @NonNull
  public final RelativeLayout layViped;

  @NonNull
  public final TextView tvVipCode;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Stores the given views without any checks; bind is the path that verifies every view exists,
   * so direct callers must pass views from the same tree.
   */
  public LayoutVipHeaderViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivVipHint, @NonNull RelativeLayout layUnvip,
      @NonNull RelativeLayout layVip, @NonNull RelativeLayout layViped,
      @NonNull TextView tvVipCode, @NonNull TextView tvVipTime, @NonNull TextView txt1,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivVipHint = ivVipHint;
    this.layUnvip = layUnvip;
    this.layVip = layVip;
    this.layViped = layViped;
    this.tvVipCode = tvVipCode;
    this.tvVipTime = tvVipTime;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container;
    // use the three-argument form when those attributes must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the new view when it attaches, and bind needs the new root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vip_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the view that failed; for
      // example, with iv_bg present and iv_vip_hint absent, the message ends with the resource
      // name of iv_vip_hint.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_hint;
      ImageView ivVipHint = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHint == null) {
        break missingId;
      }

      id = R.id.lay_unvip;
      RelativeLayout layUnvip = ViewBindings.findChildViewById(rootView, id);
      if (layUnvip == null) {
        break missingId;
      }

      id = R.id.lay_vip;
      RelativeLayout layVip = ViewBindings.findChildViewById(rootView, id);
      if (layVip == null) {
        break missingId;
      }

      id = R.id.lay_viped;
      RelativeLayout layViped = ViewBindings.findChildViewById(rootView, id);
      if (layViped == null) {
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

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and that check
      // happens only after all nine lookups succeed.
      return new LayoutVipHeaderViewBinding((RelativeLayout) rootView, ivBg, ivVipHint, layUnvip,
          layVip, layViped, tvVipCode, tvVipTime, txt1, txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
