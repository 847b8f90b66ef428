/*
 * Binds the fragmentradio_radio layout: a RelativeLayout with one ImageView and three included
 * rows of the fragmentradio_line layout. bind finds the image, then finds each row by its include
 * id and wraps it with FragmentradioLineBinding.bind. Any missing view, at either level, stops the
 * whole bind with a NullPointerException. The three row fields are independent objects, each
 * pointing at its own copy of the row views.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragmentradio_radio.
 */
public final class FragmentradioRadioBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Row bindings rather than raw views, so a row's image and text are reached as
   * line1.fmSongStauts and line1.txt1.
   */
  @NonNull
  public final FragmentradioLineBinding line1;

  @NonNull
  public final FragmentradioLineBinding line2;

  @NonNull
  public final FragmentradioLineBinding line3;

  public FragmentradioRadioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull FragmentradioLineBinding line1, @NonNull FragmentradioLineBinding line2,
      @NonNull FragmentradioLineBinding line3) {
    this.rootView = rootView;
    this.img = img;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentradioRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentradioRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. addView does the attaching, and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragmentradio_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentradioRadioBinding bind(@NonNull View rootView) {
    int id;
    // Order: img, line1, line2, line3. A row is bound right after it is found, so a fault inside
    // line1 surfaces before line2 is searched. For example, if line2 exists but lacks txt1, the
    // exception comes from FragmentradioLineBinding.bind and names txt1, not line2.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // The nested bind casts this row's root to RelativeLayout and requires fm_song_stauts and
      // txt1 inside it.
      FragmentradioLineBinding binding_line1 = FragmentradioLineBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      FragmentradioLineBinding binding_line2 = FragmentradioLineBinding.bind(line2);

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      FragmentradioLineBinding binding_line3 = FragmentradioLineBinding.bind(line3);

      // Reached only after all three rows were bound. Requires a RelativeLayout root.
      return new FragmentradioRadioBinding((RelativeLayout) rootView, img, binding_line1,
          binding_line2, binding_line3);
    }
    // Only ids from this method's own lookups reach here; failures inside a row throw from the
    // row's bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
