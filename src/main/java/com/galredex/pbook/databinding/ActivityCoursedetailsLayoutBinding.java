/*
 * Binds a layout built largely from included sub-layouts. inflate builds the tree and passes its
 * root to bind. For each include, bind finds its root view by id and wraps it in that sub-layout's
 * own binding, keeping the binding rather than the bare view. One id, customerservice, is kept as
 * a plain View. Any id that is not found stops the work with an exception naming it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_coursedetails_layout.
 */
public final class ActivityCoursedetailsLayoutBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * banner and bannerLayout share a binding type because two ids hold the same included layout,
   * each with its own set of views.
   */
  @NonNull
  public final CoursedetailsBannerBinding banner;

  @NonNull
  public final CoursedetailsBannerBinding bannerLayout;

  @NonNull
  public final CoursedetailsBuyBarBinding bottomLayout;

  @NonNull
  public final CoursedetailsBuyBarBinding buyBar;

  /**
   * Kept as a bare View, with no sub-binding wrapped around it.
   */
  @NonNull
  public final View customerservice;

  @NonNull
  public final CoursedetailsDescBinding descLayout;

  @NonNull
  public final SpecoldetailsDescBinding detailLayout;

  @NonNull
  public final CoursedetailsTitleBarBinding titleBar;

  /**
   * Takes ready sub-bindings; bind builds each one from the view it found before calling this.
   */
  public ActivityCoursedetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoursedetailsBannerBinding banner, @NonNull CoursedetailsBannerBinding bannerLayout,
      @NonNull CoursedetailsBuyBarBinding bottomLayout, @NonNull CoursedetailsBuyBarBinding buyBar,
      @NonNull View customerservice, @NonNull CoursedetailsDescBinding descLayout,
      @NonNull SpecoldetailsDescBinding detailLayout,
      @NonNull CoursedetailsTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.bottomLayout = bottomLayout;
    this.buyBar = buyBar;
    this.customerservice = customerservice;
    this.descLayout = descLayout;
    this.detailLayout = detailLayout;
    this.titleBar = titleBar;
  }

  /**
   * Returns rootView itself, not the root of any sub-binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root has no LayoutParams until some caller adds it.
   */
  @NonNull
  public static ActivityCoursedetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursedetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams here; attaching happens below, because inflate with
    // attach set would return the parent, not this layout's root.
    View root = inflater.inflate(R.layout.activity_coursedetails_layout, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursedetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and reaches the throw.
    missingId: {
      // id is written before each lookup, so after a break it names the view that was not found.
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Each sub-binding is built right after its view is found, before the next lookup begins.
      CoursedetailsBannerBinding binding_banner = CoursedetailsBannerBinding.bind(banner);

      id = R.id.banner_layout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // Wraps a second, separate instance of the same included layout.
      CoursedetailsBannerBinding binding_bannerLayout =
          CoursedetailsBannerBinding.bind(bannerLayout);

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      CoursedetailsBuyBarBinding binding_bottomLayout =
          CoursedetailsBuyBarBinding.bind(bottomLayout);

      id = R.id.buy_bar;
      View buyBar = ViewBindings.findChildViewById(rootView, id);
      if (buyBar == null) {
        break missingId;
      }
      CoursedetailsBuyBarBinding binding_buyBar = CoursedetailsBuyBarBinding.bind(buyBar);

      id = R.id.customerservice;
      View customerservice = ViewBindings.findChildViewById(rootView, id);
      if (customerservice == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      View descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }
      CoursedetailsDescBinding binding_descLayout = CoursedetailsDescBinding.bind(descLayout);

      id = R.id.detail_layout;
      View detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }
      SpecoldetailsDescBinding binding_detailLayout = SpecoldetailsDescBinding.bind(detailLayout);

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CoursedetailsTitleBarBinding binding_titleBar = CoursedetailsTitleBarBinding.bind(titleBar);

      // Reached only when all eight ids were found.
      return new ActivityCoursedetailsLayoutBinding((ConstraintLayout) rootView, binding_banner,
          binding_bannerLayout, binding_bottomLayout, binding_buyBar, customerservice,
          binding_descLayout, binding_detailLayout, binding_titleBar);
    }
    // The first absent id in field order is the one named, e.g. banner before title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
