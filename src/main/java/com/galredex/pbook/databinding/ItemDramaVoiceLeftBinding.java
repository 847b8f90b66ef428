/*
 * Holds the views of the item_drama_voice_left layout: a ConstraintLayout root and six children,
 * among them a RoundImageView, an ImageView, three TextViews and a plain View. inflate turns the
 * layout into a tree, and bind looks up every child by id, so a binding exists only when all six
 * are present. The fields are final, so they keep the same views for the binding's lifetime.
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
import com.galredex.pbook.customer.RoundImageView;

/**
 * Binding for R.layout.item_drama_voice_left.
 */
public final class ItemDramaVoiceLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivUser;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvToText;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final View vMessageBg;

  /**
   * Takes the six children in the order bind finds them. It makes no checks, so passing views
   * directly skips the guarantees bind gives.
   */
  public ItemDramaVoiceLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivUser, @NonNull ImageView ivVoice, @NonNull TextView tvToText,
      @NonNull TextView tvTranslation, @NonNull TextView tvVoiceTime, @NonNull View vMessageBg) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.ivVoice = ivVoice;
    this.tvToText = tvToText;
    this.tvTranslation = tvTranslation;
    this.tvVoiceTime = tvVoiceTime;
    this.vMessageBg = vMessageBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is the view to place in the UI; the child fields
    // all sit beneath it.
    return rootView;
  }

  @NonNull
  public static ItemDramaVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drama_voice_left, parent, false);
    // Attaching is done here rather than by the inflater. With attachToParent true, parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaVoiceLeftBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one exit, and id is set before each search, so after a break it names
    // the first missing child. For example, if only tv_translation is absent, the first three
    // lookups pass and the message names tv_translation.
    missingId: {
      id = R.id.iv_user;
      RoundImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_to_text;
      TextView tvToText = ViewBindings.findChildViewById(rootView, id);
      if (tvToText == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.v_message_bg;
      View vMessageBg = ViewBindings.findChildViewById(rootView, id);
      if (vMessageBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ItemDramaVoiceLeftBinding((ConstraintLayout) rootView, ivUser, ivVoice, tvToText,
          tvTranslation, tvVoiceTime, vMessageBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
