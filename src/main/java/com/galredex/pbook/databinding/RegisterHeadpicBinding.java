/*
 * Binds the register_headpic screen: a LinearLayout holding a WithClearEditText, an included
 * header and an ImageView. bind finds the three children in order, wraps the header include in
 * LayoutHeaderBinding, and casts the root last. inflate builds the tree and hands it to bind, and
 * any absent child stops binding with its resource name.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.WithClearEditText;

public final class RegisterHeadpicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WithClearEditText editLoginName;

  /**
   * A nested binding whose root is the included view found under R.id.header.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView userIcon;

  public RegisterHeadpicBinding(@NonNull LinearLayout rootView,
      @NonNull WithClearEditText editLoginName, @NonNull LayoutHeaderBinding header,
      @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.editLoginName = editLoginName;
    this.header = header;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterHeadpicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterHeadpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives this layout's root. When
    // attachToParent is true, the view is added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.register_headpic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterHeadpicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_login_name;
      WithClearEditText editLoginName = ViewBindings.findChildViewById(rootView, id);
      if (editLoginName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Errors inside the header's own binding are thrown from LayoutHeaderBinding.bind, before
      // user_icon is looked up.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new RegisterHeadpicBinding((LinearLayout) rootView, editLoginName, binding_header,
          userIcon);
    }
    // id is the last id tried. For example, if the edit field and header exist but user_icon does
    // not, the message names user_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
