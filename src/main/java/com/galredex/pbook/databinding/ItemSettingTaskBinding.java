/*
 * Gives typed access to the views of the item_setting_task layout. The inflate overloads build the
 * layout and pass its root to bind. bind casts the root to ConstraintLayout and finds three child
 * views by id: a status image and two text views. The constructor sets each field once, and
 * rootView and layout are the same object.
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

public final class ItemSettingTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tag;

  public ItemSettingTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView statusIcon, @NonNull TextView name,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.layout = layout;
    this.statusIcon = statusIcon;
    this.name = name;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root while still using parent for
    // layout params; attaching is a separate step, so bind always receives the item view.
    View root = inflater.inflate(R.layout.item_setting_task, parent, false);
    // This needs a non-null parent; calling with attachToParent true and a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is set before each one. A break therefore leaves id
    // naming the first missing view; for example, a missing tv_tag is reported only after
    // iv_status and tv_name were found.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new ItemSettingTaskBinding((ConstraintLayout) rootView, layout, statusIcon, name, tag);
    }
    // getResourceName turns the failed id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
