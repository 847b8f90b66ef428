/*
 * Inflates or wraps the layout_text layout and exposes its RelativeLayout root and the one text
 * view with id tv. inflate hands the inflated tree to bind, which either resolves that view or
 * throws a NullPointerException naming the missing id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * The same object as root, because bind casts rootView once for each field.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView text;

  public LayoutTextBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull TextView text) {
    this.root = root;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; attachment, if requested, happens through
    // addView below.
    View root = inflater.inflate(R.layout.layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Throws ClassCastException before the child lookup if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutTextBinding((RelativeLayout) rootView, container, text);
    }
    // Reached only when tv is missing, since that is the one id this block looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
