/*
 * Binds the item_scan_book_list layout, whose only view is a root RoundImageView. There are no
 * child ids to look up and no missing-view error path. bind gives rootView and rootImage the same
 * object.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemScanBookListBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  @NonNull
  public final RoundImageView rootImage;

  public ItemScanBookListBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView rootImage) {
    this.rootView = rootView;
    this.rootImage = rootImage;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanBookListBinding bind(@NonNull View rootView) {
    // Needed because a null root would otherwise pass the cast unchanged and yield a binding
    // holding nulls. The exception message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    RoundImageView rootImage = (RoundImageView) rootView;

    return new ItemScanBookListBinding(rootImage, rootImage);
  }
}
