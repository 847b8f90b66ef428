/*
 * Gives typed access to the paper_cmt_changephotodialog layout: a LinearLayout root holding four
 * TextViews, three picture choices and cancel. inflate produces the view tree and hands it to
 * bind. bind looks up the four children in order and builds the immutable instance. A missing
 * child makes bind throw a NullPointerException naming the first absent id.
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

public final class PaperCmtChangephotodialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView txtPostingAddpicDialogAgain;

  @NonNull
  public final TextView txtPostingAddpicDialogCamera;

  @NonNull
  public final TextView txtPostingAddpicDialogLocal;

  public PaperCmtChangephotodialogBinding(@NonNull LinearLayout root, @NonNull TextView cancel,
      @NonNull TextView txtPostingAddpicDialogAgain,
      @NonNull TextView txtPostingAddpicDialogCamera,
      @NonNull TextView txtPostingAddpicDialogLocal) {
    this.root = root;
    this.cancel = cancel;
    this.txtPostingAddpicDialogAgain = txtPostingAddpicDialogAgain;
    this.txtPostingAddpicDialogCamera = txtPostingAddpicDialogCamera;
    this.txtPostingAddpicDialogLocal = txtPostingAddpicDialogLocal;
  }

  /**
   * The return type is narrowed to LinearLayout, and it is the same object as the root field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaperCmtChangephotodialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperCmtChangephotodialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflate call so root is the inflated layout and not the parent.
    // A caller passing attachToParent true must supply a non-null parent, which addView then
    // receives.
    View root = inflater.inflate(R.layout.paper_cmt_changephotodialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperCmtChangephotodialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. For example, if both cancel and
    // txt_posting_addpic_dialog_local are missing, the exception names cancel, since it is checked
    // first.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // All three picture-choice entries are cast to TextView, so the layout must declare each as
      // a TextView or a subclass.
      id = R.id.txt_posting_addpic_dialog_again;
      TextView txtPostingAddpicDialogAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPostingAddpicDialogAgain == null) {
        break missingId;
      }

      id = R.id.txt_posting_addpic_dialog_camera;
      TextView txtPostingAddpicDialogCamera = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPostingAddpicDialogCamera == null) {
        break missingId;
      }

      id = R.id.txt_posting_addpic_dialog_local;
      TextView txtPostingAddpicDialogLocal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPostingAddpicDialogLocal == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast; the views are passed in the same order as
      // the fields.
      return new PaperCmtChangephotodialogBinding((LinearLayout) rootView, cancel,
          txtPostingAddpicDialogAgain, txtPostingAddpicDialogCamera, txtPostingAddpicDialogLocal);
    }
    // getResourceName turns the id of the failed lookup into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
