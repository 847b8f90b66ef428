/*
 * Binds a comtransfer_layout tree with a LinearLayout root and fifteen required children: buttons,
 * a guide hint area with its close control, a header, a city selector and title texts. inflate
 * creates the tree, attaches it only on request, and passes the root to bind. bind finds each
 * child by id in declaration order. It then constructs the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ComtransferLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnKindergarten;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final TextView guideHint;

  @NonNull
  public final RelativeLayout guideHintLay;

  /**
   * The view under guideclose_btn must be an ImageButton or subclass, unlike imgBack and imgDown,
   * which only need to be ImageViews.
   */
  @NonNull
  public final ImageButton guidecloseBtn;

  @NonNull
  public final LinearLayout guidecloseLay;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutTransferBack;

  @NonNull
  public final FrameLayout loginContent;

  /**
   * Declared as plain View, so whatever class sits under my_info_line is accepted by the lookup.
   */
  @NonNull
  public final View myInfoLine;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textTitle;

  /**
   * Among the parameters are four TextViews and three LinearLayouts besides the root. Passing two
   * same-typed views in swapped positions compiles but binds them to the wrong fields, so the
   * order must match the field list.
   */
  public ComtransferLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnKindergarten, @NonNull Button btnTransfer, @NonNull TextView guideHint,
      @NonNull RelativeLayout guideHintLay, @NonNull ImageButton guidecloseBtn,
      @NonNull LinearLayout guidecloseLay, @NonNull TextView headerText, @NonNull ImageView imgBack,
      @NonNull ImageView imgDown, @NonNull LinearLayout layoutCity,
      @NonNull LinearLayout layoutTransferBack, @NonNull FrameLayout loginContent,
      @NonNull View myInfoLine, @NonNull TextView textCity, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnKindergarten = btnKindergarten;
    this.btnTransfer = btnTransfer;
    this.guideHint = guideHint;
    this.guideHintLay = guideHintLay;
    this.guidecloseBtn = guidecloseBtn;
    this.guidecloseLay = guidecloseLay;
    this.headerText = headerText;
    this.imgBack = imgBack;
    this.imgDown = imgDown;
    this.layoutCity = layoutCity;
    this.layoutTransferBack = layoutTransferBack;
    this.loginContent = loginContent;
    this.myInfoLine = myInfoLine;
    this.textCity = textCity;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComtransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComtransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only provides layout parameters for the root,
    // and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.comtransfer_layout, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComtransferLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the break leaves id at the first failing child. With
    // guide_hint and text_city both absent, the message names guide_hint because it is checked
    // third and text_city fourteenth.
    missingId: {
      id = R.id.btn_kindergarten;
      Button btnKindergarten = ViewBindings.findChildViewById(rootView, id);
      if (btnKindergarten == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.guide_hint;
      TextView guideHint = ViewBindings.findChildViewById(rootView, id);
      if (guideHint == null) {
        break missingId;
      }

      id = R.id.guide_hint_lay;
      RelativeLayout guideHintLay = ViewBindings.findChildViewById(rootView, id);
      if (guideHintLay == null) {
        break missingId;
      }

      id = R.id.guideclose_btn;
      ImageButton guidecloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (guidecloseBtn == null) {
        break missingId;
      }

      id = R.id.guideclose_lay;
      LinearLayout guidecloseLay = ViewBindings.findChildViewById(rootView, id);
      if (guidecloseLay == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.layout_city;
      LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_transfer_back;
      LinearLayout layoutTransferBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferBack == null) {
        break missingId;
      }

      id = R.id.login_content;
      FrameLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.my_info_line;
      View myInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (myInfoLine == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The constructor is reached only after all fifteen children were found. A root that is not
      // a LinearLayout then throws ClassCastException at this cast.
      return new ComtransferLayoutBinding((LinearLayout) rootView, btnKindergarten, btnTransfer,
          guideHint, guideHintLay, guidecloseBtn, guidecloseLay, headerText, imgBack, imgDown,
          layoutCity, layoutTransferBack, loginContent, myInfoLine, textCity, textTitle);
    }
    // getResourceName maps the numeric id to its resource name, so the message shows which layout
    // id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
