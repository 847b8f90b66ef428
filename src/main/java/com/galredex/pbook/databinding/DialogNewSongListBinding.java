/*
 * Binds dialog_new_song_list: a ConstraintLayout root with an EditText and three TextViews, held
 * in final fields. The inflate overloads create the view tree from the layout and hand it to bind.
 * bind resolves each child by id and fails with the resource name of the first that is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class DialogNewSongListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * No checks are made here, so a binding built directly holds whatever views the caller passes.
   */
  public DialogNewSongListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull TextView labelText, @NonNull TextView cancelText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.editText = editText;
    this.labelText = labelText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows the parent's layout params. Attaching
    // is done by the explicit addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_new_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewSongListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      EditText editText = ViewBindings.findChildViewById(rootView, R.id.edit_text);
      if (editText == null) {
        id = R.id.edit_text;
        break missingId;
      }
      // The field is named labelText but is resolved from R.id.textView8, so a missing view is
      // reported under textView8, the id name, not the field name.
      TextView labelText = ViewBindings.findChildViewById(rootView, R.id.textView8);
      if (labelText == null) {
        id = R.id.textView8;
        break missingId;
      }
      TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (cancelText == null) {
        id = R.id.tv_cancel;
        break missingId;
      }
      TextView confirmText = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (confirmText == null) {
        id = R.id.tv_confirm;
        break missingId;
      }
      return new DialogNewSongListBinding((ConstraintLayout) rootView, editText, labelText,
          cancelText, confirmText);
    }
    // Only the break statements above reach this line, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
