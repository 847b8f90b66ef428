/*
 * Gives typed access to the order_item_layout layout: a LinearLayout root with text fields, an
 * icon, a confirm button, a horizontally scrolling gallery and an included header. inflate creates
 * the view tree and passes it to bind, which looks up the children one by one in a fixed order.
 * The header is wrapped in its own LayoutHeaderBinding rather than kept as a bare view. The first
 * child that is missing aborts construction with a NullPointerException naming that id, so every
 * field of a returned binding is set.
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
import com.galredex.pbook.widget.MyHorizontalScrollView;

public final class OrderItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView booksPhone;

  @NonNull
  public final ImageView borrowBooksIcon;

  @NonNull
  public final Button buttonConfirm;

  /**
   * This is typed as a plain View, so bind does not cast it and any view class in the layout under
   * contact_line is accepted.
   */
  @NonNull
  public final View contactLine;

  @NonNull
  public final TextView contactNum;

  /**
   * This holds the binding built from the included header view, not the view itself. Its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final LinearLayout idGallery;

  /**
   * The lookup casts to MyHorizontalScrollView, so the layout must declare that class for
   * id_horizontalScrollView or bind throws ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollView idHorizontalScrollView;

  @NonNull
  public final LinearLayout layoutSharing;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView textBookName;

  @NonNull
  public final TextView textHuiLife;

  @NonNull
  public final TextView txtAddress;

  public OrderItemLayoutBinding(@NonNull LinearLayout root, @NonNull TextView booksPhone,
      @NonNull ImageView borrowBooksIcon, @NonNull Button buttonConfirm, @NonNull View contactLine,
      @NonNull TextView contactNum, @NonNull LayoutHeaderBinding header,
      @NonNull LinearLayout idGallery, @NonNull MyHorizontalScrollView idHorizontalScrollView,
      @NonNull LinearLayout layoutSharing, @NonNull TextView phone, @NonNull TextView siteName,
      @NonNull TextView textBookName, @NonNull TextView textHuiLife, @NonNull TextView txtAddress) {
    this.root = root;
    this.booksPhone = booksPhone;
    this.borrowBooksIcon = borrowBooksIcon;
    this.buttonConfirm = buttonConfirm;
    this.contactLine = contactLine;
    this.contactNum = contactNum;
    this.header = header;
    this.idGallery = idGallery;
    this.idHorizontalScrollView = idHorizontalScrollView;
    this.layoutSharing = layoutSharing;
    this.phone = phone;
    this.siteName = siteName;
    this.textBookName = textBookName;
    this.textHuiLife = textHuiLife;
    this.txtAddress = txtAddress;
  }

  /**
   * The return type is narrowed to LinearLayout, and it returns the same object that bind cast
   * from rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false leaves the root detached, with no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the inflated layout;
    // LayoutInflater would return the parent if asked to attach. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.order_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order and assign id first. If both phone and site_name are missing,
    // the break happens at phone, so the exception names phone even though site_name is missing
    // too.
    missingId: {
      id = R.id.books_phone;
      TextView booksPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (booksPhone == null) {
        break missingId;
      }

      id = R.id.borrow_booksIcon;
      ImageView borrowBooksIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (borrowBooksIcon == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.contact_line;
      // No cast is applied here, matching the View-typed contactLine field.
      View contactLine = ViewBindings.findChildViewById(rootView, id);
      if (contactLine == null) {
        break missingId;
      }

      id = R.id.contact_num;
      TextView contactNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactNum == null) {
        break missingId;
      }

      id = R.id.header;
      // The include is first found as a raw view, checked for null here, and only then passed to
      // LayoutHeaderBinding.bind. So a missing header is reported under this layout's header id.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any failure inside LayoutHeaderBinding.bind propagates from there, not through the
      // missingId block below.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.id_gallery;
      LinearLayout idGallery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (idGallery == null) {
        break missingId;
      }

      id = R.id.id_horizontalScrollView;
      MyHorizontalScrollView idHorizontalScrollView = (MyHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (idHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.layout_sharing;
      LinearLayout layoutSharing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSharing == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.text_book_name;
      TextView textBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBookName == null) {
        break missingId;
      }

      id = R.id.text_hui_life;
      TextView textHuiLife = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHuiLife == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's top element must be one. The header
      // argument is the nested binding, not the raw view.
      return new OrderItemLayoutBinding((LinearLayout) rootView, booksPhone, borrowBooksIcon,
          buttonConfirm, contactLine, contactNum, binding_header, idGallery, idHorizontalScrollView,
          layoutSharing, phone, siteName, textBookName, textHuiLife, txtAddress);
    }
    // id still holds the failed lookup's resource id, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
