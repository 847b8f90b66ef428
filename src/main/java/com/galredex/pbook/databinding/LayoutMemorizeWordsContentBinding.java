/*
 * Wraps the layout_memorize_words_content tree: a LinearLayout root holding one ImageView,
 * iv_speaker, and two TextViews, tv_content and tv_translation. bind verifies that all three are
 * present under the root before constructing the binding. The inflate overloads supply that root
 * from the layout resource.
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
 * Binding for R.layout.layout_memorize_words_content.
 */
public final class LayoutMemorizeWordsContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTranslation;

  public LayoutMemorizeWordsContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSpeaker, @NonNull TextView tvContent, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.ivSpeaker = ivSpeaker;
    this.tvContent = tvContent;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemorizeWordsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemorizeWordsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_memorize_words_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemorizeWordsContentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so the exit below names whichever of the three ids failed
    // first; a root that is not a ViewGroup makes the first search return null.
    missingId: {
      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutMemorizeWordsContentBinding((LinearLayout) rootView, ivSpeaker, tvContent,
          tvTranslation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
