/*
 * Wraps the item_today_word layout, whose root is a LinearLayout, in a holder with its two text
 * views; inflate always routes through bind, which finds tv_paraphrase and then tv_word and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemTodayWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView paraphraseText;

  @NonNull
  public final TextView wordText;

  public ItemTodayWordBinding(@NonNull LinearLayout root, @NonNull TextView paraphraseText,
      @NonNull TextView wordText) {
    this.root = root;
    this.paraphraseText = paraphraseText;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTodayWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the new root; if attaching is
    // requested it is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_today_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayWordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error message below names the right view.
    int id;
    missingId: {
      id = R.id.tv_paraphrase;
      TextView paraphraseText = ViewBindings.findChildViewById(rootView, id);
      if (paraphraseText == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // shows up as a ClassCastException, not as a missing view.
      return new ItemTodayWordBinding((LinearLayout) rootView, paraphraseText, wordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
