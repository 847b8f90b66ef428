/*
 * Binds the transfer_select_city_item layout: a LinearLayout root and one required TextView.
 * Inflation and binding follow one path: inflate the layout, optionally attach it by hand, then
 * look up the text view and wrap both in the binding.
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

public final class TransferSelectCityItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textTransferSelectCityItem;

  public TransferSelectCityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTransferSelectCityItem) {
    this.rootView = rootView;
    this.textTransferSelectCityItem = textTransferSelectCityItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view unattached and without layout parameters from a parent, since the parent
   * passed on is null.
   */
  @NonNull
  public static TransferSelectCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferSelectCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transfer_select_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferSelectCityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bind may also be given a view that was inflated elsewhere, provided a descendant carries
      // this id; otherwise the exception below names it.
      id = R.id.text_transfer_select_city_item;
      TextView textTransferSelectCityItem = ViewBindings.findChildViewById(rootView, id);
      if (textTransferSelectCityItem == null) {
        break missingId;
      }

      // Reached only after the text view was found; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new TransferSelectCityItemBinding((LinearLayout) rootView, textTransferSelectCityItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
