/*
 * Gives typed access to the otherchildrecord_item_layout layout: a LinearLayout root holding text
 * fields, an AudioImageView, two ImageViews and a RelativeLayout group. The inflate overloads
 * build the tree and pass it to bind. bind looks up all eight children in a fixed order and then
 * constructs the immutable instance. When a child cannot be found, bind throws a
 * NullPointerException naming the first missing id, so a returned binding has every field set.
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
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

public final class OtherchildrecordItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView age;

  /**
   * The lookup casts to AudioImageView, so the layout must use that class for audio_img.
   */
  @NonNull
  public final AudioImageView audioImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView scoreImg;

  /**
   * This is typed RelativeLayout, and bind casts the view under scorelay to it, so the layout must
   * declare that type.
   */
  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final TextView scoreNum;

  @NonNull
  public final TextView scoreX;

  public OtherchildrecordItemLayoutBinding(@NonNull LinearLayout root, @NonNull TextView age,
      @NonNull AudioImageView audioImg, @NonNull ImageView img, @NonNull TextView name,
      @NonNull ImageView scoreImg, @NonNull RelativeLayout scoreLayout, @NonNull TextView scoreNum,
      @NonNull TextView scoreX) {
    this.root = root;
    this.age = age;
    this.audioImg = audioImg;
    this.img = img;
    this.name = name;
    this.scoreImg = scoreImg;
    this.scoreLayout = scoreLayout;
    this.scoreNum = scoreNum;
    this.scoreX = scoreX;
  }

  /**
   * The return type is narrowed to LinearLayout, and it is the same object as the root field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OtherchildrecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherchildrecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the root itself, which bind needs. A
    // true attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.otherchildrecord_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherchildrecordItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break reports the earliest missing child. For example,
    // with img and scorex both absent, the message names img.
    missingId: {
      id = R.id.age;
      TextView age = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.audio_img;
      // A view under audio_img that is not an AudioImageView throws ClassCastException here rather
      // than taking the missingId path.
      AudioImageView audioImg = (AudioImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Ids here differ from field names: scoreimg feeds scoreImg, scorelay feeds scoreLayout, and
      // scorenum and scorex feed scoreNum and scoreX. Renaming an id in the layout means changing
      // the matching R.id reference.
      id = R.id.scoreimg;
      ImageView scoreImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scoreImg == null) {
        break missingId;
      }

      id = R.id.scorelay;
      RelativeLayout scoreLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scorenum;
      TextView scoreNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreNum == null) {
        break missingId;
      }

      id = R.id.scorex;
      TextView scoreX = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreX == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout for this cast to succeed.
      return new OtherchildrecordItemLayoutBinding((LinearLayout) rootView, age, audioImg, img,
          name, scoreImg, scoreLayout, scoreNum, scoreX);
    }
    // The id left by the failed lookup becomes a package:type/entry name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
