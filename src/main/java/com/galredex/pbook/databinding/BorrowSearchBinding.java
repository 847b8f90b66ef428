/*
 * Binds the borrow_search layout: a LinearLayout root with a TextView, an ImageView, an EditText
 * and a ListView, which bind finds by id in that order. Both inflate overloads end in bind, so a
 * returned binding always has all four views, and a layout missing any of them gives a
 * NullPointerException naming the first absent id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class BorrowSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cleanSearchHistory;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final EditText searchCheck;

  @NonNull
  public final ListView searchHistory;

  public BorrowSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cleanSearchHistory, @NonNull ImageView searchBack,
      @NonNull EditText searchCheck, @NonNull ListView searchHistory) {
    this.rootView = rootView;
    this.cleanSearchHistory = cleanSearchHistory;
    this.searchBack = searchBack;
    this.searchCheck = searchCheck;
    this.searchHistory = searchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BorrowSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorrowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the result is this layout's root; a parent passed
    // here only sets layout params, and attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.borrow_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorrowSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // If search_check is the first missing view, clean_search_history and search_back have been
    // found, id is R.id.search_check at the break, and search_history is never searched.
    missingId: {
      id = R.id.clean_search_history;
      TextView cleanSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (cleanSearchHistory == null) {
        break missingId;
      }

      id = R.id.search_back;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_check;
      // The generic lookup is cast to the variable's type, so a view with this id that is not an
      // EditText throws ClassCastException here instead of failing the null check.
      EditText searchCheck = ViewBindings.findChildViewById(rootView, id);
      if (searchCheck == null) {
        break missingId;
      }

      id = R.id.search_history;
      ListView searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      return new BorrowSearchBinding((LinearLayout) rootView, cleanSearchHistory, searchBack,
          searchCheck, searchHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
