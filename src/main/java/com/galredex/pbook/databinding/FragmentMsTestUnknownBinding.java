/*
 * Holds typed references to the root and three child views of the fragment_ms_test_unknown layout,
 * so callers avoid repeated lookups. Either inflate overload inflates the layout detached, adds it
 * to the parent if asked, then hands the root to bind. bind looks up each child by ID in a fixed
 * order and builds the instance only when all are present; the first absent ID ends the lookup
 * with a NullPointerException naming that resource.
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

public final class FragmentMsTestUnknownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvUpgrade;

  public FragmentMsTestUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsTestUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsTestUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes bind always receive
    // the layout root itself rather than the parent. attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_ms_test_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsTestUnknownBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path while id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.imageView25;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentMsTestUnknownBinding((ConstraintLayout) rootView, imageView, textView,
          tvUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
