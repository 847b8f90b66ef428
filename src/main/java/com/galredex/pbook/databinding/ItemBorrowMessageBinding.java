/*
 * Binds the item_borrow_message layout: a LinearLayout root with two text views. Each inflate
 * method inflates that layout and passes the root to bind, which also accepts a view inflated
 * elsewhere. bind finds txt_home_borrow_item_title and then txt_home_img, and throws a
 * NullPointerException naming the first one absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

  public final class ItemBorrowMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView txtHomeBorrowItemTitle;

    @NonNull
    public final TextView txtHomeImg;

    public ItemBorrowMessageBinding(@NonNull LinearLayout rootView,
        @NonNull TextView txtHomeBorrowItemTitle, @NonNull TextView txtHomeImg) {
      this.rootView = rootView;
      this.txtHomeBorrowItemTitle = txtHomeBorrowItemTitle;
      this.txtHomeImg = txtHomeImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemBorrowMessageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBorrowMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The third argument is false, so inflation never attaches. addView below does that when
      // attachToParent is true, which needs a non-null parent.
      View root = inflater.inflate(R.layout.item_borrow_message, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemBorrowMessageBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing child view.
      int id;
      // The labelled block lets any failed lookup jump to the shared error path with id still
      // naming that view, for example R.id.txt_home_img when only the second one is missing.
      missingId: {
        id = R.id.txt_home_borrow_item_title;
        TextView txtHomeBorrowItemTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtHomeBorrowItemTitle == null) {
          break missingId;
        }

        id = R.id.txt_home_img;
        TextView txtHomeImg = ViewBindings.findChildViewById(rootView, id);
        if (txtHomeImg == null) {
          break missingId;
        }

        // rootView is cast here, after both lookups, so a non-LinearLayout root throws
        // ClassCastException only if both children were found.
        return new ItemBorrowMessageBinding((LinearLayout) rootView, txtHomeBorrowItemTitle,
            txtHomeImg);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
