/*
 * Wraps the item_study_progress layout, whose root is a LinearLayout holding two inner
 * LinearLayouts and two TextViews, and keeps each of these views in a final field. Callers either
 * inflate, which builds the layout and then calls bind, or call bind on a view tree they have
 * already inflated. Both routes end in the constructor, so every field is set once and is
 * non-null. bind looks up the children by id in a fixed order and stops at the first one it cannot
 * find.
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

public final class ItemStudyProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  public ItemStudyProgressBinding(@NonNull LinearLayout root, @NonNull LinearLayout ll,
      @NonNull LinearLayout llHeader, @NonNull TextView tvName, @NonNull TextView tvProgress) {
    this.root = root;
    this.ll = ll;
    this.llHeader = llHeader;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, and false keeps the view
    // detached so that attaching happens only through addView below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_study_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the error path with id still holding the failed lookup.
    // For example, if tv_name is absent, id is R.id.tv_name and the message names that resource.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view error if the root view is
      // not a LinearLayout.
      return new ItemStudyProgressBinding((LinearLayout) rootView, ll, llHeader, tvName,
          tvProgress);
    }
    // getResourceName turns the int id back into its full resource name, so the message shows a
    // readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
