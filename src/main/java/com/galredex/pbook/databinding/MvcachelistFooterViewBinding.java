/*
 * Wraps only the root LinearLayout of a list footer layout; no child views are bound by id.
 * inflate builds the layout and passes its root to bind, which checks for null and casts.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

public final class MvcachelistFooterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MvcachelistFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvcachelistFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvcachelistFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without attaching; a true attachToParent then adds the
    // view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mvcachelist_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvcachelistFooterViewBinding bind(@NonNull View rootView) {
    // The null check runs even though the parameter is annotated non-null, so a null root fails
    // with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new MvcachelistFooterViewBinding((LinearLayout) rootView);
  }
}
