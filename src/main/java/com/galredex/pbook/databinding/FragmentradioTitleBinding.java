/*
 * Binds the fragmentradio_title layout, a RelativeLayout holding a single TextView under the id
 * title. inflate creates the views and calls bind, which either wraps the found TextView with its
 * root or throws naming title.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragmentradio_title.
 */
public final class FragmentradioTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  public FragmentradioTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentradioTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no container LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentradioTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. addView below attaches the root and requires parent
    // non-null.
    View root = inflater.inflate(R.layout.fragmentradio_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentradioTitleBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id can only be R.id.title when the break is taken.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new FragmentradioTitleBinding((RelativeLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
