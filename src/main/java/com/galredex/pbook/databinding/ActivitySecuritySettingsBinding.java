/*
 * Wraps the activity_security_settings layout so callers reach its nineteen child views through
 * final fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up every required id in a fixed order, stops at the first one not
 * found and throws with that id's resource name. On success, one object holds the root
 * LinearLayout and all the children, and getRoot hands the root to the caller to place. Instances
 * share no state, and no view is looked up again after construction.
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

/**
 * Every field is final and assigned once in the constructor, so each reference stays fixed for the
 * object's lifetime; the views themselves are held, not copied.
 */
public final class ActivitySecuritySettingsBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose top element is any other
   * class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imgLoginPwdArrow;

  @NonNull
  public final TextView infoLoginPwd;

  @NonNull
  public final RelativeLayout layLoginPwd;

  @NonNull
  public final ImageView leftImg;

  /**
   * Declared as plain View, so bind accepts whatever widget class carries login_pwd_line; the
   * typed fields instead force a cast that fails when the class differs.
   */
  @NonNull
  public final View loginPwdLine;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final TextView textLoginPwd;

  @NonNull
  public final ImageView userMobileArrow;

  @NonNull
  public final TextView userMobileIcon;

  @NonNull
  public final RelativeLayout userMobileLayout;

  @NonNull
  public final View userMobileLine;

  @NonNull
  public final View userMobileLineBoottom;

  @NonNull
  public final ImageView userMobilePlugin;

  @NonNull
  public final TextView userMobileQzonenewnum;

  @NonNull
  public final TextView userMobileText;

  @NonNull
  public final View view;

  public ActivitySecuritySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView imgLoginPwdArrow,
      @NonNull TextView infoLoginPwd, @NonNull RelativeLayout layLoginPwd,
      @NonNull ImageView leftImg, @NonNull View loginPwdLine, @NonNull RelativeLayout rlLogout,
      @NonNull TextView textLoginPwd, @NonNull ImageView userMobileArrow,
      @NonNull TextView userMobileIcon, @NonNull RelativeLayout userMobileLayout,
      @NonNull View userMobileLine, @NonNull View userMobileLineBoottom,
      @NonNull ImageView userMobilePlugin, @NonNull TextView userMobileQzonenewnum,
      @NonNull TextView userMobileText, @NonNull View view) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.imgLoginPwdArrow = imgLoginPwdArrow;
    this.infoLoginPwd = infoLoginPwd;
    this.layLoginPwd = layLoginPwd;
    this.leftImg = leftImg;
    this.loginPwdLine = loginPwdLine;
    this.rlLogout = rlLogout;
    this.textLoginPwd = textLoginPwd;
    this.userMobileArrow = userMobileArrow;
    this.userMobileIcon = userMobileIcon;
    this.userMobileLayout = userMobileLayout;
    this.userMobileLine = userMobileLine;
    this.userMobileLineBoottom = userMobileLineBoottom;
    this.userMobilePlugin = userMobilePlugin;
    this.userMobileQzonenewnum = userMobileQzonenewnum;
    this.userMobileText = userMobileText;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that fit it; attaching
    // stays false so the call returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_security_settings, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before bind runs, so a failed lookup still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingsBinding bind(@NonNull View rootView) {
    // Each step writes this before its lookup, so after a break it holds the id of the first view
    // not found.
    int id;
    // Any break skips the construction below and falls through to the throw, so only a pass that
    // finds every view returns a binding.
    missingId: {
      id = R.id.desktop_taskbar;
      // findChildViewById returns null when no matching view is found; the declared type forces a
      // cast that throws ClassCastException if the found view has another class.
      RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.img_login_pwd_arrow;
      ImageView imgLoginPwdArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginPwdArrow == null) {
        break missingId;
      }

      id = R.id.info_login_pwd;
      TextView infoLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (infoLoginPwd == null) {
        break missingId;
      }

      id = R.id.lay_login_pwd;
      RelativeLayout layLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (layLoginPwd == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.login_pwd_line;
      View loginPwdLine = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdLine == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.text_login_pwd;
      TextView textLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (textLoginPwd == null) {
        break missingId;
      }

      id = R.id.user_mobile_arrow;
      ImageView userMobileArrow = ViewBindings.findChildViewById(rootView, id);
      if (userMobileArrow == null) {
        break missingId;
      }

      id = R.id.user_mobile_icon;
      TextView userMobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (userMobileIcon == null) {
        break missingId;
      }

      id = R.id.user_mobile_layout;
      RelativeLayout userMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMobileLayout == null) {
        break missingId;
      }

      id = R.id.user_mobile_line;
      View userMobileLine = ViewBindings.findChildViewById(rootView, id);
      if (userMobileLine == null) {
        break missingId;
      }

      id = R.id.user_mobile_line_boottom;
      View userMobileLineBoottom = ViewBindings.findChildViewById(rootView, id);
      if (userMobileLineBoottom == null) {
        break missingId;
      }

      id = R.id.user_mobile_plugin;
      ImageView userMobilePlugin = ViewBindings.findChildViewById(rootView, id);
      if (userMobilePlugin == null) {
        break missingId;
      }

      id = R.id.user_mobile_qzonenewnum;
      TextView userMobileQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (userMobileQzonenewnum == null) {
        break missingId;
      }

      id = R.id.user_mobile_text;
      TextView userMobileText = ViewBindings.findChildViewById(rootView, id);
      if (userMobileText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the arguments must follow the
      // constructor's parameter order, because many neighbours share a type and a swap would still
      // compile.
      return new ActivitySecuritySettingsBinding((LinearLayout) rootView, desktopTaskbar,
          headerLeft, headerText, imgLoginPwdArrow, infoLoginPwd, layLoginPwd, leftImg,
          loginPwdLine, rlLogout, textLoginPwd, userMobileArrow, userMobileIcon, userMobileLayout,
          userMobileLine, userMobileLineBoottom, userMobilePlugin, userMobileQzonenewnum,
          userMobileText, view);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if
    // desktop_taskbar and header_left are found but header_text is not, the name ends in
    // id/header_text. An unknown id makes it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than return null, so callers get either a fully bound object or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
