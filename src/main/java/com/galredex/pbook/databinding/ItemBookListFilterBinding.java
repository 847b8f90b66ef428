/*
 * Wraps the item_book_list_filter layout, whose root is a single TextView and the only view held.
 * inflate builds that view and hands it to bind, which rejects null and casts the root. No child
 * lookups take place.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

  public final class ItemBookListFilterBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemBookListFilterBinding(@NonNull TextView rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemBookListFilterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookListFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching, so attaching happens only through addView when attachToParent
      // is true, which then requires parent to be non-null.
      View root = inflater.inflate(R.layout.item_book_list_filter, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemBookListFilterBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      return new ItemBookListFilterBinding((TextView) rootView);
    }
  }
