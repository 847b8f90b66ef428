/*
 * Holds typed references to the ConstraintLayout root and eight children of the
 * flower_grow_up_progress_bar layout: two TextViews, two ImageViews, two SeekBars and two views
 * kept as plain View. The inflate overloads create the tree and pass its root to bind. bind looks
 * up every child by id in constructor order and returns a new instance only after all eight are
 * found. Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class FlowerGrowUpProgressBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fertilizerProgress;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  /**
   * Typed only as View, so bind accepts any view class under this id without a cast failure.
   * Callers must cast to use anything beyond View methods.
   */
  @NonNull
  public final View pb1;

  @NonNull
  public final View pb2;

  /**
   * The found view is cast on assignment in bind, so a view under progress1 or progress2 that is
   * not assignable to SeekBar fails with ClassCastException.
   */
  @NonNull
  public final SeekBar progress1;

  @NonNull
  public final SeekBar progress2;

  @NonNull
  public final TextView wateringProgress;

  public FlowerGrowUpProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fertilizerProgress, @NonNull ImageView iv01, @NonNull ImageView iv02,
      @NonNull View pb1, @NonNull View pb2, @NonNull SeekBar progress1,
      @NonNull SeekBar progress2, @NonNull TextView wateringProgress) {
    this.rootView = rootView;
    this.fertilizerProgress = fertilizerProgress;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.wateringProgress = wateringProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerGrowUpProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerGrowUpProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns this layout's root for bind. The separate addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.flower_grow_up_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerGrowUpProgressBarBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // id is written before each lookup, which leaves the failing id in place after a break. For
      // example, if iv01 and iv02 exist but pb1 does not, the message names pb1.
      id = R.id.fertilizer_progress;
      TextView fertilizerProgress = ViewBindings.findChildViewById(rootView, id);
      if (fertilizerProgress == null) {
        break missingId;
      }

      id = R.id.iv01;
      ImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv02;
      ImageView iv02 = ViewBindings.findChildViewById(rootView, id);
      if (iv02 == null) {
        break missingId;
      }

      id = R.id.pb1;
      View pb1 = ViewBindings.findChildViewById(rootView, id);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.pb2;
      View pb2 = ViewBindings.findChildViewById(rootView, id);
      if (pb2 == null) {
        break missingId;
      }

      id = R.id.progress1;
      SeekBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      SeekBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.watering_progress;
      TextView wateringProgress = ViewBindings.findChildViewById(rootView, id);
      if (wateringProgress == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a ConstraintLayout.
      return new FlowerGrowUpProgressBarBinding((ConstraintLayout) rootView, fertilizerProgress,
          iv01, iv02, pb1, pb2, progress1, progress2, wateringProgress);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
