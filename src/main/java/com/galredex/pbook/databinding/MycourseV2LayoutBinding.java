/*
 * Binds mycourse_v2_layout, a LinearLayout tree with six required children; one of them is an
 * included layout wrapped in its own LayoutCourseStatusCutBinding. inflate builds the tree and
 * calls bind. bind resolves each child by ID in a fixed order and binds the included layout as
 * soon as it is found. It builds this object only if all lookups succeed, otherwise it throws
 * NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.mycourse_v2_layout.
 */
public final class MycourseV2LayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the included layout is reached through this
   * field, for example courseStatusCut.getRoot() for its root.
   */
  @NonNull
  public final LayoutCourseStatusCutBinding courseStatusCut;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView headerLeft;

  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as plain View, so any view class under the status_bar ID is accepted.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCourseType;

  public MycourseV2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCourseStatusCutBinding courseStatusCut, @NonNull EditText etSearch,
      @NonNull ImageView headerLeft, @NonNull ImageView ivClear, @NonNull View statusBar,
      @NonNull TextView tvCourseType) {
    this.rootView = rootView;
    this.courseStatusCut = courseStatusCut;
    this.etSearch = etSearch;
    this.headerLeft = headerLeft;
    this.ivClear = ivClear;
    this.statusBar = statusBar;
    this.tvCourseType = tvCourseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycourseV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycourseV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mycourse_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycourseV2LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_status_cut;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View courseStatusCut = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusCut == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups. Anything thrown inside
      // LayoutCourseStatusCutBinding.bind leaves this method directly, without going through the
      // missingId path below.
      LayoutCourseStatusCutBinding binding_courseStatusCut =
          LayoutCourseStatusCutBinding.bind(courseStatusCut);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header_left;
      ImageView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      return new MycourseV2LayoutBinding((LinearLayout) rootView, binding_courseStatusCut, etSearch,
          headerLeft, ivClear, statusBar, tvCourseType);
    }
    // Reached only via a break, so id is the first of the six IDs whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
