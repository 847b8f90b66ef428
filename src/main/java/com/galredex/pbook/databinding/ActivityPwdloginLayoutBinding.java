/*
 * Binds the views of the activity_pwdlogin_layout resource into final, typed fields. inflate
 * inflates the layout without attaching it through the inflater, optionally adds the root to a
 * parent, and then hands the root to bind. bind looks up 20 required children one at a time and
 * constructs the binding only when every lookup succeeds; otherwise it throws, naming the first id
 * that was not found. Compared with ActivityPurePwdloginLayoutBinding, it also requires ll_agree
 * and txt6, and it types edit_login_pwd as WithClearEditTextwithnoborder instead of EditText.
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
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

/**
 * Implements ViewBinding, so getRoot is the common entry point for code that only needs the bound
 * layout's top view.
 */
public final class ActivityPwdloginLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout after the lookups, so a layout
   * whose root is another type throws a ClassCastException at that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View avv;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final WithClearEditTextwithnoborder editLoginPhone;

  /**
   * Uses the same custom widget type as editLoginPhone. If the layout declares edit_login_pwd as a
   * different view class, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final WithClearEditTextwithnoborder editLoginPwd;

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

  /**
   * One of the two children this binding requires that the pure-password binding does not. A
   * layout without ll_agree fails in bind.
   */
  @NonNull
  public final LinearLayout llAgree;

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

  @NonNull
  public final TextView txt6;

  /**
   * Assigns the arguments as given without validating them. Only bind ensures that each view was
   * actually found under rootView.
   */
  public ActivityPwdloginLayoutBinding(@NonNull LinearLayout rootView, @NonNull View avv,
      @NonNull RelativeLayout desktopTaskbar,
      @NonNull WithClearEditTextwithnoborder editLoginPhone,
      @NonNull WithClearEditTextwithnoborder editLoginPwd, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView img, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView ivAgree, @NonNull RelativeLayout lay,
      @NonNull RelativeLayout lay2, @NonNull ImageView leftImg, @NonNull LinearLayout llAgree,
      @NonNull LinearLayout loginit, @NonNull TextView tvAgree, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6) {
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
    this.llAgree = llAgree;
    this.loginit = loginit;
    this.tvAgree = tvAgree;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root is returned unattached, and its
   * layout_ attributes are not turned into layout params until a parent adds it.
   */
  @NonNull
  public static ActivityPwdloginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdloginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. parent only provides layout params here, the root returned
    // is the layout's own top view, and the attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_pwdlogin_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdloginLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. With avv present but
      // desktop_taskbar and txt6 both missing, the error names desktop_taskbar, and the remaining
      // lookups never run.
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
      WithClearEditTextwithnoborder editLoginPwd = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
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

      // The last required lookup. Once it succeeds, all 20 children are known to be non-null.
      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      return new ActivityPwdloginLayoutBinding((LinearLayout) rootView, avv, desktopTaskbar,
          editLoginPhone, editLoginPwd, headerLeft, headerText, img, img2, img3, ivAgree, lay, lay2,
          leftImg, llAgree, loginit, tvAgree, txt3, txt4, txt5, txt6);
    }
    // id holds the lookup that broke out. For example, a layout without txt6 yields "Missing
    // required view with ID: com.galredex.pbook:id/txt6".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
