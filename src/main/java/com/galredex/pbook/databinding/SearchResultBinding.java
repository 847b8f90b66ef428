/*
 * Binds a RelativeLayout-rooted screen that holds a FrameLayout and an included header. The header
 * is exposed not as a view but as a nested LayoutHeaderBinding. bind resolves the header first,
 * wraps it through LayoutHeaderBinding.bind, then looks up the FrameLayout. A missing id at either
 * step ends in a NullPointerException naming it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class SearchResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the nested binding for the header view, not the view itself; its own fields give access
   * to the header's children.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final FrameLayout searchResultBook;

  public SearchResultBinding(@NonNull RelativeLayout rootView, @NonNull LayoutHeaderBinding header,
      @NonNull FrameLayout searchResultBook) {
    this.rootView = rootView;
    this.header = header;
    this.searchResultBook = searchResultBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A caller passing attachToParent true must give a non-null parent; the root is added only
    // after inflation.
    View root = inflater.inflate(R.layout.search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header;
      // The header is fetched as a plain View because its type is handled by
      // LayoutHeaderBinding.bind, not by a cast here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before search_result_book is looked up, so it runs even when that
      // later lookup then fails.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.search_result_book;
      FrameLayout searchResultBook = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBook == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once both the header and the FrameLayout are resolved.
      return new SearchResultBinding((RelativeLayout) rootView, binding_header, searchResultBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
