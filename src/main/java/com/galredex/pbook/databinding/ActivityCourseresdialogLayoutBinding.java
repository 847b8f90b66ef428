/*
 * Gives typed access to the three TextViews of the activity_courseresdialog_layout layout. inflate
 * creates the view tree and passes its root to bind, which checks the IDs b, c and e in that order
 * and throws on the first one that is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_courseresdialog_layout.
 */
public final class ActivityCourseresdialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView e;

  public ActivityCourseresdialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView b, @NonNull TextView c, @NonNull TextView e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseresdialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseresdialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout parameters, and it is attached separately below, so
    // root stays the inflated layout itself. A null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.activity_courseresdialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseresdialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If b and c are found but e is missing, the break leaves id equal to R.id.e, and the
    // exception names that ID.
    missingId: {
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes bind was given the root of this layout; any other view
      // type fails with ClassCastException.
      return new ActivityCourseresdialogLayoutBinding((ConstraintLayout) rootView, b, c, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
