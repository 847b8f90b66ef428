/*
 * Wraps the item_proficiency_level layout: a LinearLayout root, an image and a proficiency-level
 * text. bind finds the two children by id, reuses the root as linLayout and throws when a child is
 * missing. Instances come from the inflate overloads or from a direct call to bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemProficiencyLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Same object as rootView; bind obtains it by casting the root.
   */
  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final TextView tvProficiencyLevel;

  public ItemProficiencyLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout linLayout, @NonNull TextView tvProficiencyLevel) {
    this.rootView = rootView;
    this.iv = iv;
    this.linLayout = linLayout;
    this.tvProficiencyLevel = tvProficiencyLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProficiencyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no container and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProficiencyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the optional addView below does it, and it requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_proficiency_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProficiencyLevelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id pointing at the view that was not found before breaking out to
    // the error path below.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Runs only after iv was found; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout linLayout = (LinearLayout) rootView;

      id = R.id.tv_proficiency_level;
      TextView tvProficiencyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvProficiencyLevel == null) {
        break missingId;
      }

      return new ItemProficiencyLevelBinding((LinearLayout) rootView, iv, linLayout,
          tvProficiencyLevel);
    }
    // Example: if iv exists but tv_proficiency_level does not, the message is built from
    // R.id.tv_proficiency_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
