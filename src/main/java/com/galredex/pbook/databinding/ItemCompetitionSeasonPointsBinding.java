/*
 * Wraps an inflated item_competition_season_points tree and keeps its LinearLayout root and four
 * child views in final fields, so callers skip repeated lookups. inflate builds the tree from the
 * layout and hands it to bind. bind can also wrap a tree built elsewhere, and it throws rather
 * than return a binding with any null field.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.item_competition_season_points.
 */
public final class ItemCompetitionSeasonPointsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View barView;

  @NonNull
  public final View colorView;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView questionText;

  public ItemCompetitionSeasonPointsBinding(@NonNull LinearLayout rootView, @NonNull View barView,
      @NonNull View colorView, @NonNull TextView pointsText, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.barView = barView;
    this.colorView = colorView;
    this.pointsText = pointsText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionSeasonPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionSeasonPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent without
    // adding it to parent. The addView below does the attaching when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_competition_season_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionSeasonPointsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break out of this labeled block therefore leaves id
    // holding the first view that was not found, and the throw below reports it.
    missingId: {
      id = R.id.bar_view;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.points_text;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemCompetitionSeasonPointsBinding((LinearLayout) rootView, barView, colorView,
          pointsText, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
