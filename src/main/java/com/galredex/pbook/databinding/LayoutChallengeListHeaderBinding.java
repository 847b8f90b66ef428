/*
 * Binds the challenge list header: a ConstraintLayout root with two image-and-text pairs and a
 * NoScrollListView, all found by id. inflate builds the root and can attach it, then bind resolves
 * the five children in declaration order. A binding is returned only when every lookup succeeds;
 * the first missing id ends the search and is named in a NullPointerException.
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
import com.galredex.pbook.widget.NoScrollListView;

public final class LayoutChallengeListHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.iv_ed; ingImage is its counterpart under R.id.iv_ing.
   */
  @NonNull
  public final ImageView edImage;

  @NonNull
  public final ImageView ingImage;

  /**
   * The app's NoScrollListView, found under R.id.listView.
   */
  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final TextView edText;

  @NonNull
  public final TextView ingText;

  public LayoutChallengeListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView edImage, @NonNull ImageView ingImage, @NonNull NoScrollListView listView,
      @NonNull TextView edText, @NonNull TextView ingText) {
    this.rootView = rootView;
    this.edImage = edImage;
    this.ingImage = ingImage;
    this.listView = listView;
    this.edText = edText;
    this.ingText = ingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts to
    // ConstraintLayout; the parent, if given, only sets its layout params here.
    View root = inflater.inflate(R.layout.layout_challenge_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so it names the view being searched when break exits the
    // block.
    missingId: {
      id = R.id.iv_ed;
      ImageView edImage = ViewBindings.findChildViewById(rootView, id);
      if (edImage == null) {
        break missingId;
      }

      id = R.id.iv_ing;
      ImageView ingImage = ViewBindings.findChildViewById(rootView, id);
      if (ingImage == null) {
        break missingId;
      }

      id = R.id.listView;
      NoScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_ed;
      TextView edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.tv_ing;
      TextView ingText = ViewBindings.findChildViewById(rootView, id);
      if (ingText == null) {
        break missingId;
      }

      return new LayoutChallengeListHeaderBinding((ConstraintLayout) rootView, edImage, ingImage,
          listView, edText, ingText);
    }
    // Example: if iv_ed and iv_ing are found but listView is not, id is R.id.listView, and tv_ed
    // and tv_ing are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
