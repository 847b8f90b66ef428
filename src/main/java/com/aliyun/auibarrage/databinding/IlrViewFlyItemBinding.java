/*
 * Typed wrapper for the ilr_view_fly_item layout: a FrameLayout root with a single TextView,
 * item_content. inflate builds the view, optionally adds it to a parent and delegates to bind.
 * bind resolves the child by id, failing with a NullPointerException that names the missing
 * resource.
 */
package com.aliyun.auibarrage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.auibarrage.R;

public final class IlrViewFlyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemContent;

  private IlrViewFlyItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemContent) {
    this.rootView = rootView;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IlrViewFlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IlrViewFlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-matched layout params and returns
    // this item's root, which bind needs.
    View root = inflater.inflate(R.layout.ilr_view_fly_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IlrViewFlyItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report the id that was not found.
    int id;
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, otherwise the cast throws.
      return new IlrViewFlyItemBinding((FrameLayout) rootView, itemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
