/*
 * Gives typed access to the item_drama_narrator layout: a LinearLayout root holding an ImageView,
 * a nested LinearLayout and a TextView. Instances come from inflate, which builds the tree and
 * passes it to bind, or from bind on a tree that is already inflated.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.item_drama_narrator.
 */
public final class ItemDramaNarratorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final TextView tvNarrator;

  /**
   * Assigns the views without checking them; only bind verifies that they exist. Direct callers
   * must pass the right non-null views.
   */
  public ItemDramaNarratorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpeaker,
      @NonNull LinearLayout llBase, @NonNull TextView tvNarrator) {
    this.rootView = rootView;
    this.ivSpeaker = ivSpeaker;
    this.llBase = llBase;
    this.tvNarrator = tvNarrator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaNarratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that leaves the new root detached, with no parent and no layout params taken from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaNarratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drama_narrator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaNarratorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_speaker, ll_base, tv_narrator. If ll_base and tv_narrator are
    // both absent, id still holds ll_base when the break fires, so only the first absent view is
    // named.
    missingId: {
      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_base;
      LinearLayout llBase = ViewBindings.findChildViewById(rootView, id);
      if (llBase == null) {
        break missingId;
      }

      id = R.id.tv_narrator;
      TextView tvNarrator = ViewBindings.findChildViewById(rootView, id);
      if (tvNarrator == null) {
        break missingId;
      }

      return new ItemDramaNarratorBinding((LinearLayout) rootView, ivSpeaker, llBase, tvNarrator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
