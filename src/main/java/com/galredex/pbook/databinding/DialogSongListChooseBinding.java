/*
 * Wraps the dialog_song_list_choose layout, whose LinearLayout root holds a RecyclerView and a
 * TextView. inflate creates the tree and bind resolves both children, in that order, returning a
 * binding only when both exist and otherwise throwing with the name of the first missing ID.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class DialogSongListChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView newCreate;

  public DialogSongListChooseBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView, @NonNull TextView newCreate) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.newCreate = newCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSongListChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSongListChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so bind sees the same root view whether or not
    // it was added to parent.
    View root = inflater.inflate(R.layout.dialog_song_list_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongListChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported ID: with the rv view absent, the message names rv even
      // if tv_new_create is missing too.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_new_create;
      TextView newCreate = ViewBindings.findChildViewById(rootView, id);
      if (newCreate == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a different root type fails
      // here with ClassCastException.
      return new DialogSongListChooseBinding((LinearLayout) rootView, recyclerView, newCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
