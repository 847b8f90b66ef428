/*
 * Exposes the nine required child views of the fragment_ms_test_type4 layout, under a
 * ConstraintLayout root, as final typed fields. The two inflate methods create the view tree and
 * pass its root to bind. bind finds each child by ID, stops at the first absent one, and otherwise
 * builds the binding in one constructor call. The result is a set of references fixed at creation;
 * the class keeps no other state and does not update them if the tree changes later.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_ms_test_type4.
 */
public final class FragmentMsTestType4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBigPic;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivSpeaker4ll;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSpeakerText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View viewMc;

  /**
   * Stores the ten arguments in order, root first; it does no lookups, so it is bind that ties
   * them to the same layout.
   */
  public FragmentMsTestType4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBigPic, @NonNull ImageView ivSpeaker, @NonNull ImageView ivSpeaker4ll,
      @NonNull LinearLayout ll, @NonNull RecyclerView recyclerView, @NonNull TextView tvSpeakerText,
      @NonNull TextView tvText, @NonNull View viewMc) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBigPic = ivBigPic;
    this.ivSpeaker = ivSpeaker;
    this.ivSpeaker4ll = ivSpeaker4ll;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.tvSpeakerText = tvSpeakerText;
    this.tvText = tvText;
    this.viewMc = viewMc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, nothing attached.
   */
  @NonNull
  public static FragmentMsTestType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsTestType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs as
    // a ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_ms_test_type4, parent, false);
    // The root is added to the parent before bind checks its children, so if bind then throws, the
    // view has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsTestType4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_big_pic;
      ImageView ivBigPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPic == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      // iv_speaker4ll is a separate ID from iv_speaker; both must be present for bind to succeed.
      id = R.id.iv_speaker4ll;
      ImageView ivSpeaker4ll = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker4ll == null) {
        break missingId;
      }

      id = R.id.ll;
      // The result is assigned to a LinearLayout variable, so a view of another type under R.id.ll
      // fails with ClassCastException here rather than at the null check.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_speaker_text;
      TextView tvSpeakerText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_mc;
      View viewMc = ViewBindings.findChildViewById(rootView, id);
      if (viewMc == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null views.
      return new FragmentMsTestType4Binding((ConstraintLayout) rootView, iv, ivBigPic, ivSpeaker,
          ivSpeaker4ll, ll, recyclerView, tvSpeakerText, tvText, viewMc);
    }
    // getResourceName converts the numeric id into its package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
