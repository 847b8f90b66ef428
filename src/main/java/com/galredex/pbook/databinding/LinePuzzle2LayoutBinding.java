/*
 * Wraps only the root LinearLayout of the second line-puzzle layout, since that layout exposes no
 * child views by id. inflate builds the view tree and passes its root to bind, which only checks
 * for null and casts.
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

public final class LinePuzzle2LayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinePuzzle2LayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinePuzzle2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinePuzzle2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters without attaching; attachment, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.line_puzzle2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinePuzzle2LayoutBinding bind(@NonNull View rootView) {
    // Checks at runtime even though the parameter is annotated non-null, so a null root fails with
    // a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new LinePuzzle2LayoutBinding((LinearLayout) rootView);
  }
}
