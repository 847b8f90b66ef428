/*
 * Holds the RelativeLayout root of radio_btn_v3 and eight child views: four TextViews, one
 * ImageView, two RelativeLayouts and a GifSeekBar. Unlike RadioBtnV2Binding it has no infoAuthor,
 * but it keeps seektimelay and speedtxt. bind resolves the eight IDs in a fixed order and builds
 * the binding only if all are present. Otherwise it throws naming the first missing ID.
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

public final class RadioBtnV3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView beginTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView imgBtnPlay;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final RelativeLayout laySeek;

  @NonNull
  public final RelativeLayout seektimelay;

  @NonNull
  public final TextView speedtxt;

  /**
   * The view at R.id.timeline must be a GifSeekBar, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GifSeekBar timeline;

  /**
   * The argument order must match the call in bind. The TextView and RelativeLayout parameters
   * repeat types, so a swap would not fail to compile.
   */
  public RadioBtnV3Binding(@NonNull RelativeLayout rootView, @NonNull TextView beginTime,
      @NonNull TextView endTime, @NonNull ImageView imgBtnPlay, @NonNull TextView infoTitle,
      @NonNull RelativeLayout laySeek, @NonNull RelativeLayout seektimelay,
      @NonNull TextView speedtxt, @NonNull GifSeekBar timeline) {
    this.rootView = rootView;
    this.beginTime = beginTime;
    this.endTime = endTime;
    this.imgBtnPlay = imgBtnPlay;
    this.infoTitle = infoTitle;
    this.laySeek = laySeek;
    this.seektimelay = seektimelay;
    this.speedtxt = speedtxt;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioBtnV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so parent contributes only layout parameters and addView does
   * the attaching. A true flag therefore needs a non-null parent.
   */
  @NonNull
  public static RadioBtnV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_btn_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioBtnV3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so on a break it still holds the missing view's ID. For
    // example, if begin_time through lay_seek are found but seektimelay is missing, the exception
    // names seektimelay.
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

      id = R.id.seektimelay;
      RelativeLayout seektimelay = ViewBindings.findChildViewById(rootView, id);
      if (seektimelay == null) {
        break missingId;
      }

      id = R.id.speedtxt;
      TextView speedtxt = ViewBindings.findChildViewById(rootView, id);
      if (speedtxt == null) {
        break missingId;
      }

      id = R.id.timeline;
      GifSeekBar timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all eight
      // lookups succeed.
      return new RadioBtnV3Binding((RelativeLayout) rootView, beginTime, endTime, imgBtnPlay,
          infoTitle, laySeek, seektimelay, speedtxt, timeline);
    }
    // Converts the failed integer ID to its resource name for the message. A caller never receives
    // a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
