/*
 * Binds the broadcast task layout: a LinearLayout root holding a live indicator row, a task
 * ConstraintLayout, a status image, a status row, a Lottie animation and four TextViews. inflate
 * builds the root, can attach it to a parent, and then passes it to bind. bind looks up each child
 * by id in a fixed order and returns a binding only after all eight are found; the first missing
 * id stops the search and is reported by resource name in a NullPointerException. The root is held
 * twice, as rootView and rootContainer.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galredex.pbook.R;

public final class LayoutBroadcastTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout broadcastLiveIng;

  @NonNull
  public final ConstraintLayout taskLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout broadcastStatusLayout;

  /**
   * Found under R.id.lottie; bind does not start or configure the animation.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView broadcastInfoText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView taskNameText;

  @NonNull
  public final TextView timeText;

  public LayoutBroadcastTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout broadcastLiveIng, @NonNull ConstraintLayout taskLayout,
      @NonNull LinearLayout rootContainer, @NonNull ImageView statusImage,
      @NonNull LinearLayout broadcastStatusLayout, @NonNull LottieAnimationView lottieView,
      @NonNull TextView broadcastInfoText, @NonNull TextView dateText,
      @NonNull TextView taskNameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.broadcastLiveIng = broadcastLiveIng;
    this.taskLayout = taskLayout;
    this.rootContainer = rootContainer;
    this.statusImage = statusImage;
    this.broadcastStatusLayout = broadcastStatusLayout;
    this.lottieView = lottieView;
    this.broadcastInfoText = broadcastInfoText;
    this.dateText = dateText;
    this.taskNameText = taskNameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBroadcastTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBroadcastTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is attached below, before bind runs, so
    // when attachToParent is true the binding wraps a view already in the parent.
    View root = inflater.inflate(R.layout.layout_broadcast_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBroadcastTaskBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: ids are checked as listed, so if both iv_status and
    // tv_time are missing, only iv_status is named.
    missingId: {
      id = R.id.broadcast_live_ing;
      LinearLayout broadcastLiveIng = ViewBindings.findChildViewById(rootView, id);
      if (broadcastLiveIng == null) {
        break missingId;
      }

      id = R.id.cl_task;
      ConstraintLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after broadcast_live_ing and cl_task are found.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.iv_status;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.ll_broadcast_status;
      LinearLayout broadcastStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastStatusLayout == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_broadcast_info;
      TextView broadcastInfoText = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfoText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView taskNameText = ViewBindings.findChildViewById(rootView, id);
      if (taskNameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as rootContainer, in constructor parameter order.
      return new LayoutBroadcastTaskBinding((LinearLayout) rootView, broadcastLiveIng, taskLayout,
          rootContainer, statusImage, broadcastStatusLayout, lottieView, broadcastInfoText,
          dateText, taskNameText, timeText);
    }
    // getResourceName maps the id left by the failing step to a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
