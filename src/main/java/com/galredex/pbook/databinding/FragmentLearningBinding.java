/*
 * Binds the fragment_learning layout: a LinearLayout root with content and empty LinearLayouts,
 * two included card layouts and two TextViews. Plain children are stored directly. Each included
 * card is looked up as a View and wrapped in its own binding class, so callers reach the card's
 * inner views through lexiconCard and planCard. inflate and bind share one path: bind resolves
 * every child in a fixed order and throws on the first absent ID.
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
 * Binding for R.layout.fragment_learning.
 */
public final class FragmentLearningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Holds the nested binding for the included lexicon card rather than the card's root view.
   */
  @NonNull
  public final LayoutLexiconCardBinding lexiconCard;

  @NonNull
  public final LayoutPlanCardBinding planCard;

  @NonNull
  public final TextView tvGoComplete;

  @NonNull
  public final TextView tvWordDictation;

  public FragmentLearningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LayoutLexiconCardBinding lexiconCard, @NonNull LayoutPlanCardBinding planCard,
      @NonNull TextView tvGoComplete, @NonNull TextView tvWordDictation) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.lexiconCard = lexiconCard;
    this.planCard = planCard;
    this.tvGoComplete = tvGoComplete;
    this.tvWordDictation = tvWordDictation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets the code below attach, so bind always starts from the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.lexicon_card;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding created next.
      View lexiconCard = ViewBindings.findChildViewById(rootView, id);
      if (lexiconCard == null) {
        break missingId;
      }
      // Wrapping happens right after the presence check and before plan_card is searched. The
      // constructor receives the resulting binding, not the raw view.
      LayoutLexiconCardBinding binding_lexiconCard = LayoutLexiconCardBinding.bind(lexiconCard);

      id = R.id.plan_card;
      View planCard = ViewBindings.findChildViewById(rootView, id);
      if (planCard == null) {
        break missingId;
      }
      // Same pattern as the lexicon card: the found view is passed to LayoutPlanCardBinding.bind
      // and the returned binding is kept.
      LayoutPlanCardBinding binding_planCard = LayoutPlanCardBinding.bind(planCard);

      id = R.id.tv_go_complete;
      TextView tvGoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvGoComplete == null) {
        break missingId;
      }

      id = R.id.tv_word_dictation;
      TextView tvWordDictation = ViewBindings.findChildViewById(rootView, id);
      if (tvWordDictation == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded, and the cast requires a LinearLayout root.
      return new FragmentLearningBinding((LinearLayout) rootView, contentLayout, emptyLayout,
          binding_lexiconCard, binding_planCard, tvGoComplete, tvWordDictation);
    }
    // id still holds the first ID that failed. For example, it is R.id.plan_card when the content,
    // empty and lexicon views exist but the plan card does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
