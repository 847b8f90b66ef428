/*
 * Binds the transfer_select_city layout, a LinearLayout root holding one required GridView. Both
 * inflate overloads end in bind, which looks up that grid by id and throws a NullPointerException
 * with its resource name when it is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class TransferSelectCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridView gvMain;

  public TransferSelectCityBinding(@NonNull LinearLayout rootView, @NonNull GridView gvMain) {
    this.rootView = rootView;
    this.gvMain = gvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transfer_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferSelectCityBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only mean gv_main was not found, so id at the exception
    // is always R.id.gv_main.
    missingId: {
      id = R.id.gv_main;
      GridView gvMain = ViewBindings.findChildViewById(rootView, id);
      if (gvMain == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind receives a root of another
      // class, even when the grid is present.
      return new TransferSelectCityBinding((LinearLayout) rootView, gvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
