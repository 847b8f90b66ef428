/*
 * Binds the classelect_gridview_item layout, whose root LinearLayout holds a single required
 * TextView with the id categorised_item. inflate creates the item view, and bind checks that this
 * child exists before building the holder. A missing child throws with its resource name.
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

public final class ClasselectGridviewItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView categorisedItem;

  public ClasselectGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categorisedItem) {
    this.rootView = rootView;
    this.categorisedItem = categorisedItem;
  }

  @NonNull
  public static ClasselectGridviewItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    // If the lookup fails, the break leaves the block and falls through to the throw below. On
    // success, the return inside the block means that code never runs.
    missingId: {
      id = R.id.categorised_item;
      TextView categorisedItem = ViewBindings.findChildViewById(rootView, id);
      if (categorisedItem == null) {
        break missingId;
      }

      return new ClasselectGridviewItemBinding((LinearLayout) rootView, categorisedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClasselectGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the item root take layout parameters from it,
    // while bind still receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.classelect_gridview_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClasselectGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
