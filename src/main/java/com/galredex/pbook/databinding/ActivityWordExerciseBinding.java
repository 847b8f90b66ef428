/*
 * Binds the word exercise screen: one instance holds final references to the root RelativeLayout
 * and twenty required descendants, among them two RecyclerViews, several nested layouts and views
 * of custom classes. Both inflate overloads inflate the layout, optionally add it to a parent, and
 * pass the root to bind. bind searches for each descendant in a fixed order and builds the
 * instance only when all are found, otherwise throwing with the first missing id. Because each
 * lookup result is assigned to a declared type, a view whose id matches but whose class differs
 * fails with a ClassCastException instead of the missing-view error.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.LoadingView;
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.activity.homeactivity.grammar.StrokeTextView;

public final class ActivityWordExerciseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout after all twenty lookups, so
   * a root of another class fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ConstraintLayout exercise;

  /**
   * Declared as RoundImageView; the view under id iv must be that class or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llShowOffWords;

  /**
   * Of type LoadingView; the view under id loadingView must be of that class for bind to succeed.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Looked up under id rv, separately from rvWordList; the two RecyclerViews are distinct views.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvWordList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as StrokeTextView, so the layout's tv_tips must be that class, not a plain TextView.
   */
  @NonNull
  public final StrokeTextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final ConstraintLayout wordList;

  /**
   * Stores the views as given without checks; only bind ensures each was found in the tree.
   */
  public ActivityWordExerciseBinding(@NonNull RelativeLayout rootView, @NonNull View bar,
      @NonNull ConstraintLayout clTips, @NonNull ConstraintLayout exercise, @NonNull RoundImageView iv,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivTips, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llShowOffWords, @NonNull LoadingView loadingView,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv, @NonNull RecyclerView rvWordList,
      @NonNull TextView tvConfirm, @NonNull TextView tvTime, @NonNull StrokeTextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvWord, @NonNull ConstraintLayout wordList) {
    this.rootView = rootView;
    this.bar = bar;
    this.clTips = clTips;
    this.exercise = exercise;
    this.iv = iv;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.llInfo = llInfo;
    this.llShowOffWords = llShowOffWords;
    this.loadingView = loadingView;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.rvWordList = rvWordList;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
    this.wordList = wordList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container layout parameters are applied and the root is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when a parent is given, which bind needs;
    // with true the inflater would return the parent. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_word_exercise, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordExerciseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id and then searches, so lookups after the first failure are skipped and this
    // order decides the reported id: with both iv_tips and tv_time absent, iv_tips is named.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cl_tips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.exercise;
      ConstraintLayout exercise = ViewBindings.findChildViewById(rootView, id);
      if (exercise == null) {
        break missingId;
      }

      id = R.id.iv;
      // The generic lookup returns whatever view holds the id; assigning it to RoundImageView is
      // where a class mismatch surfaces.
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_show_off_words;
      LinearLayout llShowOffWords = ViewBindings.findChildViewById(rootView, id);
      if (llShowOffWords == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_word_list;
      RecyclerView rvWordList = ViewBindings.findChildViewById(rootView, id);
      if (rvWordList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      // A plain TextView under tv_tips would throw ClassCastException here, before any later
      // lookup runs.
      StrokeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.word_list;
      ConstraintLayout wordList = ViewBindings.findChildViewById(rootView, id);
      if (wordList == null) {
        break missingId;
      }

      // Reached only when all twenty descendants were found.
      return new ActivityWordExerciseBinding((RelativeLayout) rootView, bar, clTips, exercise, iv,
          ivAudio, ivBack, ivClose, ivTips, llInfo, llShowOffWords, loadingView, rlTitle, rv,
          rvWordList, tvConfirm, tvTime, tvTips, tvTitle, tvWord, wordList);
    }
    // id holds the first absent view's id in lookup order, e.g.
    // "com.galredex.pbook:id/word_list" when only word_list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
