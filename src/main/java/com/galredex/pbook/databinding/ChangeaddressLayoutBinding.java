/*
 * Gives typed, non-null access to the children of the changeaddress_layout tree: header views,
 * three WithClearEditTextwithnoborder inputs, several LinearLayout and RelativeLayout rows,
 * TextViews, one ImageView and one plain View. inflate creates the tree and passes its root to
 * bind. bind resolves sixteen child ids in a fixed order and builds the object only when every one
 * is found; otherwise it throws. Callers then read the public final fields, and getRoot returns
 * the root LinearLayout.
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
 * Every field is assigned once in the constructor. The non-null promise holds for objects built by
 * bind, since the public constructor checks nothing itself.
 */
public final class ChangeaddressLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  /**
   * Declared as a TextView, not as one of the WithClearEditTextwithnoborder inputs, despite its
   * edit_ id.
   */
  @NonNull
  public final TextView editArea;

  @NonNull
  public final WithClearEditTextwithnoborder editDetailaddr;

  @NonNull
  public final WithClearEditTextwithnoborder editName;

  @NonNull
  public final WithClearEditTextwithnoborder editPhonenum;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageViewArea;

  @NonNull
  public final LinearLayout layArea;

  @NonNull
  public final RelativeLayout layDetailaddr;

  @NonNull
  public final LinearLayout layPhonenum;

  @NonNull
  public final LinearLayout nameLin;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtConfirm;

  /**
   * Typed as a plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View view;

  public ChangeaddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull TextView editArea,
      @NonNull WithClearEditTextwithnoborder editDetailaddr,
      @NonNull WithClearEditTextwithnoborder editName,
      @NonNull WithClearEditTextwithnoborder editPhonenum, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView imageViewArea,
      @NonNull LinearLayout layArea, @NonNull RelativeLayout layDetailaddr,
      @NonNull LinearLayout layPhonenum, @NonNull LinearLayout nameLin, @NonNull TextView shuoming,
      @NonNull TextView txt1, @NonNull TextView txtConfirm, @NonNull View view) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.editArea = editArea;
    this.editDetailaddr = editDetailaddr;
    this.editName = editName;
    this.editPhonenum = editPhonenum;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.imageViewArea = imageViewArea;
    this.layArea = layArea;
    this.layDetailaddr = layDetailaddr;
    this.layPhonenum = layPhonenum;
    this.nameLin = nameLin;
    this.shuoming = shuoming;
    this.txt1 = txt1;
    this.txtConfirm = txtConfirm;
    this.view = view;
  }

  @NonNull
  public static ChangeaddressLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each miss breaks out of this labeled block with id still naming the lookup that failed. The
    // lookups run in the order listed, so if both edit_name and txt_confirm are absent, only
    // edit_name is reported; once it is present, the next bind reports txt_confirm.
    missingId: {
      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.edit_area;
      TextView editArea = ViewBindings.findChildViewById(rootView, id);
      if (editArea == null) {
        break missingId;
      }

      id = R.id.edit_detailaddr;
      WithClearEditTextwithnoborder editDetailaddr = ViewBindings.findChildViewById(rootView, id);
      if (editDetailaddr == null) {
        break missingId;
      }

      id = R.id.edit_name;
      WithClearEditTextwithnoborder editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phonenum;
      WithClearEditTextwithnoborder editPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (editPhonenum == null) {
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

      id = R.id.imageView_area;
      ImageView imageViewArea = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArea == null) {
        break missingId;
      }

      id = R.id.lay_area;
      LinearLayout layArea = ViewBindings.findChildViewById(rootView, id);
      if (layArea == null) {
        break missingId;
      }

      id = R.id.lay_detailaddr;
      RelativeLayout layDetailaddr = ViewBindings.findChildViewById(rootView, id);
      if (layDetailaddr == null) {
        break missingId;
      }

      id = R.id.lay_phonenum;
      LinearLayout layPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (layPhonenum == null) {
        break missingId;
      }

      id = R.id.name_lin;
      LinearLayout nameLin = ViewBindings.findChildViewById(rootView, id);
      if (nameLin == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException, after all sixteen lookups have passed.
      return new ChangeaddressLayoutBinding((LinearLayout) rootView, desktopTaskbar, editArea,
          editDetailaddr, editName, editPhonenum, headerLeft, headerText, imageViewArea, layArea,
          layDetailaddr, layPhonenum, nameLin, shuoming, txt1, txtConfirm, view);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChangeaddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root build its layout parameters from that
    // parent. The inflater still returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.changeaddress_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeaddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied, and the returned
    // root is unattached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
    return rootView;
  }
}
