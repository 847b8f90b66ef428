/*
 * Provides typed fields for the nine views of activity_draw_words: two LinearLayouts, four
 * ImageViews, two TextViews and the app's NoScrollViewPager. inflate turns the layout into a view
 * tree and hands the root to bind. bind resolves the IDs in the same order as the fields are
 * declared and builds the binding only when every one is found. The first absent ID stops the
 * search and is reported in a NullPointerException.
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

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;

/**
 * Binding for R.layout.activity_draw_words.
 */
public final class ActivityDrawWordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appleView;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutPass;

  @NonNull
  public final TextView passOk;

  @NonNull
  public final TextView passRestart;

  /**
   * Typed as NoScrollViewPager, so a view under vp_draw of another class throws ClassCastException
   * during bind.
   */
  @NonNull
  public final NoScrollViewPager vpDraw;

  /**
   * Does not check its ten arguments; only bind verifies them before calling it.
   */
  public ActivityDrawWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appleView, @NonNull ImageView ivAnim, @NonNull ImageView ivClose,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout layoutPass,
      @NonNull TextView passOk, @NonNull TextView passRestart, @NonNull NoScrollViewPager vpDraw) {
    this.rootView = rootView;
    this.appleView = appleView;
    this.ivAnim = ivAnim;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutPass = layoutPass;
    this.passOk = passOk;
    this.passRestart = passRestart;
    this.vpDraw = vpDraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the returned root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which is the view bind
    // needs rather than parent.
    View root = inflater.inflate(R.layout.activity_draw_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawWordsBinding bind(@NonNull View rootView) {
    int id;
    // With nine lookups, a missing pass_ok is reached only after the six earlier IDs succeed, and
    // id then holds R.id.pass_ok when the block exits.
    missingId: {
      id = R.id.apple_view;
      LinearLayout appleView = ViewBindings.findChildViewById(rootView, id);
      if (appleView == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_pass;
      LinearLayout layoutPass = ViewBindings.findChildViewById(rootView, id);
      if (layoutPass == null) {
        break missingId;
      }

      id = R.id.pass_ok;
      TextView passOk = ViewBindings.findChildViewById(rootView, id);
      if (passOk == null) {
        break missingId;
      }

      id = R.id.pass_restart;
      TextView passRestart = ViewBindings.findChildViewById(rootView, id);
      if (passRestart == null) {
        break missingId;
      }

      id = R.id.vp_draw;
      NoScrollViewPager vpDraw = ViewBindings.findChildViewById(rootView, id);
      if (vpDraw == null) {
        break missingId;
      }

      return new ActivityDrawWordsBinding((ConstraintLayout) rootView, appleView, ivAnim, ivClose,
          ivLeft, ivRight, layoutPass, passOk, passRestart, vpDraw);
    }
    // Turns the failed int ID into its resource name for the message, for example one ending in
    // id/pass_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
