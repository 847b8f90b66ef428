/*
 * Wraps the dialog_song_task_list layout: a LinearLayout root with an ImageView, a RecyclerView
 * and a TextView under it. Callers either inflate a fresh tree or bind one they already hold; both
 * paths check all three children and yield a binding whose fields are set once and never
 * reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class DialogSongTaskListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView playStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView playCount;

  /**
   * The constructor takes its arguments as given; bind is the path that ensures none of them is
   * null.
   */
  public DialogSongTaskListBinding(@NonNull LinearLayout root, @NonNull ImageView playStatus,
      @NonNull RecyclerView recyclerView, @NonNull TextView playCount) {
    this.root = root;
    this.playStatus = playStatus;
    this.recyclerView = recyclerView;
    this.playCount = playCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSongTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSongTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent inform the layout parameters, while
    // the addView below decides whether the view actually joins it.
    View root = inflater.inflate(R.layout.dialog_song_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongTaskListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon, list, counter; the first one that returns null ends the block, and its
      // ID is the one reported.
      id = R.id.iv_play_status;
      ImageView playStatus = ViewBindings.findChildViewById(rootView, id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      return new DialogSongTaskListBinding((LinearLayout) rootView, playStatus, recyclerView,
          playCount);
    }
    // Reached only through a break, when id holds the missing view's ID; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
