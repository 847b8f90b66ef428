/*
 * Binds the home_search_layout tree, whose root is a LinearLayout, into one object that exposes
 * its five required child views as final fields. The inflate overloads build the tree and pass its
 * root to bind, and bind also works on a tree that already exists. bind looks each id up in a
 * fixed order and builds the binding only when all five are present. The first absent view stops
 * the search with a NullPointerException that names it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class HomeSearchLayoutBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout. getRoot hands it back.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editHomeFragmentSerarch;

  @NonNull
  public final TextView homeFragmentBackTv;

  @NonNull
  public final RelativeLayout homeFragmentSearch;

  @NonNull
  public final ListView homeSearchLv;

  @NonNull
  public final ImageView ivHomeFragmentClear;

  public HomeSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editHomeFragmentSerarch, @NonNull TextView homeFragmentBackTv,
      @NonNull RelativeLayout homeFragmentSearch, @NonNull ListView homeSearchLv,
      @NonNull ImageView ivHomeFragmentClear) {
    this.rootView = rootView;
    this.editHomeFragmentSerarch = editHomeFragmentSerarch;
    this.homeFragmentBackTv = homeFragmentBackTv;
    this.homeFragmentSearch = homeFragmentSearch;
    this.homeSearchLv = homeSearchLv;
    this.ivHomeFragmentClear = ivHomeFragmentClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root for bind rather than parent.
    // parent still informs the root's layout params.
    View root = inflater.inflate(R.layout.home_search_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first absent id in this order is the one reported. For example, with home_search_lv
      // and iv_home_fragment_clear both gone, home_search_lv is named.
      id = R.id.edit_home_fragment_serarch;
      EditText editHomeFragmentSerarch = ViewBindings.findChildViewById(rootView, id);
      if (editHomeFragmentSerarch == null) {
        break missingId;
      }

      id = R.id.home_fragment_back_tv;
      TextView homeFragmentBackTv = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentBackTv == null) {
        break missingId;
      }

      id = R.id.home_fragment_search;
      RelativeLayout homeFragmentSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentSearch == null) {
        break missingId;
      }

      id = R.id.home_search_lv;
      ListView homeSearchLv = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchLv == null) {
        break missingId;
      }

      id = R.id.iv_home_fragment_clear;
      ImageView ivHomeFragmentClear = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFragmentClear == null) {
        break missingId;
      }

      // Reached only once all five views are found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new HomeSearchLayoutBinding((LinearLayout) rootView, editHomeFragmentSerarch,
          homeFragmentBackTv, homeFragmentSearch, homeSearchLv, ivHomeFragmentClear);
    }
    // Resolves id to a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
