/*
 * Binds the fragment_lexicontype3_choice layout: a ConstraintLayout root with a nested
 * ConstraintLayout for audio, background and speaker images, an answer RecyclerView and a
 * TextView. Both inflate overloads pass the inflated root to bind. bind checks the five children
 * in order and throws with the name of the first one missing, so a returned binding has all fields
 * set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_lexicontype3_choice.
 */
public final class FragmentLexicontype3ChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout separate from rootView, which bind finds by R.id.cl_audio below the
   * root.
   */
  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tv;

  public FragmentLexicontype3ChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAudio, @NonNull ImageView ivBg, @NonNull ImageView ivSpeaker,
      @NonNull RecyclerView rvAnswer, @NonNull TextView tv) {
    this.rootView = rootView;
    this.clAudio = clAudio;
    this.ivBg = ivBg;
    this.ivSpeaker = ivSpeaker;
    this.rvAnswer = rvAnswer;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLexicontype3ChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLexicontype3ChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when parent is given; parent then
    // only informs the layout parameters.
    View root = inflater.inflate(R.layout.fragment_lexicontype3_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLexicontype3ChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cl_audio, iv_bg, iv_speaker, rv_answer, tv, and the first null breaks out with id
    // naming it. For example, id is R.id.rv_answer when only the answer list is absent.
    missingId: {
      id = R.id.cl_audio;
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Requires the supplied root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentLexicontype3ChoiceBinding((ConstraintLayout) rootView, clAudio, ivBg,
          ivSpeaker, rvAnswer, tv);
    }
    // The message uses the resource name rather than the integer, so the missing child can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
