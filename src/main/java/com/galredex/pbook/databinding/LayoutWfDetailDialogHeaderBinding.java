/*
 * Wraps the layout_wf_detail_dialog_header layout, a ConstraintLayout with one required TextView.
 * inflate builds the view tree and bind checks for that view, throwing a NullPointerException with
 * its resource name when it is absent.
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

public final class LayoutWfDetailDialogHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id textView22, so the field name and the layout id differ; renaming
   * that id in the layout requires changing bind.
   */
  @NonNull
  public final TextView title;

  public LayoutWfDetailDialogHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWfDetailDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWfDetailDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflating so the returned view is the new root, not
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_wf_detail_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWfDetailDialogHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the child view when it is missing.
    int id;
    missingId: {
      id = R.id.textView22;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutWfDetailDialogHeaderBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
