/*
 * Binds the activity_custom_song_list_manage layout to typed fields for a LinearLayout root. The
 * root holds a RecyclerView, two TextViews, an ImageView, two LinearLayouts, a RelativeLayout and
 * a plain View. inflate builds the tree and passes its root to bind. bind requires all eight
 * children to be present, then calls the constructor with them and the root. A single missing
 * child makes bind throw instead of returning a binding.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityCustomSongListManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns; the non-null guarantee comes from bind checking each lookup first.
   */
  public ActivityCustomSongListManageBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull RelativeLayout desktopTaskbar, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llLeft, @NonNull RecyclerView rv,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.desktopTaskbar = desktopTaskbar;
    this.ivLeft = ivLeft;
    this.llDelete = llDelete;
    this.llLeft = llLeft;
    this.rv = rv;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, which is the view to add to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityCustomSongListManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSongListManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent, so bind receives
    // the view it expects.
    View root = inflater.inflate(R.layout.activity_custom_song_list_manage, parent, false);
    if (attachToParent) {
      // Attached manually after inflation; a true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSongListManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    // Lookups run from bar to tv_title and the first null breaks out. With iv_left and rv both
    // absent, the message names only iv_left.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.rv;
      // The lookup result is cast to RecyclerView on assignment, so a view of another class with
      // this id throws ClassCastException.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCustomSongListManageBinding((LinearLayout) rootView, bar, desktopTaskbar,
          ivLeft, llDelete, llLeft, rv, tvRight, tvTitle);
    }
    // Runs only after a break and puts the missing id into the message in resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
