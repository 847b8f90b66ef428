/*
 * Binds the dialog_wf_detail layout, rooted in a ConstraintLayout, to an ImageView, a RecyclerView
 * and a plain View. The inflate overloads inflate the layout and call bind, which resolves
 * iv_close, rv and view_bg in that order. bind throws NullPointerException with the resource name
 * of the first missing ID, so a returned binding has all three fields set.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class DialogWfDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Nothing in this binding sets an adapter on rv; that setup, and any layout manager not set in
   * the layout, has to come from the caller.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View viewBg;

  public DialogWfDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rv, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rv = rv;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams here; attaching happens in the if below so that
    // root is the inflated view and not parent.
    View root = inflater.inflate(R.layout.dialog_wf_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWfDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If the view under rv is not a RecyclerView, its typed lookup throws ClassCastException
    // instead of the missing-view error.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // All three views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new DialogWfDetailBinding((ConstraintLayout) rootView, ivClose, rv, viewBg);
    }
    // getResourceName maps the int ID to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
