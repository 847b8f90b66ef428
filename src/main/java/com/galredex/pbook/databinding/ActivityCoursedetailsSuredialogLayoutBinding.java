/*
 * Gives typed access to the five views of one layout. inflate builds the tree and hands the root
 * to bind. bind finds each child by id in field order, returning a binding holding all five or
 * throwing with the name of the first id it could not find. The fields stay fixed after
 * construction.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_coursedetails_suredialog_layout.
 */
public final class ActivityCoursedetailsSuredialogLayoutBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ListView packageListView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView sureButton;

  /**
   * Stores the views as given; only bind checks that each one exists.
   */
  public ActivityCoursedetailsSuredialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull ListView packageListView,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceText,
      @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.packageListView = packageListView;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.sureButton = sureButton;
  }

  /**
   * Returns the rootView field as is.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root has no LayoutParams until a caller adds it to one.
   */
  @NonNull
  public static ActivityCoursedetailsSuredialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursedetailsSuredialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, because inflate with attach
    // set would return the parent instead of the root bind needs.
    View root = inflater.inflate(R.layout.activity_coursedetails_suredialog_layout, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursedetailsSuredialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and lands on the throw below it.
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that was missing.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.package_list_view;
      ListView packageListView = ViewBindings.findChildViewById(rootView, id);
      if (packageListView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sure_button;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ActivityCoursedetailsSuredialogLayoutBinding((ConstraintLayout) rootView,
          cancelButton, packageListView, priceLayout, priceText, sureButton);
    }
    // Only the first missing id in field order is reported, e.g. cancel_button before sure_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
