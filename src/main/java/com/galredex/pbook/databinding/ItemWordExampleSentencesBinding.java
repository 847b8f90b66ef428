/*
 * Wraps the inflated example-sentence list item so callers reach its root ConstraintLayout, audio
 * image and two text views through final fields instead of repeated lookups. Both inflate
 * overloads funnel into bind, which searches the tree for each required child id in turn and
 * either builds the binding or throws naming the first id not found.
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

public final class ItemWordExampleSentencesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final TextView tvExampleSentence;

  @NonNull
  public final TextView tvExampleSentenceParaphrase;

  public ItemWordExampleSentencesBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivAudioPlay, @NonNull TextView tvExampleSentence,
      @NonNull TextView tvExampleSentenceParaphrase) {
    this.root = root;
    this.ivAudioPlay = ivAudioPlay;
    this.tvExampleSentence = tvExampleSentence;
    this.tvExampleSentenceParaphrase = tvExampleSentenceParaphrase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWordExampleSentencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordExampleSentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.item_word_example_sentences, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordExampleSentencesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched, so the code after the block can name it; reaching the return means every child was
    // found.
    missingId: {
      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.tv_example_sentence;
      TextView tvExampleSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleSentence == null) {
        break missingId;
      }

      id = R.id.tv_example_sentence_paraphrase;
      TextView tvExampleSentenceParaphrase = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleSentenceParaphrase == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ItemWordExampleSentencesBinding((ConstraintLayout) rootView, ivAudioPlay,
          tvExampleSentence, tvExampleSentenceParaphrase);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so an absent audio
    // image is reported by its iv_audio_play entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
