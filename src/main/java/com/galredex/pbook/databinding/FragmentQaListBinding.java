/*
 * Binds the fragment_qa_list layout, rooted at a CoordinatorLayout, and exposes its app bar,
 * toolbars, NoScrollListView, nested scroll container and text and image children through sixteen
 * final fields. bind is the single place where views are resolved: both inflate overloads call it,
 * and it walks fourteen ids in a fixed order before building the instance. The root fills two
 * fields, rootView and coordinatorLayout, so code may use either one to reach the same object.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galredex.pbook.R;
import com.galredex.pbook.widget.NoScrollListView;

public final class FragmentQaListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView arrowToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout layLess;

  @NonNull
  public final RelativeLayout layToolbar;

  @NonNull
  public final ImageView lessImg;

  @NonNull
  public final TextView lessTxt;

  @NonNull
  public final NoScrollListView list;

  /**
   * Not looked up by id: bind assigns the cast root here, so on that path this field and rootView
   * refer to the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView moreTxt;

  @NonNull
  public final ImageView orangePlay;

  @NonNull
  public final LinearLayout parentListView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarInfo;

  @NonNull
  public final NestedScrollView vocabularyNestedScroll;

  /**
   * Performs no checks of its own; when reached from bind, every argument has already been
   * confirmed non-null.
   */
  public FragmentQaListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView arrowToolbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout layLess, @NonNull RelativeLayout layToolbar,
      @NonNull ImageView lessImg, @NonNull TextView lessTxt, @NonNull NoScrollListView list,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView moreTxt,
      @NonNull ImageView orangePlay, @NonNull LinearLayout parentListView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarInfo,
      @NonNull NestedScrollView vocabularyNestedScroll) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.arrowToolbar = arrowToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.layLess = layLess;
    this.layToolbar = layToolbar;
    this.lessImg = lessImg;
    this.lessTxt = lessTxt;
    this.list = list;
    this.coordinatorLayout = coordinatorLayout;
    this.moreTxt = moreTxt;
    this.orangePlay = orangePlay;
    this.parentListView = parentListView;
    this.toolbar = toolbar;
    this.toolbarInfo = toolbarInfo;
    this.vocabularyNestedScroll = vocabularyNestedScroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so
    // coordinator-specific calls need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentQaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout params, so the caller attaches getRoot where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attaching, so the inflater returns the layout's own
    // root rather than the parent, and bind receives the view it expects. parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_qa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaListBinding bind(@NonNull View rootView) {
    int id;
    // Everything the method binds lives inside this labeled block. A break skips the constructor
    // call and falls through to the error path, with id set to the view that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrow_toolbar;
      ImageView arrowToolbar = ViewBindings.findChildViewById(rootView, id);
      if (arrowToolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.lay_less;
      RelativeLayout layLess = ViewBindings.findChildViewById(rootView, id);
      if (layLess == null) {
        break missingId;
      }

      id = R.id.lay_toolbar;
      RelativeLayout layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }

      id = R.id.less_img;
      ImageView lessImg = ViewBindings.findChildViewById(rootView, id);
      if (lessImg == null) {
        break missingId;
      }

      id = R.id.less_txt;
      TextView lessTxt = ViewBindings.findChildViewById(rootView, id);
      if (lessTxt == null) {
        break missingId;
      }

      // Example: if the layout lacks list while appbar through less_txt exist, the break here
      // leaves id equal to R.id.list and the exception names it; more_txt and later ids are never
      // examined.
      id = R.id.list;
      NoScrollListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Taken from the root by cast, so this step cannot break out. A root that is not a
      // CoordinatorLayout throws ClassCastException here, before the remaining lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.more_txt;
      TextView moreTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreTxt == null) {
        break missingId;
      }

      id = R.id.orange_play;
      ImageView orangePlay = ViewBindings.findChildViewById(rootView, id);
      if (orangePlay == null) {
        break missingId;
      }

      id = R.id.parent_list_view;
      LinearLayout parentListView = ViewBindings.findChildViewById(rootView, id);
      if (parentListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_info;
      TextView toolbarInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfo == null) {
        break missingId;
      }

      id = R.id.vocabulary_nested_scroll;
      NestedScrollView vocabularyNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyNestedScroll == null) {
        break missingId;
      }

      return new FragmentQaListBinding((CoordinatorLayout) rootView, appbar, arrowToolbar,
          collapsingToolbar, layLess, layToolbar, lessImg, lessTxt, list, coordinatorLayout,
          moreTxt, orangePlay, parentListView, toolbar, toolbarInfo, vocabularyNestedScroll);
    }
    // The message carries the full resource name of the last id tried. Because bind throws instead
    // of returning, no path returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
