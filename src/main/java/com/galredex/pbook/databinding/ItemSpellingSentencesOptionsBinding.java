/*
 * Binds the item_spelling_sentences_options layout, whose only view is its ImageView root, so
 * rootView and optionImage refer to the same object. inflate creates the view and hands it to
 * bind, which checks for null and casts but looks up no child ids.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

public final class ItemSpellingSentencesOptionsBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView optionImage;

  public ItemSpellingSentencesOptionsBinding(@NonNull ImageView rootView,
      @NonNull ImageView optionImage) {
    this.rootView = rootView;
    this.optionImage = optionImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellingSentencesOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellingSentencesOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; with attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_spelling_sentences_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellingSentencesOptionsBinding bind(@NonNull View rootView) {
    // A null root fails here, with the message rootView, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the option image; a root that is not an ImageView throws
    // ClassCastException.
    ImageView optionImage = (ImageView) rootView;

    return new ItemSpellingSentencesOptionsBinding((ImageView) rootView, optionImage);
  }
}
