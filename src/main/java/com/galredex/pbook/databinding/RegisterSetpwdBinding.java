/*
 * Binds the register_setpwd screen: a LinearLayout with a finish button, two password EditText
 * fields and an included header. bind looks these up in a fixed order, wraps the header in
 * LayoutHeaderBinding, and casts the root only once all of them are found. inflate builds the tree
 * and delegates to bind, which throws with the resource name of the first missing id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class RegisterSetpwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final EditText editSurepwd;

  /**
   * A separate view from editSurepwd; the binding only holds both and does not compare their
   * contents.
   */
  @NonNull
  public final EditText editSurepwdAgain;

  @NonNull
  public final LayoutHeaderBinding header;

  public RegisterSetpwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull EditText editSurepwd, @NonNull EditText editSurepwdAgain,
      @NonNull LayoutHeaderBinding header) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.editSurepwd = editSurepwd;
    this.editSurepwdAgain = editSurepwdAgain;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not resolved and the caller supplies
    // params when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind gets this layout's root. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.register_setpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSetpwdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edit_surepwd;
      EditText editSurepwd = ViewBindings.findChildViewById(rootView, id);
      if (editSurepwd == null) {
        break missingId;
      }

      id = R.id.edit_surepwd_again;
      EditText editSurepwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (editSurepwdAgain == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is checked last, so a failure inside LayoutHeaderBinding.bind surfaces only
      // after the button and both fields were found.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      // The cast to LinearLayout is unchecked and throws ClassCastException for any other root
      // type.
      return new RegisterSetpwdBinding((LinearLayout) rootView, btnFinish, editSurepwd,
          editSurepwdAgain, binding_header);
    }
    // For example, if btn_finish is found but edit_surepwd is not, id still holds
    // R.id.edit_surepwd and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
