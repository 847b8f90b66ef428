/*
 * Wraps the item_banner layout, whose root is a single RoundImageView with no children to look up.
 * Both inflate methods end in bind, which checks rootView for null and casts it. A root of another
 * type throws ClassCastException.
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

  public final class ItemBannerBinding implements ViewBinding {
    @NonNull
    public final RoundImageView rootView;

    /**
     * Same object as rootView, set by casting the root in bind.
     */
    @NonNull
    public final RoundImageView layout;

    public ItemBannerBinding(@NonNull RoundImageView rootView, @NonNull RoundImageView layout) {
      this.rootView = rootView;
      this.layout = layout;
    }

    @Override
    @NonNull
    public RoundImageView getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is not passed through here; the view is added to parent below, so parent
      // must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.item_banner, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemBannerBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      RoundImageView layout = (RoundImageView) rootView;

      return new ItemBannerBinding((RoundImageView) rootView, layout);
    }
  }
