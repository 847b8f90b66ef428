/*
 * Holds the views of the item_my_plan layout: a ConstraintLayout root, a nested ConstraintLayout,
 * an ImageView and five TextViews. inflate creates the tree from the layout and passes it to bind.
 * bind finds each of the seven children by id in turn, and a binding is returned only after all
 * seven are found; otherwise a NullPointerException names the first one that was not.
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

/**
 * Binding for R.layout.item_my_plan.
 */
public final class ItemMyPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBase;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  /**
   * Takes all seven children already resolved; nothing is checked here, so direct callers must
   * pass matching non-null views.
   */
  public ItemMyPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBase,
      @NonNull ImageView iv, @NonNull TextView tvCount, @NonNull TextView tvDesc,
      @NonNull TextView tvModify, @NonNull TextView tvName, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.clBase = clBase;
    this.iv = iv;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvModify = tvModify;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. Attaching is deferred to the check below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPlanBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, each setting id first. If, say, tv_desc and tv_percent
    // are both absent, the block breaks at tv_desc after cl_base, iv and tv_count were found, and
    // the message names tv_desc.
    missingId: {
      id = R.id.cl_base;
      ConstraintLayout clBase = ViewBindings.findChildViewById(rootView, id);
      if (clBase == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ItemMyPlanBinding((ConstraintLayout) rootView, clBase, iv, tvCount, tvDesc,
          tvModify, tvName, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
