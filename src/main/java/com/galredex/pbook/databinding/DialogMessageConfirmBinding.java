/*
 * Binds dialog_message_confirm: a ConstraintLayout root with two TextViews and a plain View,
 * exposed as final fields. Inflation goes through the two inflate overloads into bind. bind looks
 * up the three children in turn and either builds the binding or throws, naming the first one
 * missing.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class DialogMessageConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView messageText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  public DialogMessageConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmText, @NonNull TextView messageText, @NonNull View lineView) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.messageText = messageText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView confirmText = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (confirmText == null) {
        id = R.id.tv_confirm;
        break missingId;
      }
      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if (messageText == null) {
        id = R.id.tv_message;
        break missingId;
      }
      View lineView = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (lineView == null) {
        id = R.id.view_line;
        break missingId;
      }
      return new DialogMessageConfirmBinding((ConstraintLayout) rootView, confirmText, messageText,
          lineView);
    }
    // Reached only through a break above. For example, with tv_message absent, id holds
    // R.id.tv_message and the message ends in id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
