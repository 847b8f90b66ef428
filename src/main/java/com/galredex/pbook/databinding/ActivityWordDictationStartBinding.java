/*
 * Keeps final references to the root ConstraintLayout of the screen that starts word dictation and
 * six required children. Callers inflate through either inflate overload, which may add the root
 * to a parent and always finish in bind, or call bind on an existing tree. bind finds each child
 * in a fixed order, building the instance when all are present and throwing for the first id that
 * is absent.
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

public final class ActivityWordDictationStartBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout only after every lookup
   * succeeds, so a different root class raises ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgBottom;

  @NonNull
  public final ImageView ivBgCenter;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvStartDictation;

  /**
   * Assigns the views without checking them; bind is what ensures each exists.
   */
  public ActivityWordDictationStartBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgBottom, @NonNull ImageView ivBgCenter,
      @NonNull TextView textView17, @NonNull TextView tvStartDictation) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivBack = ivBack;
    this.ivBgBottom = ivBgBottom;
    this.ivBgCenter = ivBgCenter;
    this.textView17 = textView17;
    this.tvStartDictation = tvStartDictation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordDictationStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordDictationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root itself rather than the parent, which bind
    // needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_word_dictation_start, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordDictationStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order decides the reported id when several are absent: with iv_bg_bottom and
    // textView17 both missing, iv_bg_bottom is named.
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

      id = R.id.iv_bg_bottom;
      ImageView ivBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_bg_center;
      ImageView ivBgCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCenter == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_start_dictation;
      TextView tvStartDictation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDictation == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ActivityWordDictationStartBinding((ConstraintLayout) rootView, bar, ivBack,
          ivBgBottom, ivBgCenter, textView17, tvStartDictation);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:id/name form,
    // for example ending in id/tv_start_dictation when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
