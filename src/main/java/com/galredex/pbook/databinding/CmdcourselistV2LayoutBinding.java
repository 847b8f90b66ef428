/*
 * Wraps an inflated cmdcourselist_v2_layout tree and exposes its LinearLayout root and nine
 * required children as final fields. Both inflate overloads end in bind, which finds each child by
 * id in a fixed order. It then either builds the instance through the constructor or throws,
 * naming the first id it could not find. The view under R.id.header is kept as its own
 * LayoutHeaderBinding rather than as a raw view.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class CmdcourselistV2LayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View avvView;

  @NonNull
  public final Button btnPackage;

  @NonNull
  public final Button btnSingle;

  /**
   * Holds the nested binding that LayoutHeaderBinding.bind builds from the view under R.id.header,
   * not the header view itself.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final FrameLayout loginContent;

  @NonNull
  public final View myInfoLine2;

  @NonNull
  public final EditText tvSearch;

  public CmdcourselistV2LayoutBinding(@NonNull LinearLayout rootView, @NonNull View avvView,
      @NonNull Button btnPackage, @NonNull Button btnSingle, @NonNull LayoutHeaderBinding header,
      @NonNull ImageView ivClear, @NonNull LinearLayout linSearch,
      @NonNull FrameLayout loginContent, @NonNull View myInfoLine2, @NonNull EditText tvSearch) {
    this.rootView = rootView;
    this.avvView = avvView;
    this.btnPackage = btnPackage;
    this.btnSingle = btnSingle;
    this.header = header;
    this.ivClear = ivClear;
    this.linSearch = linSearch;
    this.loginContent = loginContent;
    this.myInfoLine2 = myInfoLine2;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmdcourselistV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmdcourselistV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent still supplies its
    // layout parameters. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.cmdcourselist_v2_layout, parent, false);
    // With attachToParent true, a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmdcourselistV2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so breaking out leaves it on the first missing child. For
    // example, a layout lacking btn_single stops there, and the message names btn_single even if
    // later ids are also absent.
    missingId: {
      id = R.id.avv;
      View avvView = ViewBindings.findChildViewById(rootView, id);
      if (avvView == null) {
        break missingId;
      }

      id = R.id.btn_package;
      Button btnPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnPackage == null) {
        break missingId;
      }

      id = R.id.btn_single;
      Button btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding headerBinding = LayoutHeaderBinding.bind(header);

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lin_search;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.login_content;
      FrameLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.my_info_line2;
      View myInfoLine2 = ViewBindings.findChildViewById(rootView, id);
      if (myInfoLine2 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new CmdcourselistV2LayoutBinding((LinearLayout) rootView, avvView, btnPackage,
          btnSingle, headerBinding, ivClear, linSearch, loginContent, myInfoLine2, tvSearch);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows the
    // id as the layout file spells it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
