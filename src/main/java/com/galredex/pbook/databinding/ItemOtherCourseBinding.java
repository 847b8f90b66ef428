/*
 * Wraps one inflated course list item so callers reach its views through typed final fields
 * instead of repeated lookups. The root is a LinearLayout, and it holds eighteen child views.
 * Either inflate overload builds the view tree from the item_other_course layout and hands the
 * root to bind. bind resolves each child by id and passes them all, with the cast root, to the
 * constructor; bind can also be called directly on a view inflated elsewhere. Because every field
 * is final, a binding stays tied to the one view tree it was built from.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemOtherCourseBinding implements ViewBinding {
  /**
   * The item's root, returned by getRoot; bind fills it by casting the view it receives, so it is
   * the same object that was passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgLay;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final RelativeLayout lay3;

  @NonNull
  public final RelativeLayout learnlay;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SeekBar seekProgroess;

  @NonNull
  public final TextView studystatus;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final RelativeLayout unlearnlay;

  @NonNull
  public final ImageView zdImg;

  @NonNull
  public final TextView zdTxt;

  public ItemOtherCourseBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bgLay,
      @NonNull ImageView img, @NonNull ImageView ivTop, @NonNull RelativeLayout lay1,
      @NonNull RelativeLayout lay3, @NonNull RelativeLayout learnlay, @NonNull RelativeLayout rlTop,
      @NonNull SeekBar seekProgroess, @NonNull TextView studystatus, @NonNull TextView txt,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
      @NonNull TextView txt6, @NonNull TextView txt7, @NonNull RelativeLayout unlearnlay,
      @NonNull ImageView zdImg, @NonNull TextView zdTxt) {
    this.rootView = rootView;
    this.bgLay = bgLay;
    this.img = img;
    this.ivTop = ivTop;
    this.lay1 = lay1;
    this.lay3 = lay3;
    this.learnlay = learnlay;
    this.rlTop = rlTop;
    this.seekProgroess = seekProgroess;
    this.studystatus = studystatus;
    this.txt = txt;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.unlearnlay = unlearnlay;
    this.zdImg = zdImg;
    this.zdTxt = zdTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, so the layout's own layout_
   * attributes on the root are not applied; use the three-argument form when the item will live
   * inside a ViewGroup.
   */
  @NonNull
  public static ItemOtherCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params from the
    // parent while still returning the inflated root rather than the parent, and bind needs that
    // root as its starting point.
    View root = inflater.inflate(R.layout.item_other_course, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eighteen children are looked up in a fixed order, and the first one not found stops the
   * scan, so only that one is reported even when several are missing. For example, if img and txt5
   * were both absent, the message would name img because its lookup comes second.
   * ViewBindings.findChildViewById searches the root's descendants, never the root itself.
   */
  @NonNull
  public static ItemOtherCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with a single break,
    // while a complete set of views reaches the return inside it and never runs the throw.
    missingId: {
      id = R.id.bg_lay;
      RelativeLayout bgLay = ViewBindings.findChildViewById(rootView, id);
      if (bgLay == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lay1;
      RelativeLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay3;
      RelativeLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.learnlay;
      RelativeLayout learnlay = ViewBindings.findChildViewById(rootView, id);
      if (learnlay == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.seek_progroess;
      SeekBar seekProgroess = ViewBindings.findChildViewById(rootView, id);
      if (seekProgroess == null) {
        break missingId;
      }

      id = R.id.studystatus;
      TextView studystatus = ViewBindings.findChildViewById(rootView, id);
      if (studystatus == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.unlearnlay;
      RelativeLayout unlearnlay = ViewBindings.findChildViewById(rootView, id);
      if (unlearnlay == null) {
        break missingId;
      }

      id = R.id.zd_img;
      ImageView zdImg = ViewBindings.findChildViewById(rootView, id);
      if (zdImg == null) {
        break missingId;
      }

      id = R.id.zd_txt;
      TextView zdTxt = ViewBindings.findChildViewById(rootView, id);
      if (zdTxt == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type throws
      // ClassCastException here, even after every child lookup has succeeded.
      return new ItemOtherCourseBinding((LinearLayout) rootView, bgLay, img, ivTop, lay1, lay3,
          learnlay, rlTop, seekProgroess, studystatus, txt, txt3, txt4, txt5, txt6, txt7,
          unlearnlay, zdImg, zdTxt);
    }
    // Turns the numeric id into its resource name, e.g. "com.galredex.pbook:id/txt5", so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so a caller that wants to
    // recover from a bad layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
