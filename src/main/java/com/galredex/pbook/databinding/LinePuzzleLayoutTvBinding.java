/*
 * Binds the alternate line-puzzle layout, which carries the same six ImageView ids, line_v1
 * through line_v6, under a LinearLayout root. inflate produces the view tree from this layout's
 * own resource and passes its root to bind. bind searches for each child in order and throws on
 * the first one it cannot find, so a binding exists only when all six views are present.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LinePuzzleLayoutTvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView lineV1;

  @NonNull
  public final ImageView lineV2;

  @NonNull
  public final ImageView lineV3;

  @NonNull
  public final ImageView lineV4;

  @NonNull
  public final ImageView lineV5;

  @NonNull
  public final ImageView lineV6;

  /**
   * Stores views that bind has already found; direct construction performs no checks, so the
   * arguments must come from the same inflated layout.
   */
  public LinePuzzleLayoutTvBinding(@NonNull LinearLayout rootView, @NonNull ImageView lineV1,
      @NonNull ImageView lineV2, @NonNull ImageView lineV3, @NonNull ImageView lineV4,
      @NonNull ImageView lineV5, @NonNull ImageView lineV6) {
    this.rootView = rootView;
    this.lineV1 = lineV1;
    this.lineV2 = lineV2;
    this.lineV3 = lineV3;
    this.lineV4 = lineV4;
    this.lineV5 = lineV5;
    this.lineV6 = lineV6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinePuzzleLayoutTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinePuzzleLayoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the other line-puzzle binding; the parent provides
    // layout parameters and is attached to separately below, which requires it to be non-null.
    View root = inflater.inflate(R.layout.line_puzzle_layout_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinePuzzleLayoutTvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    ImageView lineV1;
    ImageView lineV2;
    ImageView lineV3;
    ImageView lineV4;
    ImageView lineV5;
    ImageView lineV6;
    int id;
    // The lookups run in order from line_v1 to line_v6; if, say, line_v2 is absent, control leaves
    // the block with id equal to R.id.line_v2, and the four later ids are not searched.
    missingId: {
      id = R.id.line_v1;
      lineV1 = ViewBindings.findChildViewById(rootView, id);
      if (lineV1 == null) {
        break missingId;
      }

      id = R.id.line_v2;
      lineV2 = ViewBindings.findChildViewById(rootView, id);
      if (lineV2 == null) {
        break missingId;
      }

      id = R.id.line_v3;
      lineV3 = ViewBindings.findChildViewById(rootView, id);
      if (lineV3 == null) {
        break missingId;
      }

      id = R.id.line_v4;
      lineV4 = ViewBindings.findChildViewById(rootView, id);
      if (lineV4 == null) {
        break missingId;
      }

      id = R.id.line_v5;
      lineV5 = ViewBindings.findChildViewById(rootView, id);
      if (lineV5 == null) {
        break missingId;
      }

      id = R.id.line_v6;
      lineV6 = ViewBindings.findChildViewById(rootView, id);
      if (lineV6 == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LinePuzzleLayoutTvBinding((LinearLayout) rootView, lineV1, lineV2, lineV3, lineV4,
          lineV5, lineV6);
    }
    // The resource name rather than the raw integer goes into the message, so the failing view is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
