/*
 * Gives typed references to the views of the activity_search_book layout, whose root must be a
 * LinearLayout. inflate builds the view tree and forwards it to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind resolves thirteen child ids one after another. It
 * either returns a binding holding all of them or throws naming the first id it could not find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.lihang.ShadowLayout;

public final class ActivitySearchBookBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; getRoot returns this field.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so any widget carrying the bar id satisfies the lookup.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rv;

  /**
   * ShadowLayout comes from the com.lihang library; the view found under sl_enter must be of that
   * type for the lookup's result to be assigned here.
   */
  @NonNull
  public final ShadowLayout slEnter;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvTitle;

  public ActivitySearchBookBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull ConstraintLayout clConfirm, @NonNull EditText etSearch,
      @NonNull ConstraintLayout header, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rv, @NonNull ShadowLayout slEnter,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount,
      @NonNull TextView tvEnter, @NonNull TextView tvTitle) {
    // Stores the references unchecked; bind is the place that guarantees each one was found.
    this.rootView = rootView;
    this.bar = bar;
    this.clConfirm = clConfirm;
    this.etSearch = etSearch;
    this.header = header;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llSearch = llSearch;
    this.rv = rv;
    this.slEnter = slEnter;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but not told to attach, so it returns the
    // layout's root. The attach happens by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBookBinding bind(@NonNull View rootView) {
    // Because id is reassigned before every lookup, after a break it holds exactly the id whose
    // view was null.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.bar;
      // Each lookup searches the views under rootView; the first null jumps past the return to the
      // error path, so later ids are never checked.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl_enter;
      ShadowLayout slEnter = ViewBindings.findChildViewById(rootView, id);
      if (slEnter == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView runs only after all thirteen views were found, so a root that is not
      // a LinearLayout fails with ClassCastException rather than the missing-view error.
      return new ActivitySearchBookBinding((LinearLayout) rootView, bar, clConfirm, etSearch,
          header, ivBack, ivClear, llSearch, rv, slEnter, tvConfirm, tvCount, tvEnter,
          tvTitle);
    }
    // The int id is converted to its full resource name, so the message names the missing view,
    // for example the et_search id if the search field were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException stops binding outright, so no caller can hold a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
