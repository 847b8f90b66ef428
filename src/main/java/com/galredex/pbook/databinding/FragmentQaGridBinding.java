/*
 * Binds the fragment_qa_grid layout, rooted at a CoordinatorLayout, to sixteen final fields
 * covering its app bar, toolbars, MyGridView, nested scroll container and text and image children.
 * Every path to an instance runs through bind: both inflate overloads call it after inflating. It
 * resolves fourteen ids in a fixed order and builds the object only when all of them are present.
 * The root is stored twice, as rootView and as coordinatorLayout.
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
import com.galredex.pbook.widget.MyGridView;

public final class FragmentQaGridBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView arrowToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MyGridView grid;

  @NonNull
  public final RelativeLayout layLess;

  @NonNull
  public final RelativeLayout layToolbar;

  @NonNull
  public final ImageView lessImg;

  @NonNull
  public final TextView lessTxt;

  /**
   * Set from the root itself in bind rather than from a child lookup, so an instance built there
   * holds the same view here as in rootView.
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

  public FragmentQaGridBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView arrowToolbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MyGridView grid, @NonNull RelativeLayout layLess,
      @NonNull RelativeLayout layToolbar, @NonNull ImageView lessImg, @NonNull TextView lessTxt,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView moreTxt,
      @NonNull ImageView orangePlay, @NonNull LinearLayout parentListView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarInfo,
      @NonNull NestedScrollView vocabularyNestedScroll) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.arrowToolbar = arrowToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.grid = grid;
    this.layLess = layLess;
    this.layToolbar = layToolbar;
    this.lessImg = lessImg;
    this.lessTxt = lessTxt;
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
    // Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentQaGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and the layout attributes on its root are
    // not turned into layout params, so the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params. Keeping attachToRoot false
    // makes inflate return the layout root rather than parent, which is the view bind needs. The
    // addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qa_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaGridBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the return to the throw, with id left at that
    // lookup. For example, if appbar and arrow_toolbar are found but collapsing_toolbar is not, id
    // is R.id.collapsing_toolbar and the message names it; grid and later ids are never checked.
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

      id = R.id.grid;
      MyGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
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

      // Filled from the root by cast, so this step cannot break out. It runs before the more_txt
      // lookup, so a root that is not a CoordinatorLayout throws ClassCastException before the
      // remaining ids are searched.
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

      // Reached only after all fourteen lookups returned non-null, so every constructor argument
      // meets its @NonNull contract.
      return new FragmentQaGridBinding((CoordinatorLayout) rootView, appbar, arrowToolbar,
          collapsingToolbar, grid, layLess, layToolbar, lessImg, lessTxt, coordinatorLayout,
          moreTxt, orangePlay, parentListView, toolbar, toolbarInfo, vocabularyNestedScroll);
    }
    // getResourceName turns the numeric id back into its full resource name for a readable
    // message. bind throws here instead of returning null, so its result is never null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
