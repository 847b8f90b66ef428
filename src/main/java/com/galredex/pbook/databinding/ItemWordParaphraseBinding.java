/*
 * Binds the word paraphrase list item, exposing its LinearLayout root, audio image and paraphrase
 * text view as final fields. inflate always goes through bind, which looks up the two required
 * children in order and throws with the resource name of the first one missing.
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
 * 单词 释义列表 Item
 */
public final class ItemWordParaphraseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final TextView tvParaphrase;

  public ItemWordParaphraseBinding(@NonNull LinearLayout root, @NonNull ImageView ivAudioPlay,
      @NonNull TextView tvParaphrase) {
    this.root = root;
    this.ivAudioPlay = ivAudioPlay;
    this.tvParaphrase = tvParaphrase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWordParaphraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordParaphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; attaching happens below, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_word_paraphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordParaphraseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks to the throw with id left on the child that was not found; the image
    // is checked first, so if both are absent the image id is reported.
    missingId: {
      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      // The paraphrase text view is found by the generic tv id.
      id = R.id.tv;
      TextView tvParaphrase = ViewBindings.findChildViewById(rootView, id);
      if (tvParaphrase == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemWordParaphraseBinding((LinearLayout) rootView, ivAudioPlay, tvParaphrase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
