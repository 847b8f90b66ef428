/*
 * Binds the custom_linepot_layout to its LinearLayout root and one required inner LinearLayout,
 * dot_lays. Inflate delegates to bind. Bind looks up dot_lays once and throws if it is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class CustomLinepotLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dotLays;

  public CustomLinepotLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dotLays) {
    this.rootView = rootView;
    this.dotLays = dotLays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static CustomLinepotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLinepotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root itself while still letting parent supply layout params;
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_linepot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLinepotLayoutBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block: on failure the id is known and used directly in the
    // message.
    LinearLayout dotLays = ViewBindings.findChildViewById(rootView, R.id.dot_lays);
    if (dotLays == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dot_lays);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new CustomLinepotLayoutBinding((LinearLayout) rootView, dotLays);
  }
}
