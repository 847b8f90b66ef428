/*
 * Holds direct references to the views of the activity_fliprecordrlt layout, so callers can reach
 * them without repeated lookups. A binding comes from inflate, which builds the layout and passes
 * the new root to bind, or from calling bind on a root that already exists. bind looks up the
 * twelve child views by ID and stops with a NullPointerException naming the first one it cannot
 * find. Every field is final and set once in the constructor, so a binding keeps pointing at the
 * tree it was built from.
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

public final class ActivityFliprecordrltBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with ClassCastException before a binding exists.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView aniImg;

  @NonNull
  public final ImageView appNums;

  @NonNull
  public final View avv;

  @NonNull
  public final ImageView bgimg;

  @NonNull
  public final ImageView closeimg;

  @NonNull
  public final RelativeLayout layBg;

  @NonNull
  public final ImageView playimg;

  @NonNull
  public final TextView replaytxt;

  @NonNull
  public final TextView sharetxt;

  @NonNull
  public final TextView tofinish;

  @NonNull
  public final TextView tofinishtxt;

  @NonNull
  public final RelativeLayout unfinish;

  /**
   * Only assigns fields and does no lookups or checks, so whether the views belong to one tree
   * rests on the caller, normally bind.
   */
  public ActivityFliprecordrltBinding(@NonNull LinearLayout rootView, @NonNull ImageView aniImg,
      @NonNull ImageView appNums, @NonNull View avv, @NonNull ImageView bgimg, @NonNull ImageView closeimg,
      @NonNull RelativeLayout layBg, @NonNull ImageView playimg, @NonNull TextView replaytxt, @NonNull TextView sharetxt,
      @NonNull TextView tofinish, @NonNull TextView tofinishtxt, @NonNull RelativeLayout unfinish) {
    this.rootView = rootView;
    this.aniImg = aniImg;
    this.appNums = appNums;
    this.avv = avv;
    this.bgimg = bgimg;
    this.closeimg = closeimg;
    this.layBg = layBg;
    this.playimg = playimg;
    this.replaytxt = replaytxt;
    this.sharetxt = sharetxt;
    this.tofinish = tofinish;
    this.tofinishtxt = tofinishtxt;
    this.unfinish = unfinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFliprecordrltBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup returns null and the block is left, this still
    // holds the ID that was being searched for.
    int id;
    // Any break leaves this labelled block, skipping the constructor call and falling through to
    // the error path; reaching the return means all twelve lookups found a view.
    missingId: {
      id = R.id.ani_img;
      ImageView aniImg = ViewBindings.findChildViewById(rootView, id);
      if (aniImg == null) {
        break missingId;
      }

      id = R.id.app_nums;
      ImageView appNums = ViewBindings.findChildViewById(rootView, id);
      if (appNums == null) {
        break missingId;
      }

      id = R.id.avv;
      View avv = ViewBindings.findChildViewById(rootView, id);
      if (avv == null) {
        break missingId;
      }

      id = R.id.bgimg;
      ImageView bgimg = ViewBindings.findChildViewById(rootView, id);
      if (bgimg == null) {
        break missingId;
      }

      id = R.id.closeimg;
      ImageView closeimg = ViewBindings.findChildViewById(rootView, id);
      if (closeimg == null) {
        break missingId;
      }

      id = R.id.lay_bg;
      RelativeLayout layBg = ViewBindings.findChildViewById(rootView, id);
      if (layBg == null) {
        break missingId;
      }

      id = R.id.playimg;
      ImageView playimg = ViewBindings.findChildViewById(rootView, id);
      if (playimg == null) {
        break missingId;
      }

      id = R.id.replaytxt;
      TextView replaytxt = ViewBindings.findChildViewById(rootView, id);
      if (replaytxt == null) {
        break missingId;
      }

      id = R.id.sharetxt;
      TextView sharetxt = ViewBindings.findChildViewById(rootView, id);
      if (sharetxt == null) {
        break missingId;
      }

      id = R.id.tofinish;
      TextView tofinish = ViewBindings.findChildViewById(rootView, id);
      if (tofinish == null) {
        break missingId;
      }

      id = R.id.tofinishtxt;
      TextView tofinishtxt = ViewBindings.findChildViewById(rootView, id);
      if (tofinishtxt == null) {
        break missingId;
      }

      id = R.id.unfinish;
      RelativeLayout unfinish = ViewBindings.findChildViewById(rootView, id);
      if (unfinish == null) {
        break missingId;
      }

      return new ActivityFliprecordrltBinding((LinearLayout) rootView, aniImg, appNums, avv, bgimg,
          closeimg, layBg, playimg, replaytxt, sharetxt, tofinish, tofinishtxt, unfinish);
    }
    // getResourceName gives the ID in package:type/entry form, so a missing ani_img produces a
    // message ending in com.galredex.pbook:id/ani_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFliprecordrltBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFliprecordrltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters for the root,
    // while the actual attach is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_fliprecordrlt, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
