/*
 * Holds typed references to the eleven child views of the activity_searchcourse layout plus its
 * LinearLayout root. Both inflate overloads build the tree and pass it to bind. bind checks each
 * required id in turn and throws on the first one missing, so a binding it returns has every view
 * present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.galredex.pbook.R;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

public final class ActivitySearchcourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * The view under edit_search must be a WithClearEditTextwithnoborder, or a subclass of it, for
   * the generic lookup's result to be assigned here.
   */
  @NonNull
  public final WithClearEditTextwithnoborder editSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView noSearchHis;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * TabLayout is the Material Components tab strip; the search_tab view must be of that type.
   */
  @NonNull
  public final TabLayout searchTab;

  @NonNull
  public final TextView searchTxt;

  /**
   * Typed as plain View, so whatever widget carries the view id is accepted.
   */
  @NonNull
  public final View view;

  public ActivitySearchcourseBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull WithClearEditTextwithnoborder editSearch, @NonNull ImageView imgSearch,
      @NonNull ImageView ivClear, @NonNull LinearLayout llHistory, @NonNull TextView noSearchHis,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvHistory,
      @NonNull TabLayout searchTab, @NonNull TextView searchTxt, @NonNull View view) {
    // No checks are made here; bind has already ensured every argument was found.
    this.rootView = rootView;
    this.close = close;
    this.editSearch = editSearch;
    this.imgSearch = imgSearch;
    this.ivClear = ivClear;
    this.llHistory = llHistory;
    this.noSearchHis = noSearchHis;
    this.rv = rv;
    this.rvHistory = rvHistory;
    this.searchTab = searchTab;
    this.searchTxt = searchTxt;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchcourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchcourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. attachToParent is honoured by the
    // addView call below, which needs a non-null parent whenever it is true.
    View root = inflater.inflate(R.layout.activity_searchcourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchcourseBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which id failed.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.close;
      // Lookups stop at the first null, so only the earliest missing view in this order is
      // reported.
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_search;
      WithClearEditTextwithnoborder editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.no_search_his;
      TextView noSearchHis = ViewBindings.findChildViewById(rootView, id);
      if (noSearchHis == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.search_tab;
      TabLayout searchTab = ViewBindings.findChildViewById(rootView, id);
      if (searchTab == null) {
        break missingId;
      }

      id = R.id.search_txt;
      TextView searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast only after every lookup passed, so a root of the wrong type surfaces as
      // ClassCastException here.
      return new ActivitySearchcourseBinding((LinearLayout) rootView, close, editSearch, imgSearch,
          ivClear, llHistory, noSearchHis, rv, rvHistory, searchTab, searchTxt, view);
    }
    // getResourceName expands the numeric id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails loudly instead of returning null, so callers never see a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
