/*
 * Binds a small LinearLayout-rooted layout holding three required child views: two LinearLayouts
 * and a TextView. The inflate overloads inflate this layout and then call bind, which resolves
 * each child by id in a fixed order. bind either returns a complete instance or throws
 * NullPointerException naming the first missing id.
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

public final class RepeatreadSubmitLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout gensoundlay;

  @NonNull
  public final TextView gensoundtxt;

  @NonNull
  public final LinearLayout subhomeworklay;

  /**
   * gensoundlay and subhomeworklay are both LinearLayouts, so swapping them compiles; keep this
   * order aligned with the call in bind.
   */
  public RepeatreadSubmitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gensoundlay, @NonNull TextView gensoundtxt,
      @NonNull LinearLayout subhomeworklay) {
    this.rootView = rootView;
    this.gensoundlay = gensoundlay;
    this.gensoundtxt = gensoundtxt;
    this.subhomeworklay = subhomeworklay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatreadSubmitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatreadSubmitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a caller asking to attach
    // must supply a non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.repeatread_submit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatreadSubmitLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // The order gensoundlay, gensoundtxt, subhomeworklay decides which id is reported: if both
    // gensoundtxt and subhomeworklay are absent, the message names gensoundtxt.
    missingId: {
      id = R.id.gensoundlay;
      LinearLayout gensoundlay = ViewBindings.findChildViewById(rootView, id);
      if (gensoundlay == null) {
        break missingId;
      }

      id = R.id.gensoundtxt;
      TextView gensoundtxt = ViewBindings.findChildViewById(rootView, id);
      if (gensoundtxt == null) {
        break missingId;
      }

      id = R.id.subhomeworklay;
      LinearLayout subhomeworklay = ViewBindings.findChildViewById(rootView, id);
      if (subhomeworklay == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found.
      return new RepeatreadSubmitLayoutBinding((LinearLayout) rootView, gensoundlay, gensoundtxt,
          subhomeworklay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
