/*
 * Binds the book list header layout, whose root is a TagFlowLayout with no children bound by id;
 * inflate builds the root and can attach it, and bind stores that root in both fields.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.flowlayout.TagFlowLayout;

public final class LayoutBookListHeaderBinding implements ViewBinding {
  @NonNull
  public final TagFlowLayout rootView;

  /**
   * Refers to the same TagFlowLayout as rootView.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  public LayoutBookListHeaderBinding(@NonNull TagFlowLayout rootView,
      @NonNull TagFlowLayout tagFlowLayout) {
    this.rootView = rootView;
    this.tagFlowLayout = tagFlowLayout;
  }

  @Override
  @NonNull
  public TagFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the TagFlowLayout itself and uses parent only
    // for its layout params.
    View root = inflater.inflate(R.layout.layout_book_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookListHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and leave both @NonNull fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TagFlowLayout tagFlowLayout = (TagFlowLayout) rootView;

    return new LayoutBookListHeaderBinding((TagFlowLayout) rootView, tagFlowLayout);
  }
}
