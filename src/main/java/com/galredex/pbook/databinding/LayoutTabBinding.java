/*
 * Binds a tab item laid out in a RelativeLayout, giving direct access to its MsgView tip and its
 * title label. inflate builds the view and forwards it to bind, which requires both children to be
 * present and reports the first absent one by resource name.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.tab.widget.MsgView;

public final class LayoutTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final TextView tabTitle;

  public LayoutTabBinding(@NonNull RelativeLayout root, @NonNull MsgView msgTip,
      @NonNull TextView tabTitle) {
    this.root = root;
    this.msgTip = msgTip;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and then adding manually gives the root the parent's layout
    // parameters without attaching it twice.
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, msg tip first and then title, so when both are absent the
    // exception names rtv_msg_tip.
    missingId: {
      id = R.id.rtv_msg_tip;
      MsgView msgTip = ViewBindings.findChildViewById(rootView, id);
      if (msgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new LayoutTabBinding((RelativeLayout) rootView, msgTip, tabTitle);
    }
    // This point is reached only through a break, with id holding the id of the view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
