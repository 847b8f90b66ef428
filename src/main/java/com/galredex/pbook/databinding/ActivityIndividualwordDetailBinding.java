/*
 * Binds the activity_individualword_detail layout, with a FrameLayout root, to seven typed fields:
 * a search EditText, two ImageViews, a LinearLayout, a DragImageView, a plain View and a
 * ViewPager. inflate builds the layout and hands its root to bind. bind looks up the seven ids in
 * field order, casts each to its declared type and passes them to the constructor. The first id
 * not found ends the lookups with an exception naming it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.DragImageView;

public final class ActivityIndividualwordDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivNext;

  /**
   * Bound from id iv_previou. Renaming this field leaves the lookup unchanged.
   */
  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final DragImageView otherchildimg;

  /**
   * Typed as plain View, so any view class under id view passes the lookup without a cast failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameter order must match the call in bind. ivNext and ivPrevious share a type, so swapping
   * them would still compile but put each view in the other's field.
   */
  public ActivityIndividualwordDetailBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull LinearLayout llBack, @NonNull DragImageView otherchildimg, @NonNull View view,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llBack = llBack;
    this.otherchildimg = otherchildimg;
    this.view = view;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividualwordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividualwordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent by hand only when attachToParent is true. This way
    // bind always receives the layout's own FrameLayout root rather than parent.
    View root = inflater.inflate(R.layout.activity_individualword_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividualwordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previou;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.otherchildimg;
      DragImageView otherchildimg = ViewBindings.findChildViewById(rootView, id);
      if (otherchildimg == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityIndividualwordDetailBinding((FrameLayout) rootView, etSearch, ivNext,
          ivPrevious, llBack, otherchildimg, view, viewpager);
    }
    // Example: a layout lacking ll_back passes et_search, iv_next and iv_previou, then stops at
    // ll_back, and the message ends in ':id/ll_back'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
