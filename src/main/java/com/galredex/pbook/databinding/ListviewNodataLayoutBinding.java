/*
 * Binds an empty-list placeholder layout: a LinearLayout root that also serves as the noDataLayout
 * field, plus a TextView for the message. inflate builds the layout and passes the root to bind,
 * which casts it and then looks up the TextView, throwing if it is missing.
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

public final class ListviewNodataLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTv;

  public ListviewNodataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull TextView noDataTv) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.noDataTv = noDataTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewNodataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewNodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.listview_nodata_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewNodataLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    LinearLayout noDataLayout = (LinearLayout) rootView;
    TextView noDataTv;
    int id;
    missingId: {
      id = R.id.no_data_tv;
      noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      // The same view is passed as both rootView and noDataLayout, so the two fields always refer
      // to one object.
      return new ListviewNodataLayoutBinding(noDataLayout, noDataLayout, noDataTv);
    }
    // Turns the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
