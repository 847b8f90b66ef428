/*
 * Binds the fragment_ar layout: a FrameLayout root with one TextView under ar_button. inflate
 * builds the tree and hands it to bind, which returns a binding only if that view is found and
 * otherwise throws.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_ar.
 */
public final class FragmentArBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView arButton;

  public FragmentArBinding(@NonNull FrameLayout rootView, @NonNull TextView arButton) {
    this.rootView = rootView;
    this.arButton = arButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so attaching happens only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required lookup, so any failure is reported as ar_button.
      id = R.id.ar_button;
      TextView arButton = ViewBindings.findChildViewById(rootView, id);
      if (arButton == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
      return new FragmentArBinding((FrameLayout) rootView, arButton);
    }
    // getResourceName turns the id into a name ending in id/ar_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
