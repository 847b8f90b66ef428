/*
 * Binds the fragment_tf_type16 layout, whose root is a ConstraintLayout, to its children. These
 * are a RoundImageView, an audio image view, a RelativeLayout, a recycler view and a text view.
 * inflate creates the tree and always passes it to bind. bind resolves the five children by id in
 * a fixed order and throws NullPointerException naming the first missing id. The root is stored
 * twice, as root and as contentLayout.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class FragmentTfType16Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same instance as root, taken from rootView by a cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDesc;

  public FragmentTfType16Binding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView iv,
      @NonNull ImageView ivAudio, @NonNull RelativeLayout rlInfo, @NonNull RecyclerView rv,
      @NonNull TextView tvDesc) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.iv = iv;
    this.ivAudio = ivAudio;
    this.rlInfo = rlInfo;
    this.rv = rv;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTfType16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTfType16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tf_type16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTfType16Binding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one
    int id;
    missingId: {
      // This cast of the root needs no lookup and cannot fail on a missing id. It only fails if
      // the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv;
      // findChildViewById returns the generic type of this local. If the view with this id has
      // another class, the mismatch shows up as a ClassCastException here, not as null.
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new FragmentTfType16Binding((ConstraintLayout) rootView, contentLayout, iv, ivAudio,
          rlInfo, rv, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
