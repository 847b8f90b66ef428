/*
 * Binds the item_class_home layout, exposing its RelativeLayout root, a RoundImageView and five
 * TextViews as final fields. inflate inflates the layout and hands the root to bind. bind looks up
 * each child id in a fixed order and stops at the first one missing, so a returned binding has no
 * null fields. rootContainer and rootView are the same object, both cast from the root passed to
 * bind.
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
import com.galredex.pbook.customer.RoundImageView;

public final class ItemClassHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivHome;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvClassDesc;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvPriceStatus;

  @NonNull
  public final TextView tvRegisterNow;

  @NonNull
  public final TextView tvTryStatus;

  public ItemClassHomeBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView ivHome,
      @NonNull RelativeLayout rootContainer, @NonNull TextView tvClassDesc,
      @NonNull TextView tvClassName, @NonNull TextView tvPriceStatus,
      @NonNull TextView tvRegisterNow, @NonNull TextView tvTryStatus) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.rootContainer = rootContainer;
    this.tvClassDesc = tvClassDesc;
    this.tvClassName = tvClassName;
    this.tvPriceStatus = tvPriceStatus;
    this.tvRegisterNow = tvRegisterNow;
    this.tvTryStatus = tvTryStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, which still lets the parent
    // supply layout params. attachToParent then adds it by hand, and a null parent with true fails
    // on addView.
    View root = inflater.inflate(R.layout.item_class_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.iv_home;
      RoundImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      // The root itself doubles as rootContainer. This cast runs only after iv_home is found, so a
      // missing iv_home is reported as a missing view before a wrong root type could raise
      // ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_class_desc;
      TextView tvClassDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDesc == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_price_status;
      TextView tvPriceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStatus == null) {
        break missingId;
      }

      id = R.id.tv_register_now;
      TextView tvRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterNow == null) {
        break missingId;
      }

      id = R.id.tv_try_status;
      TextView tvTryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTryStatus == null) {
        break missingId;
      }

      return new ItemClassHomeBinding((RelativeLayout) rootView, ivHome, rootContainer,
          tvClassDesc, tvClassName, tvPriceStatus, tvRegisterNow, tvTryStatus);
    }
    // Because the lookups stop at the first failure, the message names only that id. If
    // tv_class_name is absent, tv_price_status and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
