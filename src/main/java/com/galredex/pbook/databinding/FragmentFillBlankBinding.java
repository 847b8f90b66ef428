/*
 * Holds final references to the views of the fragment_fill_blank layout, whose root is a
 * ScrollView. The layout has sixteen required children, including a DragConstraintLayout, two
 * TagFlowLayouts, a RoundImageView, a StrokeTextView, a ConstraintLayout Group and a plain View.
 * Both inflate overloads inflate the layout and then call bind. bind searches for each child by id
 * in declaration order and fails on the first one it cannot find, so an instance exists only when
 * every reference is non-null. getRoot returns the ScrollView.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.DragConstraintLayout;
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.customer.flowlayout.TagFlowLayout;
import com.galredex.pbook.activity.homeactivity.grammar.StrokeTextView;

public final class FragmentFillBlankBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final DragConstraintLayout clTips;

  @NonNull
  public final TagFlowLayout flowLayout;

  /**
   * A ConstraintLayout Group is a helper view that applies visibility to the views it lists by id.
   * Here it is found by id like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoodJob;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final TagFlowLayout tflProblem;

  @NonNull
  public final TextView tvAudioTop;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintValue;

  @NonNull
  public final StrokeTextView tvTips;

  /**
   * Typed as View, so any view class carrying this id satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View view;

  public FragmentFillBlankBinding(@NonNull ScrollView rootView,
      @NonNull DragConstraintLayout clTips, @NonNull TagFlowLayout flowLayout,
      @NonNull Group group, @NonNull RoundImageView iv, @NonNull ImageView ivAudio,
      @NonNull ImageView ivClose, @NonNull ImageView ivGoodJob, @NonNull ImageView ivTips,
      @NonNull LinearLayout llAudio, @NonNull TagFlowLayout tflProblem,
      @NonNull TextView tvAudioTop, @NonNull TextView tvCommit, @NonNull TextView tvHint,
      @NonNull TextView tvHintValue, @NonNull StrokeTextView tvTips, @NonNull View view) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.flowLayout = flowLayout;
    this.group = group;
    this.iv = iv;
    this.ivAudio = ivAudio;
    this.ivClose = ivClose;
    this.ivGoodJob = ivGoodJob;
    this.ivTips = ivTips;
    this.llAudio = llAudio;
    this.tflProblem = tflProblem;
    this.tvAudioTop = tvAudioTop;
    this.tvCommit = tvCommit;
    this.tvHint = tvHint;
    this.tvHintValue = tvHintValue;
    this.tvTips = tvTips;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the ScrollView's layout_ attributes are
    // not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is done by
    // addView, which throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fill_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillBlankBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id that was searched, so a break leaves it on the first of the
    // sixteen views that was not found. The later lookups are skipped.
    missingId: {
      id = R.id.cl_tips;
      // The result is cast to DragConstraintLayout on assignment. A view of another class under
      // cl_tips throws ClassCastException rather than reaching the missing-view branch.
      DragConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.group;
      // The Group is found by id like the other children. A layout without this id fails here,
      // even though a Group has no visible content.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_good_job;
      ImageView ivGoodJob = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodJob == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.tfl_problem;
      TagFlowLayout tflProblem = ViewBindings.findChildViewById(rootView, id);
      if (tflProblem == null) {
        break missingId;
      }

      id = R.id.tv_audio_top;
      TextView tvAudioTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTop == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_value;
      TextView tvHintValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHintValue == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      StrokeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last lookup, so reaching the constructor below means all sixteen children were
      // found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a ScrollView. getRoot returns it with
      // that type.
      return new FragmentFillBlankBinding((ScrollView) rootView, clTips, flowLayout, group, iv,
          ivAudio, ivClose, ivGoodJob, ivTips, llAudio, tflProblem, tvAudioTop, tvCommit, tvHint,
          tvHintValue, tvTips, view);
    }
    // For example, if tv_hint is the first missing view, id is R.id.tv_hint, and the thrown
    // message ends with a name of the form package:id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
