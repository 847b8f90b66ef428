/*
 * Binds the views of the activity_screening layout into one object of typed references. A caller
 * either inflates the layout through one of the two inflate methods, which both end in bind, or
 * passes an already inflated tree straight to bind. bind looks up fifteen child views by id in a
 * fixed order. It returns an instance only after every lookup has succeeded, and otherwise throws
 * naming the first id it could not find. The root RelativeLayout is stored twice, as rootView for
 * getRoot and again as root.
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

public final class ActivityScreeningBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; getRoot returns it, and for any
   * instance bind creates it is the same object as root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout horizontal;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final ImageView ivDisconnect1;

  @NonNull
  public final ImageView ivDisconnectBottom;

  @NonNull
  public final RelativeLayout rlController;

  @NonNull
  public final RelativeLayout rlPause;

  @NonNull
  public final RelativeLayout rlRestart;

  /**
   * Not looked up by id: bind passes the same cast rootView here, so root == rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvConnect1;

  @NonNull
  public final TextView tvDevicesName;

  @NonNull
  public final TextView tvDevicesName1;

  @NonNull
  public final LinearLayout vertical;

  public ActivityScreeningBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout horizontal, @NonNull ImageView img3,
      @NonNull ImageView img5, @NonNull ImageView ivDisconnect, @NonNull ImageView ivDisconnect1,
      @NonNull ImageView ivDisconnectBottom, @NonNull RelativeLayout rlController,
      @NonNull RelativeLayout rlPause, @NonNull RelativeLayout rlRestart,
      @NonNull RelativeLayout root, @NonNull TextView tvChange, @NonNull TextView tvConnect,
      @NonNull TextView tvConnect1, @NonNull TextView tvDevicesName,
      @NonNull TextView tvDevicesName1, @NonNull LinearLayout vertical) {
    // The constructor stores the references without checking them; they are non-null because bind
    // checked each one before calling it.
    this.rootView = rootView;
    this.horizontal = horizontal;
    this.img3 = img3;
    this.img5 = img5;
    this.ivDisconnect = ivDisconnect;
    this.ivDisconnect1 = ivDisconnect1;
    this.ivDisconnectBottom = ivDisconnectBottom;
    this.rlController = rlController;
    this.rlPause = rlPause;
    this.rlRestart = rlRestart;
    this.root = root;
    this.tvChange = tvChange;
    this.tvConnect = tvConnect;
    this.tvConnect1 = tvConnect1;
    this.tvDevicesName = tvDevicesName;
    this.tvDevicesName1 = tvDevicesName1;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build layout params for that
    // parent without adding the view, and the inflater then returns the layout's own root rather
    // than the parent. The add is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_screening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreeningBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left it still holds the id of the view
    // that was not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.horizontal;
      // Lookups run in this fixed order and the first null ends the search, so only one missing id
      // is reported even when several views are absent.
      RelativeLayout horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect;
      ImageView ivDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect == null) {
        break missingId;
      }

      id = R.id.iv_disconnect1;
      ImageView ivDisconnect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect1 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_bottom;
      ImageView ivDisconnectBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectBottom == null) {
        break missingId;
      }

      id = R.id.rl_controller;
      RelativeLayout rlController = ViewBindings.findChildViewById(rootView, id);
      if (rlController == null) {
        break missingId;
      }

      id = R.id.rl_pause;
      RelativeLayout rlPause = ViewBindings.findChildViewById(rootView, id);
      if (rlPause == null) {
        break missingId;
      }

      id = R.id.rl_restart;
      RelativeLayout rlRestart = ViewBindings.findChildViewById(rootView, id);
      if (rlRestart == null) {
        break missingId;
      }

      // The cast sits between lookups: if rootView is not a RelativeLayout, a ClassCastException
      // is thrown here, after the first nine views were found and before the remaining six are
      // checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_connect1;
      TextView tvConnect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect1 == null) {
        break missingId;
      }

      id = R.id.tv_devices_name;
      TextView tvDevicesName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesName == null) {
        break missingId;
      }

      id = R.id.tv_devices_name1;
      TextView tvDevicesName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesName1 == null) {
        break missingId;
      }

      id = R.id.vertical;
      LinearLayout vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // root fills both the rootView and the root parameters.
      return new ActivityScreeningBinding(root, horizontal, img3,
          img5, ivDisconnect, ivDisconnect1, ivDisconnectBottom, rlController, rlPause, rlRestart,
          root, tvChange, tvConnect, tvConnect1, tvDevicesName, tvDevicesName1, vertical);
    }
    // getResourceName turns the int id into its full package:type/name form; if img5 were the
    // first view missing, the message would end with the full resource name of R.id.img5.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
