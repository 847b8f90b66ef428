/*
 * Binds the fragment_ms_test_type3 layout, resolving five children of its ConstraintLayout root
 * into final fields. Callers use inflate to create the views, or bind when they already hold the
 * root; both paths end in the same lookups. These run in a fixed order, and the first one that
 * finds nothing ends the search, so the exception reports the earliest missing view in that order.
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

/**
 * Binding for R.layout.fragment_ms_test_type3.
 */
public final class FragmentMsTestType3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View vLeft;

  /**
   * Takes already resolved views, root first; the parameter order matches the order in which bind
   * passes them.
   */
  public FragmentMsTestType3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivSpeaker, @NonNull RecyclerView rv, @NonNull TextView tv,
      @NonNull View vLeft) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivSpeaker = ivSpeaker;
    this.rv = rv;
    this.tv = tv;
    this.vLeft = vLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsTestType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsTestType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; this keeps the result a ConstraintLayout so the
    // cast in bind holds, while the parent still guides its layout parameters.
    View root = inflater.inflate(R.layout.fragment_ms_test_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsTestType3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so if iv is missing the message names R.id.iv; a later
      // step that succeeds overwrites id with its own ID.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point, so every constructor argument is non-null.
      return new FragmentMsTestType3Binding((ConstraintLayout) rootView, iv, ivSpeaker, rv, tv,
          vLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
