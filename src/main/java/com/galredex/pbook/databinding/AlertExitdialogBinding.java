/*
 * Binds the alert_exitdialog layout: a LinearLayout root holding five required views, kept as
 * final fields. inflate creates the tree from the layout and bind finds each view by id in order.
 * bind returns the binding once all five are present, or throws with the resource name of the
 * first view it did not find.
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

public final class AlertExitdialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout diaNo;

  @NonNull
  public final LinearLayout diaYes;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtOk;

  /**
   * Takes the views as they are without any lookup or check; bind is the route that verifies each
   * one exists.
   */
  public AlertExitdialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout diaNo,
      @NonNull LinearLayout diaYes, @NonNull TextView title, @NonNull TextView txtCancel,
      @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.diaNo = diaNo;
    this.diaYes = diaYes;
    this.title = title;
    this.txtCancel = txtCancel;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertExitdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertExitdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation so the returned view is the dialog's own root. A non-null
    // parent only provides LayoutParams for it.
    View root = inflater.inflate(R.layout.alert_exitdialog, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, so attaching requires a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertExitdialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching. If dia_no and dia_yes resolve but title does
      // not, the exception names title and txtcancel and txtok are not searched.
      id = R.id.dia_no;
      LinearLayout diaNo = ViewBindings.findChildViewById(rootView, id);
      if (diaNo == null) {
        break missingId;
      }

      id = R.id.dia_yes;
      LinearLayout diaYes = ViewBindings.findChildViewById(rootView, id);
      if (diaYes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtcancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast requires the inflated root to be a LinearLayout.
      return new AlertExitdialogBinding((LinearLayout) rootView, diaNo, diaYes, title, txtCancel,
          txtOk);
    }
    // The id left by the break is turned into its resource name so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
