/*
 * Binds the borrow_diss_list layout, a LinearLayout root holding three TextViews and one
 * ImageView, to final fields. Inflating goes through bind, which finds the four children by id and
 * throws rather than returning a partial binding when one is absent.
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

public final class BorrowDissListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bookDissContent;

  @NonNull
  public final TextView bookDissTime;

  @NonNull
  public final TextView bookDissUser;

  @NonNull
  public final ImageView borrowDissIcon;

  /**
   * Assigns without checking; use bind, not this constructor, to get views that really belong to
   * rootView.
   */
  public BorrowDissListBinding(@NonNull LinearLayout rootView, @NonNull TextView bookDissContent,
      @NonNull TextView bookDissTime, @NonNull TextView bookDissUser,
      @NonNull ImageView borrowDissIcon) {
    this.rootView = rootView;
    this.bookDissContent = bookDissContent;
    this.bookDissTime = bookDissTime;
    this.bookDissUser = bookDissUser;
    this.borrowDissIcon = borrowDissIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BorrowDissListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorrowDissListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root, which bind needs; a given
    // parent only provides layout params until the addView below, which throws on a null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.borrow_diss_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorrowDissListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The order is content, time, user, then icon; if book_diss_time is the first one missing, id
    // still holds R.id.book_diss_time at the break and the message names it, with user and icon
    // never looked up.
    missingId: {
      id = R.id.book_diss_content;
      TextView bookDissContent = ViewBindings.findChildViewById(rootView, id);
      if (bookDissContent == null) {
        break missingId;
      }

      id = R.id.book_diss_time;
      TextView bookDissTime = ViewBindings.findChildViewById(rootView, id);
      if (bookDissTime == null) {
        break missingId;
      }

      id = R.id.book_diss_user;
      TextView bookDissUser = ViewBindings.findChildViewById(rootView, id);
      if (bookDissUser == null) {
        break missingId;
      }

      id = R.id.borrow_dissIcon;
      ImageView borrowDissIcon = ViewBindings.findChildViewById(rootView, id);
      if (borrowDissIcon == null) {
        break missingId;
      }

      return new BorrowDissListBinding((LinearLayout) rootView, bookDissContent, bookDissTime,
          bookDissUser, borrowDissIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
