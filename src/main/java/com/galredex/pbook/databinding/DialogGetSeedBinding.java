/*
 * Gives typed references to the two TextViews and the RecyclerView of the dialog_get_seed
 * resource. inflate hands the inflated root to bind, which looks up each id under the root and
 * constructs the binding only if all of them are found; otherwise it throws, naming the first
 * missing id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.dialog_get_seed.
 */
public final class DialogGetSeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView getText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogGetSeedBinding(@NonNull LinearLayout rootView, @NonNull TextView getText,
      @NonNull TextView hintText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.getText = getText;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetSeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetSeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches separately, so the returned root is the layout itself
    // rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_seed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetSeedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set. For example, id stays at
    // R.id.hint_text if only that view is absent.
    missingId: {
      id = R.id.get_text;
      TextView getText = ViewBindings.findChildViewById(rootView, id);
      if (getText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogGetSeedBinding((LinearLayout) rootView, getText, hintText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
