/*
 * Binds the fragment_word_field layout, whose root is a ConstraintLayout, to a back image view, a
 * ViewPager and a SmartTabLayout tab strip. inflate creates the tree and always hands it to bind.
 * bind looks up the three children by id in a fixed order and builds the binding only when all are
 * found. Otherwise it throws NullPointerException with the resource name of the first missing id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentWordFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager viewPager;

  /**
   * SmartTabLayout comes from an external library. It is found under vp_tab, while the pager is
   * found separately under view_pager.
   */
  @NonNull
  public final SmartTabLayout vpTab;

  public FragmentWordFieldBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
      @NonNull ViewPager viewPager, @NonNull SmartTabLayout vpTab) {
    this.root = root;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
    this.vpTab = vpTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWordFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_word_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordFieldBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one
    int id;
    // A null lookup breaks out to the throw below with id still set to that lookup. For example,
    // if view_pager is absent, vp_tab is never looked up and the message names view_pager.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vp_tab;
      SmartTabLayout vpTab = ViewBindings.findChildViewById(rootView, id);
      if (vpTab == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentWordFieldBinding((ConstraintLayout) rootView, ivBack, viewPager, vpTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
