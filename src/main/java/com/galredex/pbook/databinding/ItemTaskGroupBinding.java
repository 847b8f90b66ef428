/*
 * Wraps the item_task_group layout, whose ConstraintLayout root holds a header background view, a
 * group name, arrow, edit and delete icons, and a NoScrollListView. Callers either inflate, which
 * inflates and then binds, or call bind on an existing tree; each route reaches the constructor
 * only after every view is found. The root appears twice, as root and as contentRoot, both taken
 * from the same rootView. bind checks the children in a fixed order and reports the first one that
 * is missing.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.NoScrollListView;

public final class ItemTaskGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final View vHeaderBg;

  public ItemTaskGroupBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentRoot, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull NoScrollListView listView,
      @NonNull TextView tvGroupName, @NonNull View vHeaderBg) {
    this.root = root;
    this.contentRoot = contentRoot;
    this.ivArrow = ivArrow;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.listView = listView;
    this.tvGroupName = tvGroupName;
    this.vHeaderBg = vHeaderBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so attaching goes only through addView. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves the block with id set to the view it could not find, and control falls to
    // the exception below.
    missingId: {
      // This runs before any id is assigned and involves no lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, and no missing-view message is produced.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The resource id is listview, while the field is named listView; a rename in the layout has
      // to be matched here.
      id = R.id.listview;
      NoScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.v_header_bg;
      View vHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderBg == null) {
        break missingId;
      }

      // root and contentRoot receive the same rootView object, so changes made through either one
      // show on both.
      return new ItemTaskGroupBinding((ConstraintLayout) rootView, contentRoot, ivArrow, ivDelete,
          ivEdit, listView, tvGroupName, vHeaderBg);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
