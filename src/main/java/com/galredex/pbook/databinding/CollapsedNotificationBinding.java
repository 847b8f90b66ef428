/*
 * Binds a collapsed_notification layout: a LinearLayout root holding two image buttons, a title
 * text and a thumbnail. inflate builds the tree without attaching it, adds it to the parent only
 * on request, and hands the root to bind. bind resolves the four children by id and either
 * constructs the binding or throws for the first id it cannot find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class CollapsedNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ImageView thumbnail;

  public CollapsedNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnPlayPause,
      @NonNull TextView programTitle, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPlayPause = btnPlayPause;
    this.programTitle = programTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; false keeps the inflater from attaching,
    // and the optional addView below does it instead.
    View root = inflater.inflate(R.layout.collapsed_notification, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsedNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_close, btn_play_pause, program_title, then thumbnail, and that order decides
    // which id the error names when several are missing.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only when all four children exist. A root of another
      // class throws ClassCastException here.
      return new CollapsedNotificationBinding((LinearLayout) rootView, btnClose, btnPlayPause,
          programTitle, thumbnail);
    }
    // The numeric id is turned into its resource name, so the NullPointerException message
    // identifies the missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
