/*
 * Binds the activity_receive_gift layout to typed fields: its ConstraintLayout root, four
 * TextViews and two ImageViews. Both inflate overloads go through bind. bind looks up each child
 * by id and either returns a fully populated object or throws before any object is made.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityReceiveGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView confirm1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView;

  /**
   * Takes views that are already resolved. Callers normally reach it through bind, which makes
   * sure no argument is null.
   */
  public ActivityReceiveGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView confirm1, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.confirm1 = confirm1;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no parent-derived layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_receive_gift, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveGiftBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run cancel, confirm, confirm1, imageView, imageView1, then textView. If confirm and
    // textView are both absent, only confirm is reported, because the block exits at the first
    // miss.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm1;
      TextView confirm1 = ViewBindings.findChildViewById(rootView, id);
      if (confirm1 == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The lookup result is cast to ImageView on assignment, so a view of another class under
      // R.id.imageView throws ClassCastException rather than a missing-view error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting rootView is the last check. A root that is not a ConstraintLayout throws
      // ClassCastException even when all six children exist.
      return new ActivityReceiveGiftBinding((ConstraintLayout) rootView, cancel, confirm, confirm1,
          imageView, imageView1, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the failed id, for example one ending in
    // :id/confirm1, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
