/*
 * Binds the layout_thesaurus_progress view tree. The inflate methods create the tree and pass its
 * root to bind, which resolves nine required children by ID. It stores them, together with the
 * ConstraintLayout root, in final fields. Lookups run one after another inside a labeled block; a
 * null result breaks out to code that converts the last tried ID to its resource name and throws
 * NullPointerException. A binding therefore exists only when all nine children were found.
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
 * Binding for R.layout.layout_thesaurus_progress.
 */
public final class LayoutThesaurusProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * Declared as the project's CircleSeekBar, so the view with ID progress_view must be that type
   * or a subclass.
   */
  @NonNull
  public final CircleSeekBar progressView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvFamiliarNum;

  @NonNull
  public final TextView tvLexiconName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUnfamiliarNum;

  @NonNull
  public final TextView tvUnlearnNum;

  @NonNull
  public final TextView tvWordNum;

  public LayoutThesaurusProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDetail, @NonNull CircleSeekBar progressView, @NonNull TextView tvExit,
      @NonNull TextView tvFamiliarNum, @NonNull TextView tvLexiconName,
      @NonNull TextView tvProgress, @NonNull TextView tvUnfamiliarNum,
      @NonNull TextView tvUnlearnNum, @NonNull TextView tvWordNum) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.progressView = progressView;
    this.tvExit = tvExit;
    this.tvFamiliarNum = tvFamiliarNum;
    this.tvLexiconName = tvLexiconName;
    this.tvProgress = tvProgress;
    this.tvUnfamiliarNum = tvUnfamiliarNum;
    this.tvUnlearnNum = tvUnlearnNum;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThesaurusProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThesaurusProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps a single attach path. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_thesaurus_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThesaurusProgressBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup failure jumps past the return at the end of this block, so reaching the code
    // after it always means a required view was missing.
    missingId: {
      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // findChildViewById returns a generic type, so a view of the wrong class under this ID
      // surfaces as ClassCastException on this assignment, not as the missing-view exception.
      CircleSeekBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_familiar_num;
      TextView tvFamiliarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFamiliarNum == null) {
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

      id = R.id.tv_unfamiliar_num;
      TextView tvUnfamiliarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfamiliarNum == null) {
        break missingId;
      }

      id = R.id.tv_unlearn_num;
      TextView tvUnlearnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlearnNum == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      // Seven of these arguments are TextViews, so a swapped position would still compile; the
      // order must match the constructor's parameters exactly.
      return new LayoutThesaurusProgressBinding((ConstraintLayout) rootView, llDetail, progressView,
          tvExit, tvFamiliarNum, tvLexiconName, tvProgress, tvUnfamiliarNum, tvUnlearnNum,
          tvWordNum);
    }
    // Only the first missing ID in lookup order is reported; children after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
