/*
 * Binds the item_borrow_default layout: a LinearLayout root with three text views. The inflate
 * methods produce the root and call bind, which looks up home_borrow_item_title,
 * home_borrow_item_title2 and home_img in that order and throws a NullPointerException naming the
 * first one missing. The layout field is the root itself, so callers reach the container through
 * either rootView or layout.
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

  public final class ItemBorrowDefaultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView homeBorrowItemTitle;

    @NonNull
    public final TextView homeBorrowItemTitle2;

    /**
     * Declared as TextView, so the view under home_img must be a TextView or a subclass, or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final TextView homeImg;

    @NonNull
    public final LinearLayout layout;

    public ItemBorrowDefaultBinding(@NonNull LinearLayout rootView,
        @NonNull TextView homeBorrowItemTitle, @NonNull TextView homeBorrowItemTitle2,
        @NonNull TextView homeImg, @NonNull LinearLayout layout) {
      this.rootView = rootView;
      this.homeBorrowItemTitle = homeBorrowItemTitle;
      this.homeBorrowItemTitle2 = homeBorrowItemTitle2;
      this.homeImg = homeImg;
      this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemBorrowDefaultBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBorrowDefaultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent supplies layout parameters only; addView below attaches the view when asked and
      // then needs parent non-null.
      View root = inflater.inflate(R.layout.item_borrow_default, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemBorrowDefaultBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing child view.
      int id;
      // A failing lookup breaks with id still holding that child's id. For example, a missing
      // home_img gives a message naming home_img even though both titles were found.
      missingId: {
        id = R.id.home_borrow_item_title;
        TextView homeBorrowItemTitle = ViewBindings.findChildViewById(rootView, id);
        if (homeBorrowItemTitle == null) {
          break missingId;
        }

        id = R.id.home_borrow_item_title2;
        TextView homeBorrowItemTitle2 = ViewBindings.findChildViewById(rootView, id);
        if (homeBorrowItemTitle2 == null) {
          break missingId;
        }

        id = R.id.home_img;
        TextView homeImg = ViewBindings.findChildViewById(rootView, id);
        if (homeImg == null) {
          break missingId;
        }

        // The cast comes after all three lookups, so a root of another ViewGroup type is reported
        // as ClassCastException only after every child is found.
        LinearLayout layout = (LinearLayout) rootView;

        return new ItemBorrowDefaultBinding((LinearLayout) rootView, homeBorrowItemTitle,
            homeBorrowItemTitle2, homeImg, layout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
