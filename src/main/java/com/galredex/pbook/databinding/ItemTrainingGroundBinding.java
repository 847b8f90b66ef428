/*
 * Wraps the item_training_ground layout in a holder for its root ConstraintLayout and six child
 * views. The inflate overloads inflate without attaching, optionally add the view to the parent,
 * and then call bind. bind casts the root first, then looks up each child by id in order; the
 * first id that cannot be found is reported by resource name in a NullPointerException.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.grammar.StrokeTextView;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemTrainingGroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The same object as root; bind fills both from one cast of the root view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final StrokeTextView strokeTextView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tryText;

  public ItemTrainingGroundBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull RoundImageView imageView,
      @NonNull TextView textView, @NonNull StrokeTextView strokeTextView,
      @NonNull TextView descText, @NonNull TextView nameText, @NonNull TextView tryText) {
    this.root = root;
    this.layout = layout;
    this.imageView = imageView;
    this.textView = textView;
    this.strokeTextView = strokeTextView;
    this.descText = descText;
    this.nameText = nameText;
    this.tryText = tryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTrainingGroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the inflated view; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_training_ground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingGroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another type fails with
      // ClassCastException before id is ever set.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv;
      RoundImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The view with id textView2 must be a StrokeTextView; a plain TextView with this id would
      // fail with ClassCastException when the result is assigned.
      id = R.id.textView2;
      StrokeTextView strokeTextView = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tryText = ViewBindings.findChildViewById(rootView, id);
      if (tryText == null) {
        break missingId;
      }

      return new ItemTrainingGroundBinding((ConstraintLayout) rootView, layout, imageView, textView,
          strokeTextView, descText, nameText, tryText);
    }
    // id still holds the lookup that broke out, so a missing tv_try, for example, gives a message
    // ending in "id/tv_try".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
