/*
 * Binds the views of the activity_read resource into final, typed fields: five image views, two
 * ViewPagers, and the ConstraintLayout root. inflate inflates the layout, optionally attaches it
 * to a parent, and passes the root to bind. bind looks up the seven children in order and
 * constructs the binding only when all of them are found; otherwise it throws, naming the first
 * missing id.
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

public final class ActivityReadBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivListenBottom;

  @NonNull
  public final ImageView ivListenTop;

  @NonNull
  public final ImageView ivN;

  @NonNull
  public final ImageView ivP;

  /**
   * Both ViewPager fields are required at the same time. A layout holding only one of
   * viewPager_landscape and viewPager_portrait makes bind throw.
   */
  @NonNull
  public final ViewPager viewPagerLandscape;

  @NonNull
  public final ViewPager viewPagerPortrait;

  /**
   * Assigns the views as given. Only instances built through bind are guaranteed to have every
   * field non-null.
   */
  public ActivityReadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivListenBottom, @NonNull ImageView ivListenTop, @NonNull ImageView ivN,
      @NonNull ImageView ivP, @NonNull ViewPager viewPagerLandscape,
      @NonNull ViewPager viewPagerPortrait) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivListenBottom = ivListenBottom;
    this.ivListenTop = ivListenTop;
    this.ivN = ivN;
    this.ivP = ivP;
    this.viewPagerLandscape = viewPagerLandscape;
    this.viewPagerPortrait = viewPagerPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root and not the parent.
    // The parent, when present, only provides layout params.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_listen_bottom;
      ImageView ivListenBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivListenBottom == null) {
        break missingId;
      }

      id = R.id.iv_listen_top;
      ImageView ivListenTop = ViewBindings.findChildViewById(rootView, id);
      if (ivListenTop == null) {
        break missingId;
      }

      id = R.id.iv_n;
      ImageView ivN = ViewBindings.findChildViewById(rootView, id);
      if (ivN == null) {
        break missingId;
      }

      id = R.id.iv_p;
      ImageView ivP = ViewBindings.findChildViewById(rootView, id);
      if (ivP == null) {
        break missingId;
      }

      // The resource id is spelled viewPager_landscape in the layout, with mixed case, and the
      // field name is derived from it.
      id = R.id.viewPager_landscape;
      ViewPager viewPagerLandscape = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLandscape == null) {
        break missingId;
      }

      id = R.id.viewPager_portrait;
      ViewPager viewPagerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPortrait == null) {
        break missingId;
      }

      return new ActivityReadBinding((ConstraintLayout) rootView, ivBack, ivListenBottom,
          ivListenTop, ivN, ivP, viewPagerLandscape, viewPagerPortrait);
    }
    // id still holds the lookup that failed. For example, with iv_back present but iv_n absent,
    // the message names iv_n, and the iv_p and ViewPager lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
