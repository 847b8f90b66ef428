/*
 * Binds the fragment_radio_fm_line layout, rooted at a RelativeLayout, to four child views found
 * by id. bind checks them in order and throws naming the first absent one, and both inflate
 * overloads finish through bind.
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

public final class FragmentRadioFmLineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView fmSongStatus;

  @NonNull
  public final TextView txt1;

  /**
   * Typed as plain View, so the layout may use any view class under this id; callers needing
   * TextView methods must cast it themselves.
   */
  @NonNull
  public final View txt2;

  @NonNull
  public final TextView txt3;

  public FragmentRadioFmLineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fmSongStatus, @NonNull TextView txt1, @NonNull View txt2,
      @NonNull TextView txt3) {
    this.rootView = rootView;
    this.fmSongStatus = fmSongStatus;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioFmLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioFmLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_fm_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioFmLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses R.id.fm_song_stauts, which differs from the field name, so the layout must
      // keep the id spelled exactly as it is here.
      id = R.id.fm_song_stauts;
      ImageView fmSongStatus = ViewBindings.findChildViewById(rootView, id);
      if (fmSongStatus == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      View txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast to RelativeLayout only here,
      // so a root of another type throws ClassCastException instead of binding.
      return new FragmentRadioFmLineBinding((RelativeLayout) rootView, fmSongStatus, txt1, txt2,
          txt3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
