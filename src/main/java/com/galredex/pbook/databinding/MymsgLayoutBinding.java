/*
 * Holds typed references to the views of the mymsg_layout layout: two buttons, a nested header
 * binding, a FrameLayout and a plain View under a LinearLayout root. Both inflate overloads end in
 * bind, and bind can also be called on a root that is already inflated. bind finds each view by ID
 * in a fixed order and throws a NullPointerException naming the first ID it cannot find, so any
 * binding that bind returns has every field set.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class MymsgLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button sysMsgButton;

  @NonNull
  public final Button userMsgButton;

  /**
   * Stores the binding that LayoutHeaderBinding.bind builds from the view found under R.id.header,
   * not that raw view.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final FrameLayout loginContent;

  @NonNull
  public final View myInfoLine;

  public MymsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button sysMsgButton,
      @NonNull Button userMsgButton, @NonNull LayoutHeaderBinding header,
      @NonNull FrameLayout loginContent, @NonNull View myInfoLine) {
    this.rootView = rootView;
    this.sysMsgButton = sysMsgButton;
    this.userMsgButton = userMsgButton;
    this.header = header;
    this.loginContent = loginContent;
    this.myInfoLine = myInfoLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MymsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot false, so it can supply layout
   * parameters without the view being added to it. The view is added only by the explicit addView,
   * and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static MymsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mymsg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view's ID. The lookups after that one never run.
    missingId: {
      id = R.id.btn_sysmsg;
      Button sysMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (sysMsgButton == null) {
        break missingId;
      }

      id = R.id.btn_usermsg;
      Button userMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (userMsgButton == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped as soon as it is found, before the remaining lookups run.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MymsgLayoutBinding((LinearLayout) rootView, sysMsgButton, userMsgButton,
          binding_header, loginContent, myInfoLine);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, if btn_sysmsg is found but btn_usermsg is not, id still holds R.id.btn_usermsg
    // here, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
