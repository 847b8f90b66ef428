/*
 * Collects the views of activity_edit_song_list, including an EditText, into one binding object.
 * inflate produces the tree and passes it to bind, which resolves add_pic_layout, bar,
 * cover_image, left_layout, name_input and submit_button in that order. Construction succeeds only
 * when all six are present. Otherwise a NullPointerException names the first absent ID.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_edit_song_list.
 */
public final class ActivityEditSongListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addPicLayout;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * Typed as EditText, so the lookup in bind fails with ClassCastException if the view under
   * name_input is of some other class.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView submitButton;

  /**
   * The parameter order must match the argument order in bind. Reordering one without the other
   * would silently swap same-typed views such as addPicLayout and leftLayout.
   */
  public ActivityEditSongListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addPicLayout, @NonNull View bar, @NonNull ImageView coverImage,
      @NonNull LinearLayout leftLayout, @NonNull EditText nameInput,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.addPicLayout = addPicLayout;
    this.bar = bar;
    this.coverImage = coverImage;
    this.leftLayout = leftLayout;
    this.nameInput = nameInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give root layout parameters from parent without attaching
    // it. addView below attaches only when requested, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSongListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and carries the failed lookup's ID in id to
    // the throw below.
    missingId: {
      id = R.id.add_pic_layout;
      LinearLayout addPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPicLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout assumes it is the layout root, and it is checked
      // only after every child is found.
      return new ActivityEditSongListBinding((ConstraintLayout) rootView, addPicLayout, bar,
          coverImage, leftLayout, nameInput, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
