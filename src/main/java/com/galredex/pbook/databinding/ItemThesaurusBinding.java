/*
 * Maps the item_thesaurus layout, a CardView root holding a cover image, progress row, content and
 * trial containers, a seek bar and five texts, onto typed fields. inflate loads the layout and
 * passes its root to bind. bind resolves ten children by id in a fixed order and returns a binding
 * only after every lookup succeeds. On the first failed lookup it throws, naming that id. Callers
 * read and update the fields directly, since the object holds no other state.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

/**
 * Every field is final and filled once in the constructor, so a binding always refers to the views
 * of exactly one inflated item.
 */
public final class ItemThesaurusBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout trialLayout;

  @NonNull
  public final SeekBar progressSeek;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView learnStatusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView trialText;

  public ItemThesaurusBinding(@NonNull CardView rootView, @NonNull RoundImageView coverImage,
      @NonNull LinearLayout progressLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout trialLayout, @NonNull SeekBar progressSeek,
      @NonNull TextView descText, @NonNull TextView learnStatusText, @NonNull TextView nameText,
      @NonNull TextView numberText, @NonNull TextView trialText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.progressLayout = progressLayout;
    this.contentLayout = contentLayout;
    this.trialLayout = trialLayout;
    this.progressSeek = progressSeek;
    this.descText = descText;
    this.learnStatusText = learnStatusText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.trialText = trialText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThesaurusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but without attaching gives the CardView layout params from that
   * container. Attachment happens separately, and a null parent with attachToParent true would
   * throw at addView.
   */
  @NonNull
  public static ItemThesaurusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_thesaurus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThesaurusBinding bind(@NonNull View rootView) {
    // Because of the labeled block, each lookup runs only if all earlier ones succeeded. Ten ids
    // are checked in order, from iv_bg to tv_trial.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // The generic lookup casts at this assignment, so a view with id iv_bg that is not a
      // RoundImageView throws ClassCastException rather than being reported as missing.
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.ll_progress);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.rl);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_trial;
      RelativeLayout trialLayout = ViewBindings.findChildViewById(rootView, R.id.rl_trial);
      if (trialLayout == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      // The progress bar is typed as SeekBar. If this lookup fails, id is R.id.seek_progress, and
      // the five text lookups below are skipped.
      SeekBar progressSeek = ViewBindings.findChildViewById(rootView, R.id.seek_progress);
      if (progressSeek == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_learn_status;
      TextView learnStatusText = ViewBindings.findChildViewById(rootView, R.id.tv_learn_status);
      if (learnStatusText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, R.id.tv_number);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_trial;
      TextView trialText = ViewBindings.findChildViewById(rootView, R.id.tv_trial);
      if (trialText == null) {
        break missingId;
      }

      // The CardView cast is deferred to this point, so a root of another type is detected only
      // after all ten children have been found.
      return new ItemThesaurusBinding((CardView) rootView, coverImage, progressLayout, contentLayout,
          trialLayout, progressSeek, descText, learnStatusText, nameText, numberText, trialText);
    }

    // For example, if only tv_number is absent, nine earlier lookups pass and the message carries
    // the resource name of R.id.tv_number.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
