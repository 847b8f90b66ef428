/*
 * Wraps the item_grammar_parsing layout, keeping its LinearLayout root and two TextViews. inflate
 * creates the tree from the layout and passes it to bind. bind resolves both TextViews or throws a
 * NullPointerException carrying the name of the first one it did not find.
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

/**
 * Binding for R.layout.item_grammar_parsing.
 */
public final class ItemGrammarParsingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView indexView;

  /**
   * Keeps the views it is given without checking them; bind is what checks that they exist.
   */
  public ItemGrammarParsingBinding(@NonNull LinearLayout rootView, @NonNull TextView contentView,
      @NonNull TextView indexView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.indexView = indexView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarParsingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarParsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grammar_parsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarParsingBinding bind(@NonNull View rootView) {
    int id;
    // content_view is looked up before index_view, so if both are absent the message names
    // content_view. The labeled break skips construction and goes straight to the throw.
    missingId: {
      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.index_view;
      TextView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      return new ItemGrammarParsingBinding((LinearLayout) rootView, contentView, indexView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
