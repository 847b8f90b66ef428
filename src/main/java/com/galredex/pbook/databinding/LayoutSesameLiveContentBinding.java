/*
 * Binds the layout_sesame_live_content tree: a LinearLayout root holding a LinearLayout container,
 * an ImageView, a Material TabLayout, two TextViews and an androidx ViewPager. bind finds each of
 * the six children under the root in field order and throws a NullPointerException naming the
 * first absent one. Only a complete set reaches the constructor. The inflate overloads inflate the
 * layout and pass its root to bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.layout_sesame_live_content.
 */
public final class LayoutSesameLiveContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout liveContainer;

  @NonNull
  public final ImageView menuButton;

  /**
   * The class holds tabLayout and viewPager as two separate references and does not link the tabs
   * to the pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView trialTag;

  @NonNull
  public final ViewPager viewPager;

  public LayoutSesameLiveContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liveContainer, @NonNull ImageView menuButton,
      @NonNull TabLayout tabLayout, @NonNull TextView titleView, @NonNull TextView trialTag,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.liveContainer = liveContainer;
    this.menuButton = menuButton;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.trialTag = trialTag;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSesameLiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSesameLiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root. Because attaching happens
    // afterwards, a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sesame_live_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSesameLiveContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its search, so the failure exit reports the right view, and a root
      // that is not a ViewGroup fails on live_container. Example: with tab_layout absent,
      // live_container and menu_button are found, the break leaves id as R.id.tab_layout, and the
      // message ends in id/tab_layout.
      id = R.id.live_container;
      LinearLayout liveContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveContainer == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // A view with id tab_layout of another class throws ClassCastException at this assignment
      // rather than the missing-view exception.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.trial_tag;
      TextView trialTag = ViewBindings.findChildViewById(rootView, id);
      if (trialTag == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutSesameLiveContentBinding((LinearLayout) rootView, liveContainer, menuButton,
          tabLayout, titleView, trialTag, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
