/*
 * Gives typed access to the order_success_layout layout: a LinearLayout root with several
 * TextViews, two Buttons and an included header. The inflate overloads build the view tree and
 * hand it to bind, which checks each child in a set order. bind wraps the header in a
 * LayoutHeaderBinding and then constructs the immutable instance. A missing child ends bind with a
 * NullPointerException naming the first absent id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class OrderSuccessLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView connectName;

  @NonNull
  public final TextView connectPhone;

  @NonNull
  public final TextView dw;

  /**
   * This is the binding of the included header layout; the header view itself is not stored
   * separately.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final Button orderHome;

  @NonNull
  public final Button orderInfo;

  @NonNull
  public final TextView siteAddr;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView sitePhone;

  public OrderSuccessLayoutBinding(@NonNull LinearLayout root, @NonNull TextView connectName,
      @NonNull TextView connectPhone, @NonNull TextView dw, @NonNull LayoutHeaderBinding header,
      @NonNull Button orderHome, @NonNull Button orderInfo, @NonNull TextView siteAddr,
      @NonNull TextView siteName, @NonNull TextView sitePhone) {
    this.root = root;
    this.connectName = connectName;
    this.connectPhone = connectPhone;
    this.dw = dw;
    this.header = header;
    this.orderHome = orderHome;
    this.orderInfo = orderInfo;
    this.siteAddr = siteAddr;
    this.siteName = siteName;
    this.sitePhone = sitePhone;
  }

  /**
   * The return type is narrowed to LinearLayout, and it is the same object as the root field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false in the inflate call so that root is the inflated layout and
    // not the parent. Attaching is done afterwards with addView, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.order_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so a break reports the first missing child. For
    // example, if order_home and site_addr are both absent, the message names order_home because
    // it is checked first.
    missingId: {
      id = R.id.connect_name;
      TextView connectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectName == null) {
        break missingId;
      }

      id = R.id.connect_phone;
      TextView connectPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectPhone == null) {
        break missingId;
      }

      id = R.id.dw;
      TextView dw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dw == null) {
        break missingId;
      }

      id = R.id.header;
      // The header include is null-checked as a plain view before binding, so its absence is
      // reported under the header id.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Errors raised inside LayoutHeaderBinding.bind surface from that call, not from the
      // missingId path.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.order_home;
      Button orderHome = (Button) ViewBindings.findChildViewById(rootView, id);
      if (orderHome == null) {
        break missingId;
      }

      id = R.id.order_info;
      Button orderInfo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.site_addr;
      TextView siteAddr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (siteAddr == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.site_phone;
      TextView sitePhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sitePhone == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top element; the header slot receives the
      // nested binding.
      return new OrderSuccessLayoutBinding((LinearLayout) rootView, connectName, connectPhone, dw,
          binding_header, orderHome, orderInfo, siteAddr, siteName, sitePhone);
    }
    // The resource id left in id is turned into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
