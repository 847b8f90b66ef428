/*
 * Holds typed references to the views of the activity_memorize_words layout, so callers need not
 * look each one up by id. Callers get an instance from inflate, which builds the view tree and
 * hands it to bind, or they call bind on a tree they already have. bind looks up each required
 * child by id in a fixed order and builds the binding only when every lookup succeeds; otherwise
 * it throws, naming the first id it could not find. All fields are final and set once in the
 * constructor, so a binding keeps the views of the tree it was created from.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.SwitchButton;

/**
 * Binding for R.layout.activity_memorize_words.
 */
public final class ActivityMemorizeWordsBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts the view it is given to ConstraintLayout, so the
   * layout root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SwitchButton switchAutoPlay;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the given views as they are, with no checks; bind is the path that ensures each one was
   * found.
   */
  public ActivityMemorizeWordsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutCountdown, @NonNull View statusBar,
      @NonNull SwitchButton switchAutoPlay, @NonNull TextView tvCountdown, @NonNull TextView tvNext,
      @NonNull TextView tvPageIndex, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutCountdown = layoutCountdown;
    this.statusBar = statusBar;
    this.switchAutoPlay = switchAutoPlay;
    this.tvCountdown = tvCountdown;
    this.tvNext = tvNext;
    this.tvPageIndex = tvPageIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the result is left detached.
   */
  @NonNull
  public static ActivityMemorizeWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemorizeWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards lets the parent supply layout params while
    // leaving attachment to the attachToParent flag; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_memorize_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemorizeWordsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so on a break the variable still names the view
    // that was missing; if both tv_next and view_pager were absent, the break at tv_next comes
    // first and that is the name reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_countdown;
      LinearLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.switch_auto_play;
      SwitchButton switchAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityMemorizeWordsBinding((ConstraintLayout) rootView, ivBack, layoutCountdown,
          statusBar, switchAutoPlay, tvCountdown, tvNext, tvPageIndex, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
