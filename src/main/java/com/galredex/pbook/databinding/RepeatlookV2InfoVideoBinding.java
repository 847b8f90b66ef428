/*
 * Binds the repeatlook_v2_info_video layout, a LinearLayout root with one RLVideoLayout child.
 * bind finds that child, casts the root, and exposes the root as both rootView and root; inflate
 * builds the tree and passes it to bind.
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
import com.galredex.pbook.activity.courseactivity.repeatread2.RLVideoLayout;

public final class RepeatlookV2InfoVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RLVideoLayout lay;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout root;

  public RepeatlookV2InfoVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RLVideoLayout lay, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.lay = lay;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatlookV2InfoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatlookV2InfoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.repeatlook_v2_info_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatlookV2InfoVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lay;
      RLVideoLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      // The cast happens after lay is found, so a missing lay is reported before a root of the
      // wrong type throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new RepeatlookV2InfoVideoBinding(root, lay, root);
    }
    // The only lookup is lay, so a missing-view failure here always names R.id.lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
