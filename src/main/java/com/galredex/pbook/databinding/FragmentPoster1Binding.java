/*
 * Binds the fragment_poster1 layout, whose ConstraintLayout root contains a ConstraintLayout with
 * id cl_root, a RoundImageView with id iv and an ImageView with id iv_qr. bind resolves the three
 * in that order and throws if any is absent, naming the first missing id. inflate builds the tree
 * and hands its root to bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class FragmentPoster1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate field from rootView, filled with whatever view under the root has R.id.cl_root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivQr;

  public FragmentPoster1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RoundImageView iv, @NonNull ImageView ivQr) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.iv = iv;
    this.ivQr = ivQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoster1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoster1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done below, so the new root is what
    // reaches bind.
    View root = inflater.inflate(R.layout.fragment_poster1, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoster1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw; the return runs only when all three views exist.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentPoster1Binding((ConstraintLayout) rootView, clRoot, iv, ivQr);
    }
    // For example, if cl_root and iv are found but iv_qr is not, id still holds R.id.iv_qr and its
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
