/*
 * Wraps the dialog_answer_confirm layout, exposing a close image view and four text views under a
 * ConstraintLayout root as typed final fields. The inflate methods create the view tree and pass
 * it to bind, while bind can also be called on an existing tree. Every child is checked before the
 * binding is built, so a returned binding has no null fields. The binding only holds references;
 * it sets no text and no click handling.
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

public final class DialogAnswerConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Field names mirror the IDs textView28 and textView29 exactly, so renaming either ID in the
   * layout changes the field name too.
   */
  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public DialogAnswerConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout parameters during inflation; if attachToParent
   * is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DialogAnswerConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_answer_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs five lookups in order: iv_close, textView28, textView29, tv_cancel, tv_confirm. For
   * example, if tv_cancel is missing, the first three are found, id is set to R.id.tv_cancel, the
   * block is left, and tv_confirm is never looked up. The iv_close ID is also used by other dialog
   * layouts, which does not clash because the search covers only the views below this root.
   */
  @NonNull
  public static DialogAnswerConfirmBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogAnswerConfirmBinding((ConstraintLayout) rootView, ivClose, textView28,
          textView29, tvCancel, tvConfirm);
    }
    // getResourceName turns the failed ID into a readable package:type/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
