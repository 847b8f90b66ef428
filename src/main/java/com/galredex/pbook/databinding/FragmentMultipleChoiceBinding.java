/*
 * Wraps the fragment_multiple_choice layout in an object that exposes its ConstraintLayout root
 * and twelve child views as final fields. Callers go through either inflate overload, which
 * inflates detached, optionally attaches the result to the parent, and delegates to bind; bind can
 * also wrap a view inflated elsewhere. bind resolves every child ID in declaration order and
 * constructs the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class FragmentMultipleChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAudioBottom;

  @NonNull
  public final TextView tvAudioTop;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintValue;

  @NonNull
  public final TextView tvProblem;

  /**
   * Stores the views as given with no checks; bind is the path that ensures each argument was
   * actually found in the layout.
   */
  public FragmentMultipleChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull RoundImageView iv, @NonNull ImageView ivAudio, @NonNull ImageView ivClose,
      @NonNull ImageView ivHorn, @NonNull LinearLayout llAudio, @NonNull RecyclerView rv,
      @NonNull TextView tvAudioBottom, @NonNull TextView tvAudioTop, @NonNull TextView tvHint,
      @NonNull TextView tvHintValue, @NonNull TextView tvProblem) {
    this.rootView = rootView;
    this.group = group;
    this.iv = iv;
    this.ivAudio = ivAudio;
    this.ivClose = ivClose;
    this.ivHorn = ivHorn;
    this.llAudio = llAudio;
    this.rv = rv;
    this.tvAudioBottom = tvAudioBottom;
    this.tvAudioTop = tvAudioTop;
    this.tvHint = tvHint;
    this.tvHintValue = tvHintValue;
    this.tvProblem = tvProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself;
    // attaching manually afterwards keeps bind's argument the same in both cases. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names exactly the absent view. For
    // example, if iv_horn is missing, group, iv, iv_audio and iv_close were found first and the
    // message names iv_horn.
    missingId: {
      id = R.id.group;
      // findChildViewById searches rootView's descendants, not rootView itself, and the result is
      // typed by the assignment target.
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

      id = R.id.iv_horn;
      ImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_audio_bottom;
      TextView tvAudioBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioBottom == null) {
        break missingId;
      }

      id = R.id.tv_audio_top;
      TextView tvAudioTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTop == null) {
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

      id = R.id.tv_problem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentMultipleChoiceBinding((ConstraintLayout) rootView, group, iv, ivAudio,
          ivClose, ivHorn, llAudio, rv, tvAudioBottom, tvAudioTop, tvHint, tvHintValue, tvProblem);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
