/*
 * Binds the clock_new layout, a FrameLayout root with three required children: clock_digital_time,
 * clock_face and clock_face_hour. These ids are also looked up by ClockBinding. inflate creates
 * the tree and passes the root to bind, which builds the holder only if all three children are
 * found.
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

public final class ClockNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView clockDigitalTime;

  @NonNull
  public final View clockFace;

  @NonNull
  public final ImageView clockFaceHour;

  public ClockNewBinding(@NonNull FrameLayout rootView, @NonNull TextView clockDigitalTime,
      @NonNull View clockFace, @NonNull ImageView clockFaceHour) {
    this.rootView = rootView;
    this.clockDigitalTime = clockDigitalTime;
    this.clockFace = clockFace;
    this.clockFaceHour = clockFaceHour;
  }

  @NonNull
  public static ClockNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A miss jumps past the return to the throw, with id still holding the failed lookup. For
    // example, if only clock_face_hour is missing, the first two lookups succeed and the message
    // names clock_face_hour.
    missingId: {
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

      // The cast assumes a FrameLayout root; any other root type throws a ClassCastException here.
      return new ClockNewBinding((FrameLayout) rootView, clockDigitalTime, clockFace,
          clockFaceHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout parameters from it, while
    // bind still gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.clock_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
