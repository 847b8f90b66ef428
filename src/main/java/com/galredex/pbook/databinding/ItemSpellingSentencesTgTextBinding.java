/*
 * Binds the item_spelling_sentences_tg_text layout, whose single view is its TextView root, so
 * rootView and text are one object. inflate creates the view and passes it to bind, which checks
 * it and casts it without any id lookup.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

public final class ItemSpellingSentencesTgTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public ItemSpellingSentencesTgTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellingSentencesTgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellingSentencesTgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; with attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_spelling_sentences_tg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellingSentencesTgTextBinding bind(@NonNull View rootView) {
    // A null root stops here, with the message rootView, before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as text; a root of another type throws ClassCastException.
    TextView text = (TextView) rootView;

    return new ItemSpellingSentencesTgTextBinding((TextView) rootView, text);
  }
}
