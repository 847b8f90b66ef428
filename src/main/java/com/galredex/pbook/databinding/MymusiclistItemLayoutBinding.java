/*
 * Binds the mymusiclist_item_layout layout, a LinearLayout root with eight named views found
 * beneath it: two LinearLayouts, a plain View, two ImageViews and three TextViews. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves each view by ID in
 * declaration order and throws a NullPointerException naming the first ID that is absent. All
 * fields are final and set once by the constructor, so a binding keeps the same view objects for
 * as long as it lives.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class MymusiclistItemLayoutBinding implements ViewBinding {
  /**
   * The root view itself, which getRoot also returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contextLayout;

  /**
   * Found under R.id.linelay and typed as a plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View lineView;

  /**
   * Found under R.id.mml_status.
   */
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView singerImage;

  @NonNull
  public final TextView singerTitle;

  @NonNull
  public final TextView songCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  public MymusiclistItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contextLayout, @NonNull View lineView, @NonNull ImageView statusImage,
      @NonNull ImageView singerImage, @NonNull TextView singerTitle, @NonNull TextView songCount,
      @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.contextLayout = contextLayout;
    this.lineView = lineView;
    this.statusImage = statusImage;
    this.singerImage = singerImage;
    this.singerTitle = singerTitle;
    this.songCount = songCount;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view comes back detached and without layout parameters
   * from a parent.
   */
  @NonNull
  public static MymusiclistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to shape layout parameters during inflation. Attaching happens through
   * the explicit addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static MymusiclistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mymusiclist_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MymusiclistItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ID is assigned before each search, so breaking out of this block leaves id at the view
    // that was not found. The lookups below it are skipped.
    missingId: {
      id = R.id.contextlay;
      LinearLayout contextLayout = ViewBindings.findChildViewById(rootView, id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.linelay;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mml_status;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.singimg;
      ImageView singerImage = ViewBindings.findChildViewById(rootView, id);
      if (singerImage == null) {
        break missingId;
      }

      id = R.id.singtitle;
      TextView singerTitle = ViewBindings.findChildViewById(rootView, id);
      if (singerTitle == null) {
        break missingId;
      }

      id = R.id.songnum;
      TextView songCount = ViewBindings.findChildViewById(rootView, id);
      if (songCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlelay;
      // findChildViewById takes its return type from the assignment, so a view with this ID that
      // is not a LinearLayout fails here with ClassCastException rather than a null result.
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MymusiclistItemLayoutBinding((LinearLayout) rootView, contextLayout, lineView,
          statusImage, singerImage, singerTitle, songCount, title, titleLayout);
    }
    // For example, with contextlay and linelay present but mml_status absent, id holds
    // R.id.mml_status, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
