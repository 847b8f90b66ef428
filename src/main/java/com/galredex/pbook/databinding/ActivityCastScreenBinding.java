/*
 * Binds the activity_cast_screen layout to five typed children under a LinearLayout root: a
 * LinearLayout with the id horizontal, two NoScrollListView instances, a TextView and a ScrollView
 * with the id vertical. inflate produces the tree and passes it to bind. bind constructs the
 * binding only if all five ids resolve, and otherwise throws, naming the first one missing.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.NoScrollListView;

public final class ActivityCastScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout horizontal;

  @NonNull
  public final NoScrollListView lv;

  @NonNull
  public final NoScrollListView lv1;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ScrollView vertical;

  /**
   * lv and lv1 share the type NoScrollListView, so their argument order matters even though
   * swapping them would still compile.
   */
  public ActivityCastScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horizontal, @NonNull NoScrollListView lv, @NonNull NoScrollListView lv1,
      @NonNull TextView tvClose, @NonNull ScrollView vertical) {
    this.rootView = rootView;
    this.horizontal = horizontal;
    this.lv = lv;
    this.lv1 = lv1;
    this.tvClose = tvClose;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment happens below when requested. A null
    // parent combined with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.activity_cast_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run horizontal, lv, lv1, tv_close, vertical. The first null leaves id on that view;
    // for example, a layout lacking lv1 but having horizontal and lv reports lv1.
    missingId: {
      id = R.id.horizontal;
      LinearLayout horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.lv;
      NoScrollListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.lv1;
      NoScrollListView lv1 = ViewBindings.findChildViewById(rootView, id);
      if (lv1 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.vertical;
      ScrollView vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // Reached once every view is found; the root must be a LinearLayout for the cast to succeed.
      return new ActivityCastScreenBinding((LinearLayout) rootView, horizontal, lv, lv1, tvClose,
          vertical);
    }
    // Converts the id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
