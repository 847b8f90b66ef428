/*
 * Gives typed access to the activity_specoltab layout: under a ConstraintLayout root it exposes a
 * LinearLayout, a TextView, a ViewPager, an ImageView and a PagerSlidingTabStrip. Both inflate
 * overloads end in bind. bind builds an instance only after all five IDs are found; otherwise it
 * throws, naming the first one that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_specoltab.
 */
public final class ActivitySpecoltabBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  public ActivitySpecoltabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ViewPager pager,
      @NonNull ImageView sortIcon, @NonNull PagerSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.pager = pager;
    this.sortIcon = sortIcon;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecoltabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecoltabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_specoltab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecoltabBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error after a break names it.
    int id;
    missingId: {
      id = R.id.header_left;
      LinearLayout headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sort_icon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      // The tab strip is found last; it and pager are separate lookups, and nothing in this class
      // connects one to the other.
      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivitySpecoltabBinding((ConstraintLayout) rootView, headerLeft, headerText,
          pager, sortIcon, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the stored numeric ID into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
