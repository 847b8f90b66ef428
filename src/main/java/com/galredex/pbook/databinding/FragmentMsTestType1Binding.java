/*
 * Gives typed access to the nine required child views of the fragment_ms_test_type1 layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate that layout and hand the root to
 * bind, which looks up each child by ID in declaration order. It builds the instance only after
 * every lookup has succeeded. A missing child stops the lookups at that point and raises a
 * NullPointerException naming the absent ID, so bind never returns a binding with null fields.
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
 * Binding for R.layout.fragment_ms_test_type1.
 */
public final class FragmentMsTestType1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBigPic;

  @NonNull
  public final ImageView ivEnlarge;

  @NonNull
  public final ImageView ivSinglePic;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; the same holds for
   * viewMc.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View viewMc;

  public FragmentMsTestType1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBigPic, @NonNull ImageView ivEnlarge, @NonNull ImageView ivSinglePic,
      @NonNull ImageView ivSpeaker, @NonNull RecyclerView recyclerView, @NonNull TextView tv,
      @NonNull View vLeft, @NonNull View viewMc) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBigPic = ivBigPic;
    this.ivEnlarge = ivEnlarge;
    this.ivSinglePic = ivSinglePic;
    this.ivSpeaker = ivSpeaker;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.vLeft = vLeft;
    this.viewMc = viewMc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentMsTestType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsTestType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned root is always
    // the layout's own ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_ms_test_type1, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsTestType1Binding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and falls through to the error path below, skipping the
    // constructor call.
    missingId: {
      id = R.id.iv;
      // findChildViewById searches below rootView, not rootView itself, so an ID set on the root
      // would not be found.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_big_pic;
      ImageView ivBigPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPic == null) {
        break missingId;
      }

      id = R.id.iv_enlarge;
      ImageView ivEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (ivEnlarge == null) {
        break missingId;
      }

      id = R.id.iv_single_pic;
      ImageView ivSinglePic = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePic == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.view_mc;
      View viewMc = ViewBindings.findChildViewById(rootView, id);
      if (viewMc == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; bind called on any other view type throws
      // ClassCastException here.
      return new FragmentMsTestType1Binding((ConstraintLayout) rootView, iv, ivBigPic, ivEnlarge,
          ivSinglePic, ivSpeaker, recyclerView, tv, vLeft, viewMc);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
