/*
 * Binds layout1, exposing its LinearLayout root and a single button. inflate delegates to bind,
 * which looks up the button and throws with its resource name if it is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class Layout1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button fragment1Btn;

  public Layout1Binding(@NonNull LinearLayout root, @NonNull Button fragment1Btn) {
    this.root = root;
    this.fragment1Btn = fragment1Btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static Layout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned and bound; attaching, when asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Only one child is required, so id is always the button id when the break is taken.
    missingId: {
      id = R.id.fragment1_btn;
      Button fragment1Btn = ViewBindings.findChildViewById(rootView, id);
      if (fragment1Btn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new Layout1Binding((LinearLayout) rootView, fragment1Btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
