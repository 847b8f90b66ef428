/*
 * Binds myhomework_v2_layout, a LinearLayout tree with eleven required children, including a
 * RecyclerView, a SwipeRefreshLayout and several LinearLayout containers. The inflate overloads
 * create the tree and pass its root to bind. bind looks the children up one by one in a fixed
 * order and constructs the binding only after all eleven are found. If any is absent, bind
 * converts that ID to its resource name and throws NullPointerException, so a partly filled
 * binding is not returned.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.myhomework_v2_layout.
 */
public final class MyhomeworkV2LayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries the avv ID is accepted.
   */
  @NonNull
  public final View avv;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout classSelector;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Twelve parameters, nine of them LinearLayout or ImageView. Callers building this directly must
   * keep positions aligned with the fields, because swapped arguments of the same type still
   * compile.
   */
  public MyhomeworkV2LayoutBinding(@NonNull LinearLayout rootView, @NonNull View avv,
      @NonNull ImageView backButton, @NonNull LinearLayout classSelector,
      @NonNull LinearLayout contentLayout, @NonNull ImageView dropdownArrow,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout filterBar,
      @NonNull ImageView loadingImage, @NonNull LinearLayout loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.avv = avv;
    this.backButton = backButton;
    this.classSelector = classSelector;
    this.contentLayout = contentLayout;
    this.dropdownArrow = dropdownArrow;
    this.emptyView = emptyView;
    this.filterBar = filterBar;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyhomeworkV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyhomeworkV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the optional parent affects only layout parameters. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.myhomework_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyhomeworkV2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow; each one that returns null breaks out of this block with id still set
    // to the ID it tried.
    missingId: {
      id = R.id.avv;
      View avv = ViewBindings.findChildViewById(rootView, id);
      if (avv == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.class_selector;
      LinearLayout classSelector = ViewBindings.findChildViewById(rootView, id);
      if (classSelector == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_arrow;
      ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // As with the other lookups, the declared type comes from an unchecked generic cast, so a
      // view of the wrong class under recycler_view throws ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reaching this return means all eleven lookups succeeded. The root is cast to LinearLayout,
      // matching getRoot's declared type.
      return new MyhomeworkV2LayoutBinding((LinearLayout) rootView, avv, backButton, classSelector,
          contentLayout, dropdownArrow, emptyView, filterBar, loadingImage, loadingLayout,
          recyclerView, swipeRefresh);
    }
    // Example: if only empty_view is missing, the five lookups before it succeed and the message
    // names a resource ending in id/empty_view. The five lookups after it are not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
