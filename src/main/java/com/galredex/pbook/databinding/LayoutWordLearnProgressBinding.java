/*
 * Connects the layout_word_learn_progress layout to typed fields, including a CircleSeekBar from
 * the com.galredex.pbook.customer package. inflate creates the view tree and forwards the root to
 * bind, which looks up nine children by id one after another. The first null lookup ends the
 * search and becomes a NullPointerException carrying that id's resource name. On success the root,
 * cast to ConstraintLayout, is kept and returned by getRoot.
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

public final class LayoutWordLearnProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * Must be a CircleSeekBar in the layout: the assignment in bind casts to that class, so any
   * other view class with the seekBar id fails with ClassCastException.
   */
  @NonNull
  public final CircleSeekBar seekBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGrasp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoLearn;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUnskilled;

  /**
   * Accepts the views as given with no verification; bind only ever passes lookups that came back
   * non-null.
   */
  public LayoutWordLearnProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDetail, @NonNull CircleSeekBar seekBar, @NonNull TextView tvCount,
      @NonNull TextView tvExit, @NonNull TextView tvGrasp, @NonNull TextView tvName,
      @NonNull TextView tvNoLearn, @NonNull TextView tvProgress, @NonNull TextView tvUnskilled) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.seekBar = seekBar;
    this.tvCount = tvCount;
    this.tvExit = tvExit;
    this.tvGrasp = tvGrasp;
    this.tvName = tvName;
    this.tvNoLearn = tvNoLearn;
    this.tvProgress = tvProgress;
    this.tvUnskilled = tvUnskilled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordLearnProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and its layout
    // attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordLearnProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root; attaching happens
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_word_learn_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordLearnProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.seekBar;
      CircleSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_grasp;
      TextView tvGrasp = ViewBindings.findChildViewById(rootView, id);
      if (tvGrasp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_learn;
      TextView tvNoLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLearn == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_unskilled;
      TextView tvUnskilled = ViewBindings.findChildViewById(rootView, id);
      if (tvUnskilled == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a ConstraintLayout passes every
      // child check and only then throws ClassCastException.
      return new LayoutWordLearnProgressBinding((ConstraintLayout) rootView, llDetail, seekBar,
          tvCount, tvExit, tvGrasp, tvName, tvNoLearn, tvProgress, tvUnskilled);
    }
    // id is still set to the failing lookup, for example tv_grasp after ll_detail through tv_exit
    // were found, and this turns it into that entry's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
