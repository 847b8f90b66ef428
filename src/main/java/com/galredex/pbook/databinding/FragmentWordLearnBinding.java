/*
 * Binds the fragment_word_learn layout, whose root is a LinearLayout. Its children are a
 * RoundImageView, an audio image view, a LinearLayout, a recycler view, a text view and a plain
 * view. inflate builds the tree and always delegates to bind. bind resolves the six children by id
 * in a fixed order. It returns a binding only when all are present and otherwise throws
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class FragmentWordLearnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvWord;

  /**
   * A plain View found under the id view. bind checks only that it exists, not its class.
   */
  @NonNull
  public final View view;

  public FragmentWordLearnBinding(@NonNull LinearLayout root, @NonNull RoundImageView iv,
      @NonNull ImageView ivAudio, @NonNull LinearLayout llAudio, @NonNull RecyclerView rv,
      @NonNull TextView tvWord, @NonNull View view) {
    this.root = root;
    this.iv = iv;
    this.ivAudio = ivAudio;
    this.llAudio = llAudio;
    this.rv = rv;
    this.tvWord = tvWord;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWordLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at inflation. The manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_word_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordLearnBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one
    int id;
    // Six lookups run in order, and the first null one breaks out with its id kept for the
    // message. Later lookups are skipped.
    missingId: {
      id = R.id.iv;
      // Typed as the project's RoundImageView. A view under this id of an unrelated class throws
      // ClassCastException here rather than returning null.
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six children were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentWordLearnBinding((LinearLayout) rootView, iv, ivAudio, llAudio, rv, tvWord,
          view);
    }
    // getResourceName gives the readable id name for the message. It throws
    // Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
