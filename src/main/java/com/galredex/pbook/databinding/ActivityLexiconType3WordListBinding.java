/*
 * Gives typed access to the views of the activity_lexicon_type3_word_list layout: seventeen
 * children of a ConstraintLayout root. They are two nested ConstraintLayouts, six ImageViews,
 * eight TextViews and a ViewPager2. inflate creates the view tree, and bind resolves every child
 * by id in alphabetical id order, so a binding is returned only when all seventeen are present.
 * Otherwise the first absent id, in that order, is named in a NullPointerException. The binding
 * holds no state beyond its final fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_lexicon_type3_word_list.
 */
public final class ActivityLexiconType3WordListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clList and clWord are both ConstraintLayouts nested in the root, each found by its own id and
   * distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clWord;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivNext and ivPrevious are separate views from ivNextWordsList and ivPreviousWordsList; each of
   * the four has its own id and lookup.
   */
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNextWordsList;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivPreviousWordsList;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final TextView tvDeleteWord;

  @NonNull
  public final TextView tvDeleteWordConfirm;

  @NonNull
  public final TextView tvPagerNum;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTodayWord;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWord2;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Seventeen views follow rootView by position; with six ImageViews and eight TextViews, a
   * swapped argument would compile and quietly bind the wrong widget.
   */
  public ActivityLexiconType3WordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clWord,
      @NonNull ImageView ivClose, @NonNull ImageView ivNext, @NonNull ImageView ivNextWordsList,
      @NonNull ImageView ivPrevious, @NonNull ImageView ivPreviousWordsList,
      @NonNull ImageView ivSound, @NonNull TextView tvDeleteWord,
      @NonNull TextView tvDeleteWordConfirm, @NonNull TextView tvPagerNum, @NonNull TextView tvSkip,
      @NonNull TextView tvStart, @NonNull TextView tvTodayWord, @NonNull TextView tvWord,
      @NonNull TextView tvWord2, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.clList = clList;
    this.clWord = clWord;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivNextWordsList = ivNextWordsList;
    this.ivPrevious = ivPrevious;
    this.ivPreviousWordsList = ivPreviousWordsList;
    this.ivSound = ivSound;
    this.tvDeleteWord = tvDeleteWord;
    this.tvDeleteWordConfirm = tvDeleteWordConfirm;
    this.tvPagerNum = tvPagerNum;
    this.tvSkip = tvSkip;
    this.tvStart = tvStart;
    this.tvTodayWord = tvTodayWord;
    this.tvWord = tvWord;
    this.tvWord2 = tvWord2;
    this.vp = vp;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout for the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLexiconType3WordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLexiconType3WordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies layout parameters. addView below attaches
    // the root when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lexicon_type3_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLexiconType3WordListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, once a lookup breaks out, it holds the id to report.
    int id;
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_word;
      ConstraintLayout clWord = ViewBindings.findChildViewById(rootView, id);
      if (clWord == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_next_words_list;
      ImageView ivNextWordsList = ViewBindings.findChildViewById(rootView, id);
      if (ivNextWordsList == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_previous_words_list;
      ImageView ivPreviousWordsList = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousWordsList == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // tv_delete_word is looked up before tv_delete_word_confirm; if both were absent, only
      // tv_delete_word would be reported, since the block ends at the first failure.
      id = R.id.tv_delete_word;
      TextView tvDeleteWord = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWord == null) {
        break missingId;
      }

      id = R.id.tv_delete_word_confirm;
      TextView tvDeleteWordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWordConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pager_num;
      TextView tvPagerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerNum == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_today_word;
      TextView tvTodayWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayWord == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // tv_word2 is a separate id from tv_word and must be present on its own; finding tv_word
      // does not satisfy it.
      id = R.id.tv_word2;
      TextView tvWord2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWord2 == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Only reached after all seventeen lookups succeeded; the root cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityLexiconType3WordListBinding((ConstraintLayout) rootView, clList, clWord,
          ivClose, ivNext, ivNextWordsList, ivPrevious, ivPreviousWordsList, ivSound, tvDeleteWord,
          tvDeleteWordConfirm, tvPagerNum, tvSkip, tvStart, tvTodayWord, tvWord, tvWord2, vp);
    }
    // Example: with every view up to tv_start found but tv_today_word absent, thirteen lookups
    // succeed, id is R.id.tv_today_word, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
