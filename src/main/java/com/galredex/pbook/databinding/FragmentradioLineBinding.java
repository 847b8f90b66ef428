/*
 * Binds one row layout, fragmentradio_line: a RelativeLayout with an ImageView under
 * fm_song_stauts and a TextView under txt1. It is used both standalone through inflate and inside
 * FragmentradioRadioBinding, which calls bind once for each of three included rows. Each call
 * therefore yields a separate object for a separate row.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragmentradio_line.
 */
public final class FragmentradioLineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView fmSongStauts;

  @NonNull
  public final TextView txt1;

  public FragmentradioLineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fmSongStauts,
      @NonNull TextView txt1) {
    this.rootView = rootView;
    this.fmSongStauts = fmSongStauts;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentradioLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentradioLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies LayoutParams. Attaching is done by
    // addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.fragmentradio_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentradioLineBinding bind(@NonNull View rootView) {
    int id;
    // fm_song_stauts is looked up first, then txt1. When this is called on an included row, a
    // missing child makes this method throw, and the message names the child rather than the
    // include.
    missingId: {
      id = R.id.fm_song_stauts;
      ImageView fmSongStauts = ViewBindings.findChildViewById(rootView, id);
      if (fmSongStauts == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // Each row root passed in must be a RelativeLayout, including the included rows bound from
      // FragmentradioRadioBinding.
      return new FragmentradioLineBinding((RelativeLayout) rootView, fmSongStauts, txt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
