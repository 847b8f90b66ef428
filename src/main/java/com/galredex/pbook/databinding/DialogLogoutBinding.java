/*
 * Binds the dialog_logout layout: a LinearLayout root and five required children (an EditText, a
 * nested LinearLayout and three TextViews), held as final fields. The inflate overloads build the
 * tree from the layout resource and then delegate to bind. bind resolves the children in a fixed
 * order and fails on the first absent one, so it returns a binding only with all six fields
 * filled.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final LinearLayout smsCodeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView getCodeText;

  public DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEditText,
      @NonNull LinearLayout smsCodeLayout, @NonNull TextView textView,
      @NonNull TextView accountText, @NonNull TextView getCodeText) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.smsCodeLayout = smsCodeLayout;
    this.textView = textView;
    this.accountText = accountText;
    this.getCodeText = getCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup records its id and breaks out of this labelled block, skipping the
    // return. The code after the block is therefore reached only when a child is missing.
    missingId: {
      EditText codeEditText = ViewBindings.findChildViewById(rootView, R.id.et_code);
      if (codeEditText == null) {
        id = R.id.et_code;
        break missingId;
      }
      LinearLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, R.id.ll_sms_code);
      if (smsCodeLayout == null) {
        id = R.id.ll_sms_code;
        break missingId;
      }
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv);
      if (textView == null) {
        id = R.id.tv;
        break missingId;
      }
      TextView accountText = ViewBindings.findChildViewById(rootView, R.id.tv_account);
      if (accountText == null) {
        id = R.id.tv_account;
        break missingId;
      }
      TextView getCodeText = ViewBindings.findChildViewById(rootView, R.id.tv_get_code);
      if (getCodeText == null) {
        id = R.id.tv_get_code;
        break missingId;
      }
      // The root is cast to LinearLayout here, so a tree with a different root type fails with
      // ClassCastException even when every child was found.
      return new DialogLogoutBinding((LinearLayout) rootView, codeEditText, smsCodeLayout, textView,
          accountText, getCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking et_code fails with a message ending in id/et_code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
