/*
 * Holds the RelativeLayout root of radio_view, one TextView and one ImageView. bind first casts
 * the root, which serves as both rootView and layMain. It then looks up the two children in order
 * and throws naming the first one that is missing.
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

public final class RadioViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView. It is taken from the root by a cast, not found by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView voicePic;

  public RadioViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layMain,
      @NonNull TextView timeText, @NonNull ImageView voicePic) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.timeText = timeText;
    this.voicePic = voicePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so parent only provides layout parameters and addView
   * attaches the root. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static RadioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    // The root view itself is also exposed as layMain.
    RelativeLayout layMain = (RelativeLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when both children exist.
    int id;
    missingId: {
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.voice_pic;
      ImageView voicePic = ViewBindings.findChildViewById(rootView, id);
      if (voicePic == null) {
        break missingId;
      }

      // layMain fills both the rootView and the layMain parameters, so the two fields share one
      // object.
      return new RadioViewBinding(layMain, layMain, timeText, voicePic);
    }
    // Converts the failing ID into its resource name. For example, a missing voice_pic after
    // time_text was found is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
