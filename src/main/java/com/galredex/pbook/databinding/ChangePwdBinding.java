/*
 * Holds typed references to the views of the change_pwd layout. inflate builds the tree and passes
 * its root to bind. bind looks up the finish button, the three WithClearEditText fields and the
 * header, and calls the constructor only when all of them are found. The header child goes to
 * LayoutHeaderBinding.bind, so its inner views are reached through the nested header field.
 * getRoot returns the root as a LinearLayout.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.WithClearEditText;

public final class ChangePwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final WithClearEditText editSurepwd;

  @NonNull
  public final WithClearEditText editSurepwdAgain;

  @NonNull
  public final WithClearEditText editSurepwdAgainAgain;

  @NonNull
  public final LayoutHeaderBinding header;

  public ChangePwdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFinish,
      @NonNull WithClearEditText editSurepwd, @NonNull WithClearEditText editSurepwdAgain,
      @NonNull WithClearEditText editSurepwdAgainAgain, @NonNull LayoutHeaderBinding header) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.editSurepwd = editSurepwd;
    this.editSurepwdAgain = editSurepwdAgain;
    this.editSurepwdAgainAgain = editSurepwdAgainAgain;
    this.header = header;
  }

  @NonNull
  public static ChangePwdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A miss breaks out of this labeled block with id still set to the failed lookup, so the code
    // after the block runs only on a miss. For example, if edit_surepwd and header are both
    // absent, the message names edit_surepwd.
    missingId: {
      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edit_surepwd;
      WithClearEditText editSurepwd = ViewBindings.findChildViewById(rootView, id);
      if (editSurepwd == null) {
        break missingId;
      }

      id = R.id.edit_surepwd_again;
      WithClearEditText editSurepwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (editSurepwdAgain == null) {
        break missingId;
      }

      id = R.id.edit_surepwd_again_again;
      WithClearEditText editSurepwdAgainAgain = ViewBindings.findChildViewById(rootView, id);
      if (editSurepwdAgainAgain == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      return new ChangePwdBinding((LinearLayout) rootView, btnFinish, editSurepwd, editSurepwdAgain,
          editSurepwdAgainAgain, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout parameters from
    // it, while still returning the inflated root itself, which bind needs. With true, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.change_pwd, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
