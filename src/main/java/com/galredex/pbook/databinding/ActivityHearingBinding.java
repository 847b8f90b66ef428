/*
 * Binds the activity_hearing layout: a FrameLayout root holding a close icon, a page-number text
 * and a NoScrollViewPager, found by the ids iv_close, tv_page_number and vp. inflate builds the
 * tree and passes it to bind. bind checks the three ids in that order and throws on the first one
 * that is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;

public final class ActivityHearingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView pageNumber;

  /**
   * Bound from the id vp, so the field name differs from the XML id; searching the layout for
   * viewPager will not find it.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  public ActivityHearingBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView pageNumber, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.pageNumber = pageNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHearingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done later by addView so that bind
    // always receives the layout root, and a true attachToParent with a null parent fails at that
    // addView.
    View root = inflater.inflate(R.layout.activity_hearing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Example: if iv_close is missing, id holds R.id.iv_close at the break, and neither
      // tv_page_number nor vp is looked up.
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.vp;
      // The lookup casts to com.galredex.pbook.widget.NoScrollViewPager, so a layout using
      // another class of that name throws ClassCastException here.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast assumes the layout root is a
      // FrameLayout; any other root type throws ClassCastException.
      return new ActivityHearingBinding((FrameLayout) rootView, closeIcon, pageNumber, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
