/*
 * Holds typed references to the views of the activate_pay resource: sixteen child views plus the
 * root LinearLayout, one of them an included header wrapped in its own LayoutHeaderBinding. The
 * two inflate methods build the tree and delegate to bind, which checks every child ID in field
 * order and throws on the first one it cannot find. The views form two parallel groups, one with
 * ali in its IDs and one with wxpay. Each group has a RelativeLayout, an ImageView and two
 * TextViews, and the plain Views ali and wechat sit alongside them.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivatePayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View ali;

  @NonNull
  public final Button btnAca;

  /**
   * Unlike the other fields this holds a nested binding, not a view; the header's views are
   * reached through it, and it is built in bind from the view found under R.id.header.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final RelativeLayout layTextAli;

  @NonNull
  public final RelativeLayout layTextWxpay;

  @NonNull
  public final TextView payname;

  @NonNull
  public final TextView payvalue;

  @NonNull
  public final ImageView radioAli;

  @NonNull
  public final ImageView radioWxpay;

  @NonNull
  public final TextView textAli;

  @NonNull
  public final TextView textAliHint;

  @NonNull
  public final TextView textPayvalue;

  @NonNull
  public final TextView textWxpay;

  @NonNull
  public final TextView textWxpayHint;

  @NonNull
  public final TextView uname;

  @NonNull
  public final View wechat;

  public ActivatePayBinding(@NonNull LinearLayout rootView, @NonNull View ali,
      @NonNull Button btnAca, @NonNull LayoutHeaderBinding header,
      @NonNull RelativeLayout layTextAli, @NonNull RelativeLayout layTextWxpay,
      @NonNull TextView payname, @NonNull TextView payvalue, @NonNull ImageView radioAli,
      @NonNull ImageView radioWxpay, @NonNull TextView textAli, @NonNull TextView textAliHint,
      @NonNull TextView textPayvalue, @NonNull TextView textWxpay,
      @NonNull TextView textWxpayHint, @NonNull TextView uname, @NonNull View wechat) {
    this.rootView = rootView;
    this.ali = ali;
    this.btnAca = btnAca;
    this.header = header;
    this.layTextAli = layTextAli;
    this.layTextWxpay = layTextWxpay;
    this.payname = payname;
    this.payvalue = payvalue;
    this.radioAli = radioAli;
    this.radioWxpay = radioWxpay;
    this.textAli = textAli;
    this.textAliHint = textAliHint;
    this.textPayvalue = textPayvalue;
    this.textWxpay = textWxpay;
    this.textWxpayHint = textWxpayHint;
    this.uname = uname;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivatePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that bind receives the layout root itself. When
   * attachToParent is true, the caller must pass a non-null parent for the addView call.
   */
  @NonNull
  public static ActivatePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activate_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivatePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ali;
      View ali = ViewBindings.findChildViewById(rootView, id);
      if (ali == null) {
        break missingId;
      }

      id = R.id.btn_aca;
      Button btnAca = ViewBindings.findChildViewById(rootView, id);
      if (btnAca == null) {
        break missingId;
      }

      // The header lookup uses the same null check as the other children. The found view is then
      // passed to LayoutHeaderBinding.bind so the constructor receives the wrapper. This happens
      // before the lay_text_ali lookup, so it runs even when a later ID turns out missing.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.lay_text_ali;
      RelativeLayout layTextAli = ViewBindings.findChildViewById(rootView, id);
      if (layTextAli == null) {
        break missingId;
      }

      id = R.id.lay_text_wxpay;
      RelativeLayout layTextWxpay = ViewBindings.findChildViewById(rootView, id);
      if (layTextWxpay == null) {
        break missingId;
      }

      id = R.id.payname;
      TextView payname = ViewBindings.findChildViewById(rootView, id);
      if (payname == null) {
        break missingId;
      }

      id = R.id.payvalue;
      TextView payvalue = ViewBindings.findChildViewById(rootView, id);
      if (payvalue == null) {
        break missingId;
      }

      id = R.id.radio_ali;
      ImageView radioAli = ViewBindings.findChildViewById(rootView, id);
      if (radioAli == null) {
        break missingId;
      }

      id = R.id.radio_wxpay;
      ImageView radioWxpay = ViewBindings.findChildViewById(rootView, id);
      if (radioWxpay == null) {
        break missingId;
      }

      id = R.id.text_ali;
      TextView textAli = ViewBindings.findChildViewById(rootView, id);
      if (textAli == null) {
        break missingId;
      }

      id = R.id.text_ali_hint;
      TextView textAliHint = ViewBindings.findChildViewById(rootView, id);
      if (textAliHint == null) {
        break missingId;
      }

      id = R.id.text_payvalue;
      TextView textPayvalue = ViewBindings.findChildViewById(rootView, id);
      if (textPayvalue == null) {
        break missingId;
      }

      id = R.id.text_wxpay;
      TextView textWxpay = ViewBindings.findChildViewById(rootView, id);
      if (textWxpay == null) {
        break missingId;
      }

      id = R.id.text_wxpay_hint;
      TextView textWxpayHint = ViewBindings.findChildViewById(rootView, id);
      if (textWxpayHint == null) {
        break missingId;
      }

      id = R.id.uname;
      TextView uname = ViewBindings.findChildViewById(rootView, id);
      if (uname == null) {
        break missingId;
      }

      id = R.id.wechat;
      View wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order. Many
      // of them share the TextView type, so swapping two would still compile but store the wrong
      // views in the fields.
      return new ActivatePayBinding((LinearLayout) rootView, ali, btnAca, binding_header,
          layTextAli, layTextWxpay, payname, payvalue, radioAli, radioWxpay, textAli, textAliHint,
          textPayvalue, textWxpay, textWxpayHint, uname, wechat);
    }
    // id still holds the last ID tried, for example R.id.uname when every earlier view was found.
    // getResourceName turns that ID into the readable name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
