/*
 * Gives typed access to the views of the add-course layout: a search field with a clear icon, a
 * refreshable RecyclerView, an empty-state container, a tip text and a confirm text. inflate
 * builds the layout and delegates to bind, which resolves all ten children in order and fails on
 * the first one that is absent. After that, callers reach the views only through these final
 * fields and getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityAddCourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id avv, so the field name and the id differ; search for avv when
   * tracing it in the layout.
   */
  @NonNull
  public final View avView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textTipInfo;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only assigns the fields. No lookup or null check happens here, so callers outside bind must
   * supply real views themselves.
   */
  public ActivityAddCourseBinding(@NonNull LinearLayout rootView, @NonNull View avView,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull LinearLayout linSearch,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llEmpty,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull TextView textTipInfo, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.avView = avView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.linSearch = linSearch;
    this.llBack = llBack;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.textTipInfo = textTipInfo;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams; attaching is done below, so the returned
    // view is always this layout's root.
    View root = inflater.inflate(R.layout.activity_add_course, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // All ten lookups must succeed for the constructor to run; the first null breaks out with id
    // still set to the id that failed.
    missingId: {
      id = R.id.avv;
      View avView = ViewBindings.findChildViewById(rootView, id);
      if (avView == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lin_search;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic lookup returns the type of the local. A view with this id that is not a
      // SwipeRefreshLayout fails with ClassCastException instead of reaching the error below.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTipInfo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even when every child was found.
      return new ActivityAddCourseBinding((LinearLayout) rootView, avView, etSearch, ivClear,
          linSearch, llBack, llEmpty, refreshLayout, rv, textTipInfo, tvConfirm);
    }
    // Turns the failing integer id into its full resource name, so the message points at the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
