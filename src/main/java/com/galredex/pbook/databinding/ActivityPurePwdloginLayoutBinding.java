/*
 * Binds the views of the activity_pure_pwdlogin_layout resource into final, typed fields so that
 * callers can reach each child without their own id lookups. A caller gets an instance from
 * inflate, which inflates the layout and then passes the root to bind, or calls bind directly on a
 * tree that is already inflated. bind resolves 18 children in a fixed order and builds the object
 * only when all of them are found, so every field of a returned instance is non-null. The instance
 * holds no other state, and getRoot returns the same root view on every call.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot
 * without knowing the concrete class.
 */
public final class ActivityPurePwdloginLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so a layout whose top element is
   * another type fails there with a ClassCastException, after all the child lookups have
   * succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View avv;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  /**
   * Typed as the app's WithClearEditTextwithnoborder widget, while editLoginPwd in this class is a
   * plain EditText. ActivityPwdloginLayoutBinding uses the custom widget for both fields.
   */
  @NonNull
  public final WithClearEditTextwithnoborder editLoginPhone;

  @NonNull
  public final EditText editLoginPwd;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout loginit;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  /**
   * Stores the views exactly as given and checks nothing. Only bind guarantees that each view was
   * found under rootView, so a caller using this constructor directly must pass matching children
   * to keep the fields consistent.
   */
  public ActivityPurePwdloginLayoutBinding(@NonNull LinearLayout rootView, @NonNull View avv,
      @NonNull RelativeLayout desktopTaskbar,
      @NonNull WithClearEditTextwithnoborder editLoginPhone, @NonNull EditText editLoginPwd,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ImageView img,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView ivAgree,
      @NonNull RelativeLayout lay, @NonNull RelativeLayout lay2, @NonNull ImageView leftImg,
      @NonNull LinearLayout loginit, @NonNull TextView tvAgree, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5) {
    this.rootView = rootView;
    this.avv = avv;
    this.desktopTaskbar = desktopTaskbar;
    this.editLoginPhone = editLoginPhone;
    this.editLoginPwd = editLoginPwd;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.img = img;
    this.img2 = img2;
    this.img3 = img3;
    this.ivAgree = ivAgree;
    this.lay = lay;
    this.lay2 = lay2;
    this.leftImg = leftImg;
    this.loginit = loginit;
    this.tvAgree = tvAgree;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the inflater has no container to
   * build layout params from, so the root's own layout_ attributes are not applied until the root
   * is added somewhere.
   */
  @NonNull
  public static ActivityPurePwdloginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurePwdloginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so parent only supplies layout params.
    // The addView call below does the attaching. Because of this, the view handed to bind is
    // always the layout's own root and never the parent, which is what inflate returns when
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_pure_pwdlogin_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurePwdloginLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id. If both avv and txt5 are
      // missing, only avv is reported.
      id = R.id.avv;
      View avv = ViewBindings.findChildViewById(rootView, id);
      if (avv == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.edit_login_phone;
      WithClearEditTextwithnoborder editLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPhone == null) {
        break missingId;
      }

      id = R.id.edit_login_pwd;
      EditText editLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPwd == null) {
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.lay2;
      RelativeLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.loginit;
      LinearLayout loginit = ViewBindings.findChildViewById(rootView, id);
      if (loginit == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned a view, so none of the constructor arguments is
      // null.
      return new ActivityPurePwdloginLayoutBinding((LinearLayout) rootView, avv, desktopTaskbar,
          editLoginPhone, editLoginPwd, headerLeft, headerText, img, img2, img3, ivAgree, lay, lay2,
          leftImg, loginit, tvAgree, txt3, txt4, txt5);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if only txt5 is absent, the message ends in "com.galredex.pbook:id/txt5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
