/*
 * Binds the fragment_grammar_exercise layout: a LinearLayout root with a plain grammar_points
 * view, a RecyclerView and three TextViews. Both inflate overloads end in bind, which finds each
 * child by ID in a fixed order. A missing child raises NullPointerException naming the first one
 * absent, so callers never receive a partly filled binding.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_grammar_exercise.
 */
public final class FragmentGrammarExerciseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Kept as a plain View, so bind does not check its concrete class.
   */
  @NonNull
  public final View grammarPoints;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGrammarPoints;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  public FragmentGrammarExerciseBinding(@NonNull LinearLayout rootView, @NonNull View grammarPoints,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGrammarPoints,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.grammarPoints = grammarPoints;
    this.recyclerView = recyclerView;
    this.tvGrammarPoints = tvGrammarPoints;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrammarExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrammarExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_grammar_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrammarExerciseBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor call and id holds that view's ID. For
    // example, id is R.id.tv_title when grammar_points, recycler_view and tv_grammar_points were
    // found but tv_title was not.
    missingId: {
      id = R.id.grammar_points;
      View grammarPoints = ViewBindings.findChildViewById(rootView, id);
      if (grammarPoints == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_grammar_points;
      TextView tvGrammarPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammarPoints == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout.
      return new FragmentGrammarExerciseBinding((LinearLayout) rootView, grammarPoints,
          recyclerView, tvGrammarPoints, tvTitle, tvTitle2);
    }
    // Turns the integer ID into its resource name so the message identifies which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
