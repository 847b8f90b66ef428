/*
 * Gives typed access to the children of the borrow_books_record_list layout, whose root is a
 * LinearLayout. bind searches for twenty required children by ID in a fixed order. It takes the
 * root itself as the linear field instead of searching for it, so the root object appears in the
 * binding twice. Both inflate overloads inflate the layout and pass its root to bind. If a child
 * is missing, bind throws a NullPointerException naming the first absent ID, and no binding is
 * made.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

// ViewBinding class for borrow_books_record_list.xml
public final class BorrowBooksRecordListBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built by bind it is the same object as linear.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView booksHub;

  @NonNull
  public final TextView booksNo;

  @NonNull
  public final ImageView borrowBooksIcon;

  @NonNull
  public final TextView borrowBooksName;

  @NonNull
  public final TextView borrowBooksNo;

  @NonNull
  public final TextView borrowStatus;

  @NonNull
  public final Button buttonCancle;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonDelay;

  @NonNull
  public final Button buttonDelayGray;

  @NonNull
  public final Button buttonDetail;

  @NonNull
  public final Button buttonPingjia;

  @NonNull
  public final TextView hub;

  @NonNull
  public final LinearLayout laySiteLendno;

  @NonNull
  public final LinearLayout linTime;

  /**
   * Holds the root view again, not a child; bind passes the same reference for both rootView and
   * this field.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView returnBooksTime;

  @NonNull
  public final TextView returnTime;

  @NonNull
  public final TextView sealBackgroud;

  @NonNull
  public final TextView siteLendno;

  @NonNull
  public final View voteLine;

  public BorrowBooksRecordListBinding(@NonNull LinearLayout rootView, @NonNull TextView booksHub,
      @NonNull TextView booksNo, @NonNull ImageView borrowBooksIcon,
      @NonNull TextView borrowBooksName, @NonNull TextView borrowBooksNo,
      @NonNull TextView borrowStatus, @NonNull Button buttonCancle, @NonNull Button buttonConfirm,
      @NonNull Button buttonDelay, @NonNull Button buttonDelayGray, @NonNull Button buttonDetail,
      @NonNull Button buttonPingjia, @NonNull TextView hub, @NonNull LinearLayout laySiteLendno,
      @NonNull LinearLayout linTime, @NonNull LinearLayout linear,
      @NonNull TextView returnBooksTime, @NonNull TextView returnTime,
      @NonNull TextView sealBackgroud, @NonNull TextView siteLendno,
      @NonNull View voteLine) {
    // No checks are made here. bind is the path that has already confirmed every argument is
    // non-null, and it passes the root for both rootView and linear.
    this.rootView = rootView;
    this.booksHub = booksHub;
    this.booksNo = booksNo;
    this.borrowBooksIcon = borrowBooksIcon;
    this.borrowBooksName = borrowBooksName;
    this.borrowBooksNo = borrowBooksNo;
    this.borrowStatus = borrowStatus;
    this.buttonCancle = buttonCancle;
    this.buttonConfirm = buttonConfirm;
    this.buttonDelay = buttonDelay;
    this.buttonDelayGray = buttonDelayGray;
    this.buttonDetail = buttonDetail;
    this.buttonPingjia = buttonPingjia;
    this.hub = hub;
    this.laySiteLendno = laySiteLendno;
    this.linTime = linTime;
    this.linear = linear;
    this.returnBooksTime = returnBooksTime;
    this.returnTime = returnTime;
    this.sealBackgroud = sealBackgroud;
    this.siteLendno = siteLendno;
    this.voteLine = voteLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Inflate method to create the binding instance from an inflater object
  @NonNull
  public static BorrowBooksRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  // Inflate method to create the binding instance from an inflater object
  @NonNull
  public static BorrowBooksRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs; the
    // parent, if any, only shapes its layout params.
    View root = inflater.inflate(R.layout.borrow_books_record_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  // Bind method to bind the views to their corresponding IDs
  @NonNull
  public static BorrowBooksRecordListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it still holds the ID that could not be found.
    int id;
    // A failed lookup breaks out of the labeled block and skips all later lookups, so at most one
    // missing view is reported per call.
    missingId: {
      id = R.id.books_hub;
      TextView booksHub = ViewBindings.findChildViewById(rootView, id);
      if (booksHub == null) {
        break missingId;
      }

      id = R.id.booksNo;
      TextView booksNo = ViewBindings.findChildViewById(rootView, id);
      if (booksNo == null) {
        break missingId;
      }

      id = R.id.borrow_booksIcon;
      ImageView borrowBooksIcon = ViewBindings.findChildViewById(rootView, id);
      if (borrowBooksIcon == null) {
        break missingId;
      }

      id = R.id.borrow_booksName;
      TextView borrowBooksName = ViewBindings.findChildViewById(rootView, id);
      if (borrowBooksName == null) {
        break missingId;
      }

      id = R.id.borrow_booksNo;
      TextView borrowBooksNo = ViewBindings.findChildViewById(rootView, id);
      if (borrowBooksNo == null) {
        break missingId;
      }

      id = R.id.borrow_status;
      TextView borrowStatus = ViewBindings.findChildViewById(rootView, id);
      if (borrowStatus == null) {
        break missingId;
      }

      id = R.id.button_cancle;
      Button buttonCancle = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancle == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_delay;
      Button buttonDelay = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelay == null) {
        break missingId;
      }

      id = R.id.button_delay_gray;
      Button buttonDelayGray = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelayGray == null) {
        break missingId;
      }

      id = R.id.button_detail;
      Button buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
        break missingId;
      }

      id = R.id.button_pingjia;
      Button buttonPingjia = ViewBindings.findChildViewById(rootView, id);
      if (buttonPingjia == null) {
        break missingId;
      }

      id = R.id.hub;
      TextView hub = ViewBindings.findChildViewById(rootView, id);
      if (hub == null) {
        break missingId;
      }

      id = R.id.lay_site_lendno;
      LinearLayout laySiteLendno = ViewBindings.findChildViewById(rootView, id);
      if (laySiteLendno == null) {
        break missingId;
      }

      id = R.id.lin_time;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, since findChildViewById looks only
      // among the root's children. The cast comes after fifteen checks. A root that is not a
      // LinearLayout therefore gives a NullPointerException if one of those fifteen views is
      // missing, and a ClassCastException here otherwise, even when later views are also missing.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.return_booksTime;
      TextView returnBooksTime = ViewBindings.findChildViewById(rootView, id);
      if (returnBooksTime == null) {
        break missingId;
      }

      id = R.id.return_time;
      TextView returnTime = ViewBindings.findChildViewById(rootView, id);
      if (returnTime == null) {
        break missingId;
      }

      id = R.id.seal_backgroud;
      TextView sealBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (sealBackgroud == null) {
        break missingId;
      }

      id = R.id.site_lendno;
      TextView siteLendno = ViewBindings.findChildViewById(rootView, id);
      if (siteLendno == null) {
        break missingId;
      }

      // This is the last lookup; voteLine is typed as a plain View, so any view class with this ID
      // satisfies it.
      id = R.id.vote_line;
      View voteLine = ViewBindings.findChildViewById(rootView, id);
      if (voteLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; linear is passed twice, first as rootView
      // and again as the linear field. The argument order must match the constructor exactly,
      // since many neighbouring parameters share a type and a swap would still compile.
      return new BorrowBooksRecordListBinding(linear, booksHub, booksNo,
          borrowBooksIcon, borrowBooksName, borrowBooksNo, borrowStatus, buttonCancle,
          buttonConfirm, buttonDelay, buttonDelayGray, buttonDetail, buttonPingjia, hub,
          laySiteLendno, linTime, linear, returnBooksTime, returnTime, sealBackgroud, siteLendno,
          voteLine);
    }
    // Example: if the first six views are found but button_cancle is missing, the seventh check
    // breaks with id equal to R.id.button_cancle, and getResourceName turns that into the full
    // name placed after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
