/*
 * Binds the borrow_list layout, whose LinearLayout root holds one PullToRefreshListView under
 * list_view_borrow. inflate parses the layout without attaching, attaches it afterwards only when
 * asked, and passes the root to bind. bind fails with a NullPointerException naming the id if the
 * list is missing.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.PullToRefreshListView;

public final class BorrowListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView listViewBorrow;

  public BorrowListBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView listViewBorrow) {
    this.rootView = rootView;
    this.listViewBorrow = listViewBorrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BorrowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorrowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.borrow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorrowListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.list_view_borrow;
      PullToRefreshListView listViewBorrow = ViewBindings.findChildViewById(rootView, id);
      if (listViewBorrow == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException.
      return new BorrowListBinding((LinearLayout) rootView, listViewBorrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
