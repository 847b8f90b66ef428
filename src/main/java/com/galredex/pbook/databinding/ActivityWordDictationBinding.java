/*
 * Holds direct references to the views of the word dictation screen so callers read them as fields
 * instead of finding each by id. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind; a caller with an already inflated tree can call bind
 * directly. bind resolves eleven required children in a fixed order and builds an instance only
 * when every one is present; otherwise it throws, naming the first absent id. All fields are final
 * and set once in the constructor, so an instance stays tied to the one tree it was built from.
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

import com.galredex.pbook.R;
import com.galredex.pbook.customer.SwitchButton;

public final class ActivityWordDictationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout only after all
   * lookups succeed, so a root of another class fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivShow;

  /**
   * Filled from the view with id sb; the field name does not follow that id, so a search for the
   * id by field name will not find it.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvInterpretation;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvWord;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * actually found in the tree.
   */
  public ActivityWordDictationBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlayStatus, @NonNull ImageView ivShow,
      @NonNull SwitchButton switchButton, @NonNull TextView textView17,
      @NonNull TextView textView19, @NonNull TextView tvInterpretation, @NonNull TextView tvNext,
      @NonNull TextView tvPageNumber, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivBack = ivBack;
    this.ivPlayStatus = ivPlayStatus;
    this.ivShow = ivShow;
    this.switchButton = switchButton;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.tvInterpretation = tvInterpretation;
    this.tvNext = tvNext;
    this.tvPageNumber = tvPageNumber;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordDictationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here because, with true, the inflater would return the parent instead of the
    // layout root, and bind needs the root; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_word_dictation, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing view throws with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWordDictationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so when several views are absent the order here
    // decides which one is named: with both iv_show and tv_next missing, iv_show is reported.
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

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.sb;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_interpretation;
      TextView tvInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvInterpretation == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ActivityWordDictationBinding((ConstraintLayout) rootView, bar, ivBack,
          ivPlayStatus, ivShow, switchButton, textView17, textView19, tvInterpretation, tvNext,
          tvPageNumber, tvWord);
    }
    // id still holds the value set just before the failed lookup. If only tv_word is absent, the
    // message ends in "com.galredex.pbook:id/tv_word".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view therefore stops inflate or bind at once instead of leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
