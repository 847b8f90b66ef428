/*
 * Gives typed access to the children of the borrow_books_record layout, rooted in a
 * RelativeLayout. bind resolves each child by ID; for the header entry it wraps the found view in
 * a nested LayoutHeaderBinding, so that view's children are reached through that object. Any
 * missing child ends binding with a NullPointerException naming its ID. Both inflate overloads
 * lead into bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.PullToRefreshListView;

// Binding class for borrow_books_record layout
public final class BorrowBooksRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddCollection;

  @NonNull
  public final LinearLayout collectionLayout;

  /**
   * Holds the nested binding for the view found under R.id.header, not the view itself; callers
   * reach that view's children through it.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final PullToRefreshListView listViewBorrow;

  @NonNull
  public final TextView textTipInfo;

  public BorrowBooksRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddCollection, @NonNull LinearLayout collectionLayout,
      @NonNull LayoutHeaderBinding header, @NonNull PullToRefreshListView listViewBorrow,
      @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.buttonAddCollection = buttonAddCollection;
    this.collectionLayout = collectionLayout;
    this.header = header;
    this.listViewBorrow = listViewBorrow;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // Method to inflate the layout
  @NonNull
  public static BorrowBooksRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Method to inflate the layout
  @NonNull
  public static BorrowBooksRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand below so that bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.borrow_books_record, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent fails here, since addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  // Method to bind the view
  @NonNull
  public static BorrowBooksRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_add_collection;
      Button buttonAddCollection = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCollection == null) {
        break missingId;
      }

      id = R.id.collection_layout;
      LinearLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because its typed fields come from the nested binding built
      // next.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built only after the null check above, so LayoutHeaderBinding.bind always receives a found
      // view; anything it throws propagates out of this method.
      LayoutHeaderBinding headerBinding = LayoutHeaderBinding.bind(header);

      // id is reassigned before the next lookup, so a failure from here on reports the list rather
      // than the header.
      id = R.id.list_view_borrow;
      PullToRefreshListView listViewBorrow = ViewBindings.findChildViewById(rootView, id);
      if (listViewBorrow == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTipInfo == null) {
        break missingId;
      }

      return new BorrowBooksRecordBinding((RelativeLayout) rootView, buttonAddCollection,
          collectionLayout, headerBinding, listViewBorrow, textTipInfo);
    }
    // Example: if the button and collection layout are found but list_view_borrow is not, id is
    // R.id.list_view_borrow here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
