/*
 * Inflates or wraps the dialog_share layout and keeps typed references to its ConstraintLayout
 * root and two LinearLayout children. Both inflate overloads end in bind, which looks up each
 * child by ID and either returns a binding with every field set or throws, so no field of a
 * returned instance is null.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout sceneTimeline;

  @NonNull
  public final LinearLayout wx;

  public DialogShareBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout sceneTimeline,
      @NonNull LinearLayout wx) {
    this.root = root;
    this.sceneTimeline = sceneTimeline;
    this.wx = wx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the step below, while parent still informs the layout
    // parameters; a true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being tried, so a break reports the first absent view in lookup order: if
    // both views are gone, the message names WXSceneTimeline, not wx.
    missingId: {
      id = R.id.WXSceneTimeline;
      LinearLayout sceneTimeline = ViewBindings.findChildViewById(rootView, id);
      if (sceneTimeline == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new DialogShareBinding((ConstraintLayout) rootView, sceneTimeline, wx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
