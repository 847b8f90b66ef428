/*
 * Binds the active_dialog_comment layout: a LinearLayout root with one EditText and two pairs of
 * views, each pair a LinearLayout and a Button under related IDs (btn_close with btn_close_btn,
 * btn_submit with btn_submit_btn). inflate creates the tree and calls bind. bind resolves the five
 * children and returns the binding, or throws naming the first missing ID.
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

public final class ActiveDialogCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnClose and btnSubmit are LinearLayouts, distinct from the Button fields btnCloseBtn and
   * btnSubmitBtn, so setting a listener on one view of a pair does not cover the other.
   */
  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final Button btnCloseBtn;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final Button btnSubmitBtn;

  @NonNull
  public final EditText editComment;

  public ActiveDialogCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnClose, @NonNull Button btnCloseBtn,
      @NonNull LinearLayout btnSubmit, @NonNull Button btnSubmitBtn,
      @NonNull EditText editComment) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseBtn = btnCloseBtn;
    this.btnSubmit = btnSubmit;
    this.btnSubmitBtn = btnSubmitBtn;
    this.editComment = editComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by a separate addView after inflating with false, so bind gets the inflated
   * root. Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActiveDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.active_dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveDialogCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order close, close button, submit, submit button, comment field. The first
    // null jumps past the return to the throw below.
    missingId: {
      id = R.id.btn_close;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_btn;
      Button btnCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBtn == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      LinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_btn;
      Button btnSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBtn == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      return new ActiveDialogCommentBinding((LinearLayout) rootView, btnClose, btnCloseBtn,
          btnSubmit, btnSubmitBtn, editComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
