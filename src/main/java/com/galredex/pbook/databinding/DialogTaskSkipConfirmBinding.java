/*
 * Binds the dialog_task_skip_confirm layout, rooted in a ConstraintLayout, to four TextView
 * fields. The inflate overloads inflate the layout and pass the result to bind. bind resolves
 * textView01, textView02, tv_cancel and tv_confirm in that order and throws NullPointerException
 * naming the first one absent, so the constructor is reached only with all four views found.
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

public final class DialogTaskSkipConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView01;

  @NonNull
  public final TextView textView02;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public DialogTaskSkipConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView01, @NonNull TextView textView02, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.textView01 = textView01;
    this.textView02 = textView02;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskSkipConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until the
    // caller places it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskSkipConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than parent, which bind
    // relies on when it casts that root.
    View root = inflater.inflate(R.layout.dialog_task_skip_confirm, parent, false);
    // A true flag with a null parent fails at addView; callers that attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskSkipConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The type of each lookup comes from the variable it is assigned to. If the view under an ID
    // has another type, a ClassCastException is thrown here rather than the missing-view
    // exception.
    missingId: {
      id = R.id.textView01;
      TextView textView01 = ViewBindings.findChildViewById(rootView, id);
      if (textView01 == null) {
        break missingId;
      }

      id = R.id.textView02;
      TextView textView02 = ViewBindings.findChildViewById(rootView, id);
      if (textView02 == null) {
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

      // The ConstraintLayout cast is the only check on the root's type; a LinearLayout root, for
      // instance, would throw here.
      return new DialogTaskSkipConfirmBinding((ConstraintLayout) rootView, textView01, textView02,
          tvCancel, tvConfirm);
    }
    // For a missing textView02, the text reads "Missing required view with ID: " followed by its
    // full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
