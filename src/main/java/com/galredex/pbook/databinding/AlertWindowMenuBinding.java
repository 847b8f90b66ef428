/*
 * Binds the alert_window_menu layout, whose LinearLayout root must contain one ImageButton.
 * inflate builds the tree and hands it to bind. bind either returns both views wrapped in one
 * binding or throws with the name of the missing button's id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class AlertWindowMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton alertWindowImageButton;

  public AlertWindowMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton alertWindowImageButton) {
    this.rootView = rootView;
    this.alertWindowImageButton = alertWindowImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertWindowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertWindowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back. Attaching, if requested, is done
    // with addView afterwards, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_window_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertWindowMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      // With a single lookup, the only id a failure can report is alert_window_imagebtn. A view of
      // another type under this id throws ClassCastException at the assignment instead.
      id = R.id.alert_window_imagebtn;
      ImageButton alertWindowImageButton = ViewBindings.findChildViewById(rootView, id);
      if (alertWindowImageButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new AlertWindowMenuBinding((LinearLayout) rootView, alertWindowImageButton);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
