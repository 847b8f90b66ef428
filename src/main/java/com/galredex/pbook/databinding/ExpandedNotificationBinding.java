/*
 * Gives typed access to the root and six child views of the expanded_notification layout. The
 * inflate overloads build the view tree from that layout and pass its root to bind, and a caller
 * holding an already inflated root can call bind directly. bind fetches each child by id in the
 * same order as the constructor's parameters. It constructs the instance only when every child is
 * found; otherwise it throws with the name of the first absent id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ExpandedNotificationBinding implements ViewBinding {
  /**
   * The bound tree's root, returned by getRoot. bind takes it as a plain View and casts it to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final TextView programAuthor;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ImageButton stop;

  @NonNull
  public final LinearLayout textarea;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Assigns each argument to its final field without checking it. The non-null guarantee comes
   * from the lookups in bind.
   */
  public ExpandedNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPlayPause, @NonNull TextView programAuthor,
      @NonNull TextView programTitle, @NonNull ImageButton stop, @NonNull LinearLayout textarea,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.programAuthor = programAuthor;
    this.programTitle = programTitle;
    this.stop = stop;
    this.textarea = textarea;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that inflate returns the layout's own root, which bind must
    // receive. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.expanded_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandedNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup first stores the id it is about to search for, so a break leaves id pointing
      // at the missing view. For example, a tree that holds btn_play_pause and program_author but
      // lacks program_title fails with program_title in the message.
      id = R.id.btn_play_pause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.program_author;
      TextView programAuthor = ViewBindings.findChildViewById(rootView, id);
      if (programAuthor == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageButton stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.textarea;
      LinearLayout textarea = ViewBindings.findChildViewById(rootView, id);
      if (textarea == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means a tree whose top view is another class throws
      // ClassCastException rather than the missing-view exception.
      return new ExpandedNotificationBinding((RelativeLayout) rootView, btnPlayPause, programAuthor,
          programTitle, stop, textarea, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
