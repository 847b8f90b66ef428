/*
 * Holds typed references to the my_info_item layout: a LinearLayout root and eight required
 * children, which are a LinearLayout, a plain View, a RelativeLayout, two ImageViews and three
 * TextViews. Callers get an instance from one of the inflate methods, which inflate the layout and
 * delegate to bind, or by calling bind directly on a tree that is already inflated. bind is the
 * only method that looks views up, and it fails as soon as one is missing, so any instance it
 * returns has every field set.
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
 * Every field is final and set once in the constructor, so one binding always refers to the same
 * view tree; a new tree needs a new bind call.
 */
public final class MyInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * myInfoLine is declared as a plain View, so only base View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View myInfoLine;

  @NonNull
  public final RelativeLayout relPersonal;

  @NonNull
  public final ImageView toupiaoArrow;

  @NonNull
  public final TextView uage;

  @NonNull
  public final TextView uname;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView ustatus;

  /**
   * The constructor does no checks of its own; only bind guarantees that each argument was found
   * in the layout, so code that calls this directly must supply the views itself.
   */
  public MyInfoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull View myInfoLine, @NonNull RelativeLayout relPersonal,
      @NonNull ImageView toupiaoArrow, @NonNull TextView uage, @NonNull TextView uname,
      @NonNull ImageView userIcon, @NonNull TextView ustatus) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.myInfoLine = myInfoLine;
    this.relPersonal = relPersonal;
    this.toupiaoArrow = toupiaoArrow;
    this.uage = uage;
    this.uname = uname;
    this.userIcon = userIcon;
    this.ustatus = ustatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, no parent layout parameters are
    // applied and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root manually means the root handed to
    // bind is always the layout's own root. Passing true to the inflater would instead return the
    // parent.
    View root = inflater.inflate(R.layout.my_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups search the views under rootView in field order, and a break skips the constructor
    // call, so the error always names the earliest missing id in this sequence.
    missingId: {
      // The field is named llContainer, but the resource id is ll_; searching the layout for the
      // field name will not find it.
      id = R.id.ll_;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.my_info_line;
      View myInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (myInfoLine == null) {
        break missingId;
      }

      id = R.id.rel_personal;
      RelativeLayout relPersonal = ViewBindings.findChildViewById(rootView, id);
      if (relPersonal == null) {
        break missingId;
      }

      id = R.id.toupiao_arrow;
      ImageView toupiaoArrow = ViewBindings.findChildViewById(rootView, id);
      if (toupiaoArrow == null) {
        break missingId;
      }

      id = R.id.uage;
      TextView uage = ViewBindings.findChildViewById(rootView, id);
      if (uage == null) {
        break missingId;
      }

      id = R.id.uname;
      TextView uname = ViewBindings.findChildViewById(rootView, id);
      if (uname == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.ustatus;
      TextView ustatus = ViewBindings.findChildViewById(rootView, id);
      if (ustatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException even when every child was found.
      return new MyInfoItemBinding((LinearLayout) rootView, llContainer, myInfoLine, relPersonal,
          toupiaoArrow, uage, uname, userIcon, ustatus);
    }
    // getResourceName gives the full package:type/entry form, so a missing uage view is reported
    // by a name ending in id/uage rather than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
