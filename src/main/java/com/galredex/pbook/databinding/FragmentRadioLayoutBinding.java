/*
 * Binds fragment_radio_layout, rooted at a FrameLayout, exposing plain children such as a grid,
 * scroll view, banner and refreshable view alongside four nested bindings for included
 * sub-layouts. For those four, bind finds the included root by id and hands it to the nested
 * type's own bind, storing the returned wrapper rather than the raw view. Lookups run in a fixed
 * order, and the first missing id ends binding with an exception naming it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.fragment.fragmentradio.widget.BannerLooperView;
import com.galredex.pbook.widget.MyGridView;
import com.galredex.pbook.widget.MyScrollView;
import com.galredex.pbook.widget.TryRefreshableView;

public final class FragmentRadioLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * fm3 and fm4 share one binding type, but each wraps the subtree found under its own id, so
   * their child fields refer to distinct views.
   */
  @NonNull
  public final FragmentradioRadioBinding fm3;

  @NonNull
  public final FragmentradioRadioBinding fm4;

  @NonNull
  public final LinearLayout layLineline;

  @NonNull
  public final MyGridView noScrollGridView;

  @NonNull
  public final MyScrollView scroll;

  @NonNull
  public final BannerLooperView testBanner;

  @NonNull
  public final FragmentradioTitleBinding titleFeatured;

  @NonNull
  public final FragmentradioTitleBinding titleFm;

  @NonNull
  public final TryRefreshableView trymyRV;

  public FragmentRadioLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentradioRadioBinding fm3, @NonNull FragmentradioRadioBinding fm4,
      @NonNull LinearLayout layLineline, @NonNull MyGridView noScrollGridView,
      @NonNull MyScrollView scroll, @NonNull BannerLooperView testBanner,
      @NonNull FragmentradioTitleBinding titleFeatured, @NonNull FragmentradioTitleBinding titleFm,
      @NonNull TryRefreshableView trymyRV) {
    this.rootView = rootView;
    this.fm3 = fm3;
    this.fm4 = fm4;
    this.layLineline = layLineline;
    this.noScrollGridView = noScrollGridView;
    this.scroll = scroll;
    this.testBanner = testBanner;
    this.titleFeatured = titleFeatured;
    this.titleFm = titleFm;
    this.trymyRV = trymyRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Included layouts are first found as plain View, because only their root is needed here;
      // the typed children come from the nested bind call that follows.
      id = R.id.fm3;
      View fm3 = ViewBindings.findChildViewById(rootView, id);
      if (fm3 == null) {
        break missingId;
      }
      // Runs before fm4 is looked up, so any exception from the nested bind stops binding before
      // later ids are checked.
      FragmentradioRadioBinding binding_fm3 = FragmentradioRadioBinding.bind(fm3);

      id = R.id.fm4;
      View fm4 = ViewBindings.findChildViewById(rootView, id);
      if (fm4 == null) {
        break missingId;
      }
      FragmentradioRadioBinding binding_fm4 = FragmentradioRadioBinding.bind(fm4);

      id = R.id.lay_lineline;
      LinearLayout layLineline = ViewBindings.findChildViewById(rootView, id);
      if (layLineline == null) {
        break missingId;
      }

      id = R.id.noScrollgridview;
      MyGridView noScrollGridView = ViewBindings.findChildViewById(rootView, id);
      if (noScrollGridView == null) {
        break missingId;
      }

      id = R.id.scroll;
      MyScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.test_banner;
      BannerLooperView testBanner = ViewBindings.findChildViewById(rootView, id);
      if (testBanner == null) {
        break missingId;
      }

      id = R.id.title_featured;
      View titleFeatured = ViewBindings.findChildViewById(rootView, id);
      if (titleFeatured == null) {
        break missingId;
      }
      // titleFeatured and titleFm follow the same pattern with the title binding type, each
      // wrapping the subtree under its own id.
      FragmentradioTitleBinding binding_titleFeatured = FragmentradioTitleBinding.bind(titleFeatured);

      id = R.id.title_fm;
      View titleFm = ViewBindings.findChildViewById(rootView, id);
      if (titleFm == null) {
        break missingId;
      }
      FragmentradioTitleBinding binding_titleFm = FragmentradioTitleBinding.bind(titleFm);

      id = R.id.trymyRV;
      TryRefreshableView trymyRV = ViewBindings.findChildViewById(rootView, id);
      if (trymyRV == null) {
        break missingId;
      }

      // Stores the nested wrappers, not the raw included views, so callers reach included children
      // through fields such as fm3. The root is cast to FrameLayout only now, after every lookup
      // has succeeded.
      return new FragmentRadioLayoutBinding((FrameLayout) rootView, binding_fm3, binding_fm4,
          layLineline, noScrollGridView, scroll, testBanner, binding_titleFeatured, binding_titleFm,
          trymyRV);
    }
    // After a failed lookup, id holds that lookup's id. For example, if fm3 and fm4 bind but
    // lay_lineline is absent, the message names lay_lineline rather than scroll or trymyRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
