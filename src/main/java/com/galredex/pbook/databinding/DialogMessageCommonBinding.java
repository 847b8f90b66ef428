/*
 * Binds dialog_message_common, whose ConstraintLayout root carries a close ImageView and three
 * TextViews. The root is stored twice, as rootView and as contentLayout, so both fields refer to
 * the same object and changes made through either show on the other. Views are built through
 * inflate, which delegates to bind, and bind returns only when all four looked-up children exist.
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

public final class DialogMessageCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmText;

  public DialogMessageCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeIcon,
      @NonNull TextView messageText, @NonNull TextView titleText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.titleText = titleText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_common, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // contentLayout is the root itself, cast rather than looked up, so it has no missing case
      // and is never reported. A root that is not a ConstraintLayout fails here with
      // ClassCastException before any child lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The remaining four children are checked in the order iv_close, message, title, tv_confirm,
      // which decides which id the exception names when several are absent.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (closeIcon == null) {
        id = R.id.iv_close;
        break missingId;
      }
      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.message);
      if (messageText == null) {
        id = R.id.message;
        break missingId;
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
      if (titleText == null) {
        id = R.id.title;
        break missingId;
      }
      TextView confirmText = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (confirmText == null) {
        id = R.id.tv_confirm;
        break missingId;
      }
      return new DialogMessageCommonBinding((ConstraintLayout) rootView, contentLayout, closeIcon,
          messageText, titleText, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
