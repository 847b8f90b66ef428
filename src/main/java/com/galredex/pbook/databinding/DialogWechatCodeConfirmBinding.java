/*
 * Binds the dialog_wechat_code_confirm layout, whose root is a ConstraintLayout, to three
 * TextViews and one plain View. Both inflate overloads end in bind, which looks up tv_cancel,
 * tv_confirm, tv_message and view_line below the root in that order. The first lookup that comes
 * back null aborts binding with a NullPointerException naming that ID, so no instance is built
 * from an incomplete layout.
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

public final class DialogWechatCodeConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed as a plain View, so the view under view_line can be of any type without causing a
   * ClassCastException at its lookup.
   */
  @NonNull
  public final View viewLine;

  public DialogWechatCodeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMessage,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatCodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root carries no LayoutParams
    // from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout's own root, which the ConstraintLayout
    // cast in bind needs.
    View root = inflater.inflate(R.layout.dialog_wechat_code_confirm, parent, false);
    // parent has to be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatCodeConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step first stores the ID in id, then looks it up; a break carries that stored ID to the
    // message below.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // A null here means the layout has no descendant with view_line, even though the three text
      // views were found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the view given to bind is not a
      // ConstraintLayout.
      return new DialogWechatCodeConfirmBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
          tvMessage, viewLine);
    }
    // Only reached by a break, so the name is always one of the four IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
