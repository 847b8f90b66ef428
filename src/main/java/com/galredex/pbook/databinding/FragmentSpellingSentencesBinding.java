/*
 * Binds the fragment_spelling_sentences layout: a ConstraintLayout root with two ImageViews, a
 * DragRelativeLayout and two RecyclerViews. inflate creates the view tree and delegates to bind.
 * bind resolves the five children by id in order and either builds the binding or throws naming
 * the first child not found. The finished object is a holder of final references with no further
 * behaviour beyond getRoot.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.sort.customer.DragRelativeLayout;

/**
 * Binding for R.layout.fragment_spelling_sentences.
 */
public final class FragmentSpellingSentencesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioImage;

  /**
   * Same DragRelativeLayout class as in the sort layout and found under the same drag_layout id,
   * but resolved inside this layout's own root.
   */
  @NonNull
  public final DragRelativeLayout dragLayout;

  @NonNull
  public final RecyclerView optionsRecycler;

  @NonNull
  public final ImageView sentenceImage;

  @NonNull
  public final RecyclerView stemRecycler;

  public FragmentSpellingSentencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioImage, @NonNull DragRelativeLayout dragLayout,
      @NonNull RecyclerView optionsRecycler, @NonNull ImageView sentenceImage,
      @NonNull RecyclerView stemRecycler) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.dragLayout = dragLayout;
    this.optionsRecycler = optionsRecycler;
    this.sentenceImage = sentenceImage;
    this.stemRecycler = stemRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpellingSentencesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpellingSentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create LayoutParams for the root here. Attaching is done by addView,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_spelling_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpellingSentencesBinding bind(@NonNull View rootView) {
    int id;
    // The order is audio_image, drag_layout, options_recycler, sentence_image, stem_recycler.
    // Because id is reassigned before each lookup, breaking out leaves it on the missing view. For
    // example, if options_recycler is absent, audio_image and drag_layout were already found,
    // sentence_image is never searched, and the error names options_recycler.
    missingId: {
      id = R.id.audio_image;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.drag_layout;
      DragRelativeLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.options_recycler;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      id = R.id.sentence_image;
      ImageView sentenceImage = ViewBindings.findChildViewById(rootView, id);
      if (sentenceImage == null) {
        break missingId;
      }

      id = R.id.stem_recycler;
      RecyclerView stemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stemRecycler == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentSpellingSentencesBinding((ConstraintLayout) rootView, audioImage,
          dragLayout, optionsRecycler, sentenceImage, stemRecycler);
    }
    // Converts the int id left by the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
