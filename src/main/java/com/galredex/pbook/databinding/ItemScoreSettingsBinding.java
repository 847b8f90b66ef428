/*
 * Binds the item_score_settings layout: a ConstraintLayout root with four ImageView children, a
 * SwitchButton and a TextView. inflate inflates the layout detached and optionally adds it to a
 * parent before calling bind. bind finds the six children by id in a fixed order and wraps them
 * with the root, or throws NullPointerException naming the first id it could not find. Field names
 * differ from ids; for example, apple1 comes from iv_apple1 and switchButton from sb.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.SwitchButton;

public final class ItemScoreSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView apple1;

  @NonNull
  public final ImageView apple2;

  @NonNull
  public final ImageView apple3;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView name;

  public ItemScoreSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView apple1,
      @NonNull ImageView apple2, @NonNull ImageView apple3, @NonNull ImageView icon,
      @NonNull SwitchButton switchButton, @NonNull TextView name) {
    this.rootView = rootView;
    this.apple1 = apple1;
    this.apple2 = apple2;
    this.apple3 = apple3;
    this.icon = icon;
    this.switchButton = switchButton;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout root. The parent only supplies
    // layout params, and addView attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_score_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Six checks run in the order iv_apple1, iv_apple2, iv_apple3, iv_icon, sb, tv_name. The first
    // null breaks out with id still set to that lookup's id.
    missingId: {
      id = R.id.iv_apple1;
      ImageView apple1 = ViewBindings.findChildViewById(rootView, id);
      if (apple1 == null) {
        break missingId;
      }

      id = R.id.iv_apple2;
      ImageView apple2 = ViewBindings.findChildViewById(rootView, id);
      if (apple2 == null) {
        break missingId;
      }

      id = R.id.iv_apple3;
      ImageView apple3 = ViewBindings.findChildViewById(rootView, id);
      if (apple3 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sb;
      // findChildViewById is generic, so assigning the result to SwitchButton casts whatever view
      // has id sb. A view of another type there throws ClassCastException.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemScoreSettingsBinding((ConstraintLayout) rootView, apple1, apple2, apple3, icon,
          switchButton, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
