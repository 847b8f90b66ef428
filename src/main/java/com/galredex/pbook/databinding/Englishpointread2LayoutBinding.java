/*
 * Holds typed references to the root and fourteen child views of the englishpointread2_layout
 * layout, so callers can reach them without repeated id lookups. Either inflate overload creates
 * the view tree and hands its root to bind, or a caller can pass an already inflated root straight
 * to bind. bind looks up each child by resource id in a fixed order. Only when all of them are
 * present does it build the instance, whose constructor stores every view in a final field. No
 * field changes after construction, so an instance stays tied to the tree it was bound to.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;

public final class Englishpointread2LayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object passed to bind, cast to LinearLayout, and
   * getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout allflag;

  @NonNull
  public final RelativeLayout bgLay;

  @NonNull
  public final ImageView centersu;

  @NonNull
  public final ImageView closesu;

  /**
   * The eight fields from here through l4Img are typed AudioImageView. If a view of another class
   * sits under one of these ids, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AudioImageView l1Img1;

  @NonNull
  public final AudioImageView l1Img2;

  @NonNull
  public final AudioImageView l1Img3;

  @NonNull
  public final AudioImageView l2Img1;

  @NonNull
  public final AudioImageView l2Img2;

  @NonNull
  public final AudioImageView l2Img3;

  @NonNull
  public final AudioImageView l3Img;

  @NonNull
  public final AudioImageView l4Img;

  @NonNull
  public final ImageView leftsu;

  @NonNull
  public final ImageView rightsu;

  /**
   * Stores each view as given, with no null checks of its own. bind guarantees that each argument
   * is non-null before it calls this constructor.
   */
  public Englishpointread2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allflag, @NonNull RelativeLayout bgLay, @NonNull ImageView centersu,
      @NonNull ImageView closesu, @NonNull AudioImageView l1Img1, @NonNull AudioImageView l1Img2,
      @NonNull AudioImageView l1Img3, @NonNull AudioImageView l2Img1,
      @NonNull AudioImageView l2Img2, @NonNull AudioImageView l2Img3,
      @NonNull AudioImageView l3Img, @NonNull AudioImageView l4Img, @NonNull ImageView leftsu,
      @NonNull ImageView rightsu) {
    this.rootView = rootView;
    this.allflag = allflag;
    this.bgLay = bgLay;
    this.centersu = centersu;
    this.closesu = closesu;
    this.l1Img1 = l1Img1;
    this.l1Img2 = l1Img2;
    this.l1Img3 = l1Img3;
    this.l2Img1 = l2Img1;
    this.l2Img2 = l2Img2;
    this.l2Img3 = l2Img3;
    this.l3Img = l3Img;
    this.l4Img = l4Img;
    this.leftsu = leftsu;
    this.rightsu = rightsu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Englishpointread2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Englishpointread2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, because inflating with attach set would return the
    // parent rather than the layout root, and bind needs the root. The parent is still passed so
    // the root's layout attributes are read against it.
    View root = inflater.inflate(R.layout.englishpointread2_layout, parent, false);
    if (attachToParent) {
      // Attaching is done afterwards as a separate addView, so the returned binding's root becomes
      // the new child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Englishpointread2LayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that was
      // not found. For example, if allflag is found but bg_lay is not, the exception below names
      // bg_lay.
      id = R.id.allflag;
      RelativeLayout allflag = ViewBindings.findChildViewById(rootView, id);
      if (allflag == null) {
        break missingId;
      }

      id = R.id.bg_lay;
      RelativeLayout bgLay = ViewBindings.findChildViewById(rootView, id);
      if (bgLay == null) {
        break missingId;
      }

      id = R.id.centersu;
      ImageView centersu = ViewBindings.findChildViewById(rootView, id);
      if (centersu == null) {
        break missingId;
      }

      id = R.id.closesu;
      ImageView closesu = ViewBindings.findChildViewById(rootView, id);
      if (closesu == null) {
        break missingId;
      }

      id = R.id.l1_img1;
      AudioImageView l1Img1 = ViewBindings.findChildViewById(rootView, id);
      if (l1Img1 == null) {
        break missingId;
      }

      id = R.id.l1_img2;
      AudioImageView l1Img2 = ViewBindings.findChildViewById(rootView, id);
      if (l1Img2 == null) {
        break missingId;
      }

      id = R.id.l1_img3;
      AudioImageView l1Img3 = ViewBindings.findChildViewById(rootView, id);
      if (l1Img3 == null) {
        break missingId;
      }

      id = R.id.l2_img1;
      AudioImageView l2Img1 = ViewBindings.findChildViewById(rootView, id);
      if (l2Img1 == null) {
        break missingId;
      }

      id = R.id.l2_img2;
      AudioImageView l2Img2 = ViewBindings.findChildViewById(rootView, id);
      if (l2Img2 == null) {
        break missingId;
      }

      id = R.id.l2_img3;
      AudioImageView l2Img3 = ViewBindings.findChildViewById(rootView, id);
      if (l2Img3 == null) {
        break missingId;
      }

      id = R.id.l3_img;
      AudioImageView l3Img = ViewBindings.findChildViewById(rootView, id);
      if (l3Img == null) {
        break missingId;
      }

      id = R.id.l4_img;
      AudioImageView l4Img = ViewBindings.findChildViewById(rootView, id);
      if (l4Img == null) {
        break missingId;
      }

      id = R.id.leftsu;
      ImageView leftsu = ViewBindings.findChildViewById(rootView, id);
      if (leftsu == null) {
        break missingId;
      }

      id = R.id.rightsu;
      ImageView rightsu = ViewBindings.findChildViewById(rootView, id);
      if (rightsu == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout. Any other root type
      // throws ClassCastException here, even after every child lookup has succeeded.
      return new Englishpointread2LayoutBinding((LinearLayout) rootView, allflag, bgLay, centersu,
          closesu, l1Img1, l1Img2, l1Img3, l2Img1, l2Img2, l2Img3, l3Img, l4Img, leftsu, rightsu);
    }
    // getResourceName turns the numeric id into its full resource name, so the error shows which
    // view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
