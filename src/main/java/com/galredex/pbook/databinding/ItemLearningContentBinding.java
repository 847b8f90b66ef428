/*
 * Wraps the item_learning_content layout, keeping a LinearLayout root together with a TextView and
 * a plain View found under it. inflate builds the tree from the layout, and then bind resolves
 * both children by id, so a binding is never built while either is absent.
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

/**
 * Binding for R.layout.item_learning_content.
 */
public final class ItemLearningContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvClassTag;

  @NonNull
  public final View viewColor;

  /**
   * Stores the views without checking them; only bind confirms they exist.
   */
  public ItemLearningContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassTag,
      @NonNull View viewColor) {
    this.rootView = rootView;
    this.tvClassTag = tvClassTag;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params, but the root is added to it only below, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_learning_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningContentBinding bind(@NonNull View rootView) {
    int id;
    // tv_class_tag is checked first, then view_color. Because view_color is held as a plain View,
    // any view class with that id is accepted there, while tv_class_tag must be a TextView.
    missingId: {
      id = R.id.tv_class_tag;
      TextView tvClassTag = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTag == null) {
        break missingId;
      }

      id = R.id.view_color;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      return new ItemLearningContentBinding((LinearLayout) rootView, tvClassTag, viewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
