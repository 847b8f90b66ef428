/*
 * Binds the activity_home layout: a RelativeLayout root holding a view named avv, an included tab
 * bar and a ViewPager2. One child is not kept as a raw view. The tab_bar view is wrapped in its
 * own ActivityTablebarBinding, so its inner views are reached through tabBar. inflate builds the
 * tree and bind resolves the three ids in order, throwing on the first one missing.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galredex.pbook.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View avv;

  /**
   * Holds a nested binding rather than a view; its root is the view found under the id tab_bar.
   */
  @NonNull
  public final ActivityTablebarBinding tabBar;

  @NonNull
  public final ViewPager2 vp;

  public ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull View avv,
      @NonNull ActivityTablebarBinding tabBar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.avv = avv;
    this.tabBar = tabBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.avv;
      View avv = ViewBindings.findChildViewById(rootView, id);
      if (avv == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      // Fetched as a plain View because it is the root of the included tab bar;
      // ActivityTablebarBinding then resolves the views inside it.
      View tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }
      // Runs before vp is looked up, so whatever ActivityTablebarBinding.bind does with the
      // included tree happens even when vp later turns out to be missing.
      ActivityTablebarBinding binding_tabBar = ActivityTablebarBinding.bind(tabBar);

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ActivityHomeBinding((RelativeLayout) rootView, avv, binding_tabBar, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
