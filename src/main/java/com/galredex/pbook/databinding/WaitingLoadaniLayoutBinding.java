/*
 * Wraps the waiting_loadani_layout layout and gives typed access to its root LinearLayout and its
 * single loadingIv image. Inflation goes through bind, which throws a NullPointerException naming
 * the id when that image is missing, so loadingIv is never null in a built binding.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.waiting_loadani_layout.
 */
public final class WaitingLoadaniLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView loadingIv;

  public WaitingLoadaniLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingIv) {
    this.rootView = rootView;
    this.loadingIv = loadingIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingLoadaniLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingLoadaniLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is attached below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.waiting_loadani_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingLoadaniLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingIv;
      ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      return new WaitingLoadaniLayoutBinding((LinearLayout) rootView, loadingIv);
    }
    // Reached only through the break above; id still holds R.id.loadingIv, and getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
