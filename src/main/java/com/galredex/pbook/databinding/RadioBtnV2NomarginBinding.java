/*
 * Holds the RelativeLayout root of radio_btn_v2_nomargin and seven child views. It uses the same
 * IDs as RadioBtnV2Binding but drops seektimelay and speedtxt. bind looks the seven IDs up in a
 * fixed order and builds the binding only if all are found. Otherwise it throws with the first
 * missing ID's name. Lookups search only under the given root, so reusing these IDs in other
 * layouts causes no clash.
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
import com.galredex.pbook.activity.homeactivity.GifSeekBar;

public final class RadioBtnV2NomarginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView beginTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView imgBtnPlay;

  @NonNull
  public final TextView infoAuthor;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final RelativeLayout laySeek;

  /**
   * R.id.timeline must hold a GifSeekBar in this layout, or the typed assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final GifSeekBar timeline;

  /**
   * Parameter order must match the constructor call in bind. Several arguments share the TextView
   * type, so a swap would compile silently.
   */
  public RadioBtnV2NomarginBinding(@NonNull RelativeLayout rootView, @NonNull TextView beginTime,
      @NonNull TextView endTime, @NonNull ImageView imgBtnPlay, @NonNull TextView infoAuthor,
      @NonNull TextView infoTitle, @NonNull RelativeLayout laySeek,
      @NonNull GifSeekBar timeline) {
    this.rootView = rootView;
    this.beginTime = beginTime;
    this.endTime = endTime;
    this.imgBtnPlay = imgBtnPlay;
    this.infoAuthor = infoAuthor;
    this.infoTitle = infoTitle;
    this.laySeek = laySeek;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioBtnV2NomarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always passed false, so parent only supplies layout parameters and addView
   * attaches the root. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static RadioBtnV2NomarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_btn_v2_nomargin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioBtnV2NomarginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first writes its ID into id, so a break leaves id pointing at the first missing
    // view. For example, if the first five views are found but lay_seek is absent, the message
    // names lay_seek.
    missingId: {
      id = R.id.begin_time;
      TextView beginTime = ViewBindings.findChildViewById(rootView, id);
      if (beginTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.img_btn_play;
      ImageView imgBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPlay == null) {
        break missingId;
      }

      id = R.id.info_author;
      TextView infoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (infoAuthor == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.lay_seek;
      RelativeLayout laySeek = ViewBindings.findChildViewById(rootView, id);
      if (laySeek == null) {
        break missingId;
      }

      id = R.id.timeline;
      GifSeekBar timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, so another root type throws ClassCastException
      // after the lookups succeed.
      return new RadioBtnV2NomarginBinding((RelativeLayout) rootView, beginTime, endTime, imgBtnPlay,
          infoAuthor, infoTitle, laySeek, timeline);
    }
    // getResourceName converts the integer ID to a readable name for the exception text. Throwing
    // instead of returning null prevents a binding with unset fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
