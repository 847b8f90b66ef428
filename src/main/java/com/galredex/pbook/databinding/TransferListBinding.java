/*
 * Holds typed references to the eight required child views of the transfer_list layout, rooted in
 * a LinearLayout, among them a PullToRefreshListView from the app's widget package. The inflate
 * overloads build the tree and delegate to bind. bind looks up each child by id in a fixed order
 * and constructs the binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first id not found. Fields are final and refer to the views in
 * the hierarchy itself.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.PullToRefreshListView;

public final class TransferListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutTransferBack;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final PullToRefreshListView transferList;

  /**
   * Takes the views in the same order that bind passes them; a new view needs a parameter, a field
   * and a lookup in matching positions.
   */
  public TransferListBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull ImageView imgBack, @NonNull ImageView imgDown, @NonNull LinearLayout layoutCity,
      @NonNull LinearLayout layoutTransferBack, @NonNull TextView textCity,
      @NonNull TextView textTitle, @NonNull PullToRefreshListView transferList) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.imgBack = imgBack;
    this.imgDown = imgDown;
    this.layoutCity = layoutCity;
    this.layoutTransferBack = layoutTransferBack;
    this.textCity = textCity;
    this.textTitle = textTitle;
    this.transferList = transferList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so layout parameters come from parent while the
    // optional addView below stays the only attach step. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferListBinding bind(@NonNull View rootView) {
    int id;
    // If the first lookup, header_text, fails, id still holds R.id.header_text at the break and
    // the exception names it. A later failure, say at transfer_list, reports R.id.transfer_list,
    // since each step overwrites id before searching.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.layout_city;
      LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_transfer_back;
      LinearLayout layoutTransferBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferBack == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.transfer_list;
      // The result is returned as PullToRefreshListView without a check, so a view of another
      // class under this id fails with ClassCastException at this assignment.
      PullToRefreshListView transferList = ViewBindings.findChildViewById(rootView, id);
      if (transferList == null) {
        break missingId;
      }

      return new TransferListBinding((LinearLayout) rootView, headerText, imgBack, imgDown,
          layoutCity, layoutTransferBack, textCity, textTitle, transferList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
