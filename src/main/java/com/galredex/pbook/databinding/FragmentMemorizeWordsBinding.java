/*
 * Holds typed references to the views of the fragment_memorize_words layout so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind
 * resolves every required child by ID in a fixed order and wraps the two included sections in
 * their own LayoutMemorizeWordsContentBinding. Only then does it call the constructor, so an
 * instance returned by bind never holds a null field. If any ID is absent, bind throws instead of
 * returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_memorize_words.
 */
public final class FragmentMemorizeWordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the included section found by R.id.include_explanation; that section's own
   * child views are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutMemorizeWordsContentBinding includeExplanation;

  /**
   * Second instance of the same nested binding type, built over the view with
   * R.id.include_sentence, so both sections are bound by one set of child IDs but stay separate
   * objects.
   */
  @NonNull
  public final LayoutMemorizeWordsContentBinding includeSentence;

  @NonNull
  public final ImageView ivWordPic;

  @NonNull
  public final ImageView ivWordSpeaker;

  @NonNull
  public final LinearLayout layoutExplanation;

  @NonNull
  public final LinearLayout layoutPic;

  @NonNull
  public final LinearLayout layoutSentence;

  @NonNull
  public final LinearLayout layoutWord;

  @NonNull
  public final TextView tvExplanationTitle;

  @NonNull
  public final TextView tvSentenceTitle;

  @NonNull
  public final TextView tvWord;

  /**
   * Stores the given views as they are, with no lookups or checks, so a caller that bypasses bind
   * must supply matching views itself.
   */
  public FragmentMemorizeWordsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMemorizeWordsContentBinding includeExplanation,
      @NonNull LayoutMemorizeWordsContentBinding includeSentence, @NonNull ImageView ivWordPic,
      @NonNull ImageView ivWordSpeaker, @NonNull LinearLayout layoutExplanation,
      @NonNull LinearLayout layoutPic, @NonNull LinearLayout layoutSentence,
      @NonNull LinearLayout layoutWord, @NonNull TextView tvExplanationTitle,
      @NonNull TextView tvSentenceTitle, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.includeExplanation = includeExplanation;
    this.includeSentence = includeSentence;
    this.ivWordPic = ivWordPic;
    this.ivWordSpeaker = ivWordSpeaker;
    this.layoutExplanation = layoutExplanation;
    this.layoutPic = layoutPic;
    this.layoutSentence = layoutSentence;
    this.layoutWord = layoutWord;
    this.tvExplanationTitle = tvExplanationTitle;
    this.tvSentenceTitle = tvSentenceTitle;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentMemorizeWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemorizeWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is handled below, so the inflater can build
    // layout parameters suited to that parent, while bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_memorize_words, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemorizeWordsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and landing on the
    // throw, while id still holds the ID that was just tried.
    missingId: {
      // id is set before each lookup so that, on failure, the error message can name exactly that
      // view.
      id = R.id.include_explanation;
      View includeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (includeExplanation == null) {
        break missingId;
      }
      // The included view is bound right away; its own bind may throw for a missing child of that
      // section before the remaining IDs here are checked.
      LayoutMemorizeWordsContentBinding binding_includeExplanation =
          LayoutMemorizeWordsContentBinding.bind(includeExplanation);

      id = R.id.include_sentence;
      View includeSentence = ViewBindings.findChildViewById(rootView, id);
      if (includeSentence == null) {
        break missingId;
      }
      LayoutMemorizeWordsContentBinding binding_includeSentence =
          LayoutMemorizeWordsContentBinding.bind(includeSentence);

      id = R.id.iv_word_pic;
      ImageView ivWordPic = ViewBindings.findChildViewById(rootView, id);
      if (ivWordPic == null) {
        break missingId;
      }

      id = R.id.iv_word_speaker;
      ImageView ivWordSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivWordSpeaker == null) {
        break missingId;
      }

      id = R.id.layout_explanation;
      LinearLayout layoutExplanation = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplanation == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      LinearLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.layout_sentence;
      LinearLayout layoutSentence = ViewBindings.findChildViewById(rootView, id);
      if (layoutSentence == null) {
        break missingId;
      }

      id = R.id.layout_word;
      LinearLayout layoutWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWord == null) {
        break missingId;
      }

      id = R.id.tv_explanation_title;
      TextView tvExplanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanationTitle == null) {
        break missingId;
      }

      id = R.id.tv_sentence_title;
      TextView tvSentenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the root passed to bind
      // is a LinearLayout and throws ClassCastException otherwise.
      return new FragmentMemorizeWordsBinding((LinearLayout) rootView, binding_includeExplanation,
          binding_includeSentence, ivWordPic, ivWordSpeaker, layoutExplanation, layoutPic,
          layoutSentence, layoutWord, tvExplanationTitle, tvSentenceTitle, tvWord);
    }
    // Turns the numeric ID into its full resource name in the form package:type/entry, such as
    // com.galredex.pbook:id/tv_word, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
