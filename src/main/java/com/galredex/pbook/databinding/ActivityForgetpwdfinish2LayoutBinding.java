/*
 * Gives typed access to the views of the activity_forgetpwdfinish2_layout screen, including its
 * two EditText inputs, header parts and images. Instances come from inflate, which builds the
 * layout and passes it to bind, or from bind on an existing root. bind walks eleven IDs in a fixed
 * order inside a labelled block and leaves the block at the first ID that is not found, turning
 * that ID into a NullPointerException message. When all eleven resolve, the root is cast to
 * LinearLayout and the constructor stores every view.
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

public final class ActivityForgetpwdfinish2LayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View avv;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  /**
   * Typed as EditText because bind assigns the generic lookup result straight to this type; a view
   * with this ID of another class would fail with ClassCastException inside bind.
   */
  @NonNull
  public final EditText editLoginPhone;

  @NonNull
  public final EditText editLoginPwd;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout loginit;

  @NonNull
  public final TextView txt6;

  /**
   * Only assigns fields; nothing here checks that the views share one tree, which bind ensures by
   * finding all of them under the same root.
   */
  public ActivityForgetpwdfinish2LayoutBinding(@NonNull LinearLayout rootView, @NonNull View avv,
      @NonNull RelativeLayout desktopTaskbar, @NonNull EditText editLoginPhone, @NonNull EditText editLoginPwd,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView leftImg, @NonNull LinearLayout loginit, @NonNull TextView txt6) {
    this.rootView = rootView;
    this.avv = avv;
    this.desktopTaskbar = desktopTaskbar;
    this.editLoginPhone = editLoginPhone;
    this.editLoginPwd = editLoginPwd;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.img2 = img2;
    this.img3 = img3;
    this.leftImg = leftImg;
    this.loginit = loginit;
    this.txt6 = txt6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetpwdfinish2LayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name it; for example, if img3 is
    // absent, this is R.id.img3 when the block is left.
    int id;
    // A break from any null check jumps past the return to the exception below, so later lookups
    // are skipped once one fails.
    missingId: {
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
      EditText editLoginPhone = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      // Only reachable once all eleven lookups have returned non-null views.
      return new ActivityForgetpwdfinish2LayoutBinding((LinearLayout) rootView, avv, desktopTaskbar,
          editLoginPhone, editLoginPwd, headerLeft, headerText, img2, img3, leftImg, loginit, txt6);
    }
    // If the ID were unknown to the resources, getResourceName would throw
    // Resources.NotFoundException instead of this message being built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityForgetpwdfinish2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpwdfinish2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_forgetpwdfinish2_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
