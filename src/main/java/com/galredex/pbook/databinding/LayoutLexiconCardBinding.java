/*
 * Binds the layout_lexicon_card tree: a ConstraintLayout root with a LinearLayout, a CircleSeekBar
 * from the app's customer package and seven TextViews. bind looks up the nine children in field
 * order and builds the instance only when all were found. The inflate overloads inflate the layout
 * and pass its root to bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.CircleSeekBar;

/**
 * Binding for R.layout.layout_lexicon_card.
 */
public final class LayoutLexiconCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * Typed as the app's CircleSeekBar rather than a platform widget, so bind's lookup of
   * progress_view is checked against that class.
   */
  @NonNull
  public final CircleSeekBar progressView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvFamiliar;

  @NonNull
  public final TextView tvLexiconName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUnfamiliar;

  @NonNull
  public final TextView tvUnlearn;

  @NonNull
  public final TextView tvWordTotal;

  public LayoutLexiconCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDetail, @NonNull CircleSeekBar progressView, @NonNull TextView tvExit,
      @NonNull TextView tvFamiliar, @NonNull TextView tvLexiconName, @NonNull TextView tvProgress,
      @NonNull TextView tvUnfamiliar, @NonNull TextView tvUnlearn, @NonNull TextView tvWordTotal) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.progressView = progressView;
    this.tvExit = tvExit;
    this.tvFamiliar = tvFamiliar;
    this.tvLexiconName = tvLexiconName;
    this.tvProgress = tvProgress;
    this.tvUnfamiliar = tvUnfamiliar;
    this.tvUnlearn = tvUnlearn;
    this.tvWordTotal = tvWordTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLexiconCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLexiconCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns this layout's root and not parent. When
    // attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_lexicon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLexiconCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      // findChildViewById returns its result as the assigned type, so a view with id progress_view
      // that is not a CircleSeekBar throws ClassCastException on this line instead of taking the
      // missing-view path.
      id = R.id.progress_view;
      CircleSeekBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_familiar;
      TextView tvFamiliar = ViewBindings.findChildViewById(rootView, id);
      if (tvFamiliar == null) {
        break missingId;
      }

      id = R.id.tv_lexicon_name;
      TextView tvLexiconName = ViewBindings.findChildViewById(rootView, id);
      if (tvLexiconName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_unfamiliar;
      TextView tvUnfamiliar = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfamiliar == null) {
        break missingId;
      }

      id = R.id.tv_unlearn;
      TextView tvUnlearn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlearn == null) {
        break missingId;
      }

      id = R.id.tv_word_total;
      TextView tvWordTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTotal == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for any root that is not a ConstraintLayout.
      return new LayoutLexiconCardBinding((ConstraintLayout) rootView, llDetail, progressView,
          tvExit, tvFamiliar, tvLexiconName, tvProgress, tvUnfamiliar, tvUnlearn, tvWordTotal);
    }
    // Example: with ll_detail and progress_view present but tv_exit absent, id is R.id.tv_exit at
    // the break, and the message ends with id/tv_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
