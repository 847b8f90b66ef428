/*
 * Binds the activity_my_competition layout to typed view fields. inflate expands the layout,
 * optionally adds it to a parent, and then passes the root to bind. bind looks up six views by id
 * and either builds the binding or throws, naming the first id it could not find. A binding made
 * by bind therefore holds a non-null view for each of those ids, all descendants of one
 * ConstraintLayout root, which getRoot returns.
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
import com.galredex.pbook.customer.SwitchButton;

public final class ActivityMyCompetitionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvMyCompetition;

  @NonNull
  public final TextView tvShow;

  /**
   * Only stores the references and checks nothing; bind is the route that finds every view under
   * one root.
   */
  public ActivityMyCompetitionBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SwitchButton switchButton, @NonNull TextView tvMyCompetition,
      @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
    this.tvMyCompetition = tvMyCompetition;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so passing attachToParent as true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_my_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCompetitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The field recyclerView comes from R.id.rv and switchButton comes from R.id.sb, so renaming
      // either id in the layout must be matched here.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_my_competition;
      TextView tvMyCompetition = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCompetition == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type throws
      // ClassCastException here even when every child id was found.
      return new ActivityMyCompetitionBinding((ConstraintLayout) rootView, bar, ivBack, recyclerView,
          switchButton, tvMyCompetition, tvShow);
    }
    // Only the first missing id in lookup order is reported, as a name such as
    // "com.galredex.pbook:id/sb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
