/*
 * Binds the twolevercmt_radiobtn_layout layout: a LinearLayout root with a RelativeLayout, a
 * TextView and an ImageView as required children. bind looks them up in the order lay_voice,
 * time_text, voice_pic and builds the binding only when all three exist. The first one absent is
 * named in the NullPointerException. The constructor keeps the given references, so the binding
 * and the view tree share the same view objects.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class TwolevercmtRadiobtnLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layVoice;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView voicePic;

  public TwolevercmtRadiobtnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layVoice, @NonNull TextView timeText, @NonNull ImageView voicePic) {
    this.rootView = rootView;
    this.layVoice = layVoice;
    this.timeText = timeText;
    this.voicePic = voicePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwolevercmtRadiobtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwolevercmtRadiobtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.twolevercmt_radiobtn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwolevercmtRadiobtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If lay_voice is found but time_text is not, the break leaves id at R.id.time_text and
    // voice_pic is never looked up.
    missingId: {
      id = R.id.lay_voice;
      // Each lookup's declared type is checked at the assignment, so a view of another class under
      // lay_voice fails with ClassCastException rather than the missing-view message.
      RelativeLayout layVoice = ViewBindings.findChildViewById(rootView, id);
      if (layVoice == null) {
        break missingId;
      }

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

      return new TwolevercmtRadiobtnLayoutBinding((LinearLayout) rootView, layVoice, timeText,
          voicePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
