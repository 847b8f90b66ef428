/*
 * Binds the clock layout, a FrameLayout root with seven required children: two TextViews, two
 * ImageViews and three views held as plain View. bind looks each one up in a fixed order and
 * builds the holder only when all are present; on the first miss it throws with that id's resource
 * name. inflate creates the tree and delegates to bind. Callers read the public fields and get the
 * FrameLayout from getRoot.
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

public final class ClockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * clockCenter, clockFace and clockTarget are held as plain View, so any subclass API on them
   * needs a cast by the caller.
   */
  @NonNull
  public final View clockCenter;

  @NonNull
  public final TextView clockDigitalDate;

  @NonNull
  public final TextView clockDigitalTime;

  @NonNull
  public final View clockFace;

  @NonNull
  public final ImageView clockFaceHour;

  @NonNull
  public final ImageView clockFaceMinute;

  @NonNull
  public final View clockTarget;

  public ClockBinding(@NonNull FrameLayout rootView, @NonNull View clockCenter,
      @NonNull TextView clockDigitalDate, @NonNull TextView clockDigitalTime,
      @NonNull View clockFace, @NonNull ImageView clockFaceHour,
      @NonNull ImageView clockFaceMinute, @NonNull View clockTarget) {
    this.rootView = rootView;
    this.clockCenter = clockCenter;
    this.clockDigitalDate = clockDigitalDate;
    this.clockDigitalTime = clockDigitalTime;
    this.clockFace = clockFace;
    this.clockFaceHour = clockFaceHour;
    this.clockFaceMinute = clockFaceMinute;
    this.clockTarget = clockTarget;
  }

  @NonNull
  public static ClockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A miss jumps past the return to the throw, with id still holding the failed lookup. For
    // example, if clock_face_hour and clock_target are both absent, the message names
    // clock_face_hour because it is checked first.
    missingId: {
      id = R.id.clock_center;
      View clockCenter = ViewBindings.findChildViewById(rootView, id);
      if (clockCenter == null) {
        break missingId;
      }

      id = R.id.clock_digital_date;
      TextView clockDigitalDate = ViewBindings.findChildViewById(rootView, id);
      if (clockDigitalDate == null) {
        break missingId;
      }

      id = R.id.clock_digital_time;
      TextView clockDigitalTime = ViewBindings.findChildViewById(rootView, id);
      if (clockDigitalTime == null) {
        break missingId;
      }

      id = R.id.clock_face;
      View clockFace = ViewBindings.findChildViewById(rootView, id);
      if (clockFace == null) {
        break missingId;
      }

      id = R.id.clock_face_hour;
      ImageView clockFaceHour = ViewBindings.findChildViewById(rootView, id);
      if (clockFaceHour == null) {
        break missingId;
      }

      id = R.id.clock_face_minute;
      ImageView clockFaceMinute = ViewBindings.findChildViewById(rootView, id);
      if (clockFaceMinute == null) {
        break missingId;
      }

      id = R.id.clock_target;
      View clockTarget = ViewBindings.findChildViewById(rootView, id);
      if (clockTarget == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException after every lookup has passed.
      return new ClockBinding((FrameLayout) rootView, clockCenter, clockDigitalDate,
          clockDigitalTime, clockFace, clockFaceHour, clockFaceMinute, clockTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent without attaching gives the root layout parameters from that parent,
    // while the inflater still returns the inflated root, which is what bind must receive.
    View root = inflater.inflate(R.layout.clock, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
