/*
 * Binds the homeworkrecord_header_layout layout: a RelativeLayout root with a LinearLayout under
 * header_left and a TextView under header_text. inflate creates the views and calls bind. bind
 * finds both children in order and returns a binding with both final fields set, or throws with
 * the name of the first missing child.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.homeworkrecord_header_layout.
 */
public final class HomeworkrecordHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  public HomeworkrecordHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkrecordHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form without a parent: the root is not attached, and its layout_ attributes get
    // no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkrecordHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. The addView branch attaches it and requires
    // parent non-null.
    View root = inflater.inflate(R.layout.homeworkrecord_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkrecordHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // header_left is looked up before header_text. If both are absent, only header_left is
    // reported, since the block breaks on the first miss.
    missingId: {
      id = R.id.header_left;
      LinearLayout headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new HomeworkrecordHeaderLayoutBinding((RelativeLayout) rootView, headerLeft,
          headerText);
    }
    // Converts the id left by the break into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
