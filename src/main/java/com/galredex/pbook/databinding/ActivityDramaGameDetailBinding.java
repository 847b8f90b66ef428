/*
 * Binds the activity_drama_game_detail layout, whose views include a RecyclerView, to typed
 * fields. Callers go through inflate or bind. bind searches six IDs under the root in a set order
 * and passes them, with the cast root, to the constructor. A missing ID stops construction with a
 * NullPointerException that carries the resource name.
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
 * Binding for R.layout.activity_drama_game_detail.
 */
public final class ActivityDramaGameDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivRecord;

  /**
   * The RecyclerView is stored as found; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are final and set once here, so a binding keeps pointing at the views it was built
   * with, even if the hierarchy later changes.
   */
  public ActivityDramaGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHelp, @NonNull ImageView ivRecord,
      @NonNull RecyclerView rv, @NonNull View statusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivRecord = ivRecord;
    this.rv = rv;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it to create layout parameters for root but does
    // not attach root; attaching happens only in the addView branch.
    View root = inflater.inflate(R.layout.activity_drama_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaGameDetailBinding bind(@NonNull View rootView) {
    int id;
    // A view with the right ID but a different class makes the typed assignment throw
    // ClassCastException instead of reaching the break.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDramaGameDetailBinding((ConstraintLayout) rootView, ivBack, ivHelp,
          ivRecord, rv, statusBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
