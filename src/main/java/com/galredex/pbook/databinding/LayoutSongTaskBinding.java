/*
 * Inflates or wraps the song task layout and holds typed references to its task container, icon,
 * status image and three text views, so callers avoid repeated view lookups. Both inflate
 * overloads funnel into bind, which resolves each required child by id and fails fast on the first
 * one that is absent. The resulting object only keeps these references and never changes them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutSongTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout taskLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final TextView taskName;

  /**
   * Both root and frame receive the same FrameLayout from bind, so either field reaches the
   * outermost view.
   */
  public LayoutSongTaskBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout taskLayout,
      @NonNull FrameLayout frame, @NonNull ImageView icon, @NonNull ImageView status,
      @NonNull TextView skipText, @NonNull TextView taskDesc, @NonNull TextView taskName) {
    this.root = root;
    this.taskLayout = taskLayout;
    this.frame = frame;
    this.icon = icon;
    this.status = status;
    this.skipText = skipText;
    this.taskDesc = taskDesc;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSongTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach disabled, so the root gets layout parameters
   * suited to that parent. The root is then added by hand only when attachToParent is true, which
   * means parent must be non-null in that case.
   */
  @NonNull
  public static LayoutSongTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_song_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSongTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this labeled block leaves id
    // naming the first missing view. For example, if iv_status is absent, id is R.id.iv_status and
    // the message reports that resource name.
    missingId: {
      id = R.id.cl_task;
      ConstraintLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the layout's root is
      // not a FrameLayout.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.iv01;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      return new LayoutSongTaskBinding((FrameLayout) rootView, taskLayout, frame, icon, status,
          skipText, taskDesc, taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
