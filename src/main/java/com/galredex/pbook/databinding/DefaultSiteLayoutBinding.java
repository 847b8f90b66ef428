/*
 * Wraps the default_site_layout layout, exposing eighteen of its children as typed final fields:
 * two plain views, six image views, six text views and two each of nested relative and linear
 * layouts. Callers get a binding either by inflating through one of the inflate methods, which end
 * in bind, or by calling bind on an existing tree. bind returns only after every required child is
 * found, so no field of a returned binding is null. The root must be a LinearLayout, and the
 * binding sets no text, images or listeners itself.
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

public final class DefaultSiteLayoutBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; bind casts its argument to LinearLayout, so a different
   * root type fails at that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, as topline is, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomline;

  @NonNull
  public final ImageView courseRecordArrow;

  /**
   * This and the next field are containers; findChildViewById searches the whole subtree below the
   * root, so any of the other fields may sit inside them and still be found directly.
   */
  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imgTranferSelected;

  @NonNull
  public final ImageView imgTransferPhoto;

  @NonNull
  public final RelativeLayout laySee;

  @NonNull
  public final LinearLayout layShow;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightOneImg;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView textTranferAddress;

  @NonNull
  public final TextView textTranferListShop;

  @NonNull
  public final TextView textTransferDistance;

  @NonNull
  public final TextView textTransferTime;

  @NonNull
  public final View topline;

  /**
   * Keeps the given references as they are, with no null checks of its own; bind is the path that
   * has already checked each one.
   */
  public DefaultSiteLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bottomline,
      @NonNull ImageView courseRecordArrow, @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
      @NonNull ImageView imgTranferSelected, @NonNull ImageView imgTransferPhoto,
      @NonNull RelativeLayout laySee, @NonNull LinearLayout layShow, @NonNull ImageView leftImg,
      @NonNull ImageView rightOneImg, @NonNull ImageView rightTwoImg, @NonNull TextView shuoming,
      @NonNull TextView textTranferAddress, @NonNull TextView textTranferListShop,
      @NonNull TextView textTransferDistance, @NonNull TextView textTransferTime,
      @NonNull View topline) {
    this.rootView = rootView;
    this.bottomline = bottomline;
    this.courseRecordArrow = courseRecordArrow;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.imgTranferSelected = imgTranferSelected;
    this.imgTransferPhoto = imgTransferPhoto;
    this.laySee = laySee;
    this.layShow = layShow;
    this.leftImg = leftImg;
    this.rightOneImg = rightOneImg;
    this.rightTwoImg = rightTwoImg;
    this.shuoming = shuoming;
    this.textTranferAddress = textTranferAddress;
    this.textTranferListShop = textTranferListShop;
    this.textTransferDistance = textTransferDistance;
    this.textTransferTime = textTransferTime;
    this.topline = topline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * a container.
   */
  @NonNull
  public static DefaultSiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultSiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for building layout parameters; attaching is always
    // false here and done by the branch below, so the root is never added twice.
    View root = inflater.inflate(R.layout.default_site_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eighteen lookups in the order shown, which is alphabetical by ID, and stops at the first
   * one that finds nothing. When several views are missing, only the alphabetically first is
   * reported. Each step stores its ID in id before the lookup, so the value left in id always
   * names the view that failed. For example, if only topline is missing, all seventeen earlier
   * lookups succeed, id ends as R.id.topline, and the exception message names that entry.
   */
  @NonNull
  public static DefaultSiteLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its ID.
    int id;
    // Leaving this labeled block by break is the only way to reach the throw below; a successful
    // run returns from inside it.
    missingId: {
      id = R.id.bottomline;
      View bottomline = ViewBindings.findChildViewById(rootView, id);
      if (bottomline == null) {
        break missingId;
      }

      id = R.id.course_record_arrow;
      ImageView courseRecordArrow = ViewBindings.findChildViewById(rootView, id);
      if (courseRecordArrow == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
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

      id = R.id.img_tranfer_selected;
      ImageView imgTranferSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgTranferSelected == null) {
        break missingId;
      }

      id = R.id.img_transfer_photo;
      ImageView imgTransferPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTransferPhoto == null) {
        break missingId;
      }

      id = R.id.lay_see;
      RelativeLayout laySee = ViewBindings.findChildViewById(rootView, id);
      if (laySee == null) {
        break missingId;
      }

      id = R.id.lay_show;
      LinearLayout layShow = ViewBindings.findChildViewById(rootView, id);
      if (layShow == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      ImageView rightOneImg = ViewBindings.findChildViewById(rootView, id);
      if (rightOneImg == null) {
        break missingId;
      }

      id = R.id.right_two_img;
      ImageView rightTwoImg = ViewBindings.findChildViewById(rootView, id);
      if (rightTwoImg == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.text_tranfer_address;
      TextView textTranferAddress = ViewBindings.findChildViewById(rootView, id);
      if (textTranferAddress == null) {
        break missingId;
      }

      id = R.id.text_tranfer_list_shop;
      TextView textTranferListShop = ViewBindings.findChildViewById(rootView, id);
      if (textTranferListShop == null) {
        break missingId;
      }

      id = R.id.text_transfer_distance;
      TextView textTransferDistance = ViewBindings.findChildViewById(rootView, id);
      if (textTransferDistance == null) {
        break missingId;
      }

      id = R.id.text_transfer_time;
      TextView textTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (textTransferTime == null) {
        break missingId;
      }

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DefaultSiteLayoutBinding((LinearLayout) rootView, bottomline, courseRecordArrow,
          desktopTaskbar, headerLeft, headerText, imgTranferSelected, imgTransferPhoto, laySee,
          layShow, leftImg, rightOneImg, rightTwoImg, shuoming, textTranferAddress,
          textTranferListShop, textTransferDistance, textTransferTime, topline);
    }
    // getResourceName converts the numeric ID to its package:type/entry name so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here, at bind time, rather than later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
