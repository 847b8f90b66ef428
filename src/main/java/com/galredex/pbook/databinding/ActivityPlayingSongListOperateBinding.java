/*
 * Binds the activity_playing_song_list_operate layout to final fields: two text buttons, a back
 * image, a count text, a list and a status bar view. inflate builds the tree and hands it to bind.
 * bind finds six children by id in a fixed order and builds the binding only when all of them
 * exist. A missing id makes bind throw a NullPointerException whose message carries that id's
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_playing_song_list_operate.
 */
public final class ActivityPlayingSongListOperateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from add_button as a TextView; the lookup fails with ClassCastException if that view
   * is of another class.
   */
  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final View statusBar;

  /**
   * Parameters follow the field order, and bind passes its lookups in that same order.
   */
  public ActivityPlayingSongListOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull ImageView backButton, @NonNull TextView countText,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectAllButton,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.selectAllButton = selectAllButton;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayingSongListOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayingSongListOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than the parent; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_playing_song_list_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayingSongListOperateBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups follow; on a null result the code breaks to the error path with id still set to
    // that lookup.
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      TextView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; by this point every child
      // lookup has succeeded.
      return new ActivityPlayingSongListOperateBinding((ConstraintLayout) rootView, addButton,
          backButton, countText, recyclerView, selectAllButton, statusBar);
    }
    // If count_text and status_bar are both missing, the count_text check comes first, so its name
    // is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
