/*
 * Binds dialog_parent_verification: a ConstraintLayout root holding a MyGridView, a plain View, an
 * ImageView, a RecyclerView and two TextViews. Both inflate overloads feed the inflated tree into
 * bind. bind looks up the six children in order and builds the binding only once each has been
 * found; otherwise it throws, naming the first absent id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.MyGridView;

public final class DialogParentVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Takes the views in the same order as bind resolves them and stores each unchecked.
   */
  public DialogParentVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyGridView gridView, @NonNull View backgroundView, @NonNull ImageView headerImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.backgroundView = backgroundView;
    this.headerImage = headerImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it without adding it.
    // The addView below then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_parent_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The generic lookup is cast to MyGridView on assignment, so a view of another class under
      // GridView fails with ClassCastException rather than the missing-view error.
      MyGridView gridView = ViewBindings.findChildViewById(rootView, R.id.GridView);
      if (gridView == null) {
        id = R.id.GridView;
        break missingId;
      }
      View backgroundView = ViewBindings.findChildViewById(rootView, R.id.bgView);
      if (backgroundView == null) {
        id = R.id.bgView;
        break missingId;
      }
      ImageView headerImage = ViewBindings.findChildViewById(rootView, R.id.iv_header);
      if (headerImage == null) {
        id = R.id.iv_header;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      // titleText and subtitleText come from ids text1 and text2, so an error names those ids, not
      // the field names.
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.text1);
      if (titleText == null) {
        id = R.id.text1;
        break missingId;
      }
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.text2);
      if (subtitleText == null) {
        id = R.id.text2;
        break missingId;
      }
      return new DialogParentVerificationBinding((ConstraintLayout) rootView, gridView,
          backgroundView, headerImage, recyclerView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only recyclerView absent, the first three lookups succeed, id holds
    // R.id.recyclerView and the message ends in id/recyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
