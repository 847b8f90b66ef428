/*
 * Wraps the views of the item_specolpaper layout in typed fields, so callers do not repeat view
 * lookups. A caller either inflates the layout, which passes the new root to bind, or calls bind
 * on a root that is already inflated. bind looks up fifteen child ids in a fixed order and builds
 * the instance only when every one is found, so each field of a bound instance holds a real view.
 * The fields are final and keep the same view objects for the life of the binding, with rootView
 * as the outer LinearLayout.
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

public final class ItemSpecolpaperBinding implements ViewBinding {
  /**
   * The outer view of the layout: the same object bind received, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView classtxt;

  @NonNull
  public final ImageView cmtimg;

  @NonNull
  public final RelativeLayout cmtlay;

  @NonNull
  public final TextView cmttxt;

  @NonNull
  public final ImageView descimg;

  @NonNull
  public final TextView desctitle;

  @NonNull
  public final TextView desctitle2;

  @NonNull
  public final ImageView headimg;

  @NonNull
  public final TextView headname;

  @NonNull
  public final ImageView lookimg;

  @NonNull
  public final TextView looktxt;

  @NonNull
  public final ImageView loveimg;

  @NonNull
  public final TextView lovetxt;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout titleLay;

  /**
   * Stores the given views as they are, without checking them; bind is the path that makes sure
   * each argument was found in the layout.
   */
  public ItemSpecolpaperBinding(@NonNull LinearLayout rootView, @NonNull TextView classtxt,
      @NonNull ImageView cmtimg, @NonNull RelativeLayout cmtlay, @NonNull TextView cmttxt,
      @NonNull ImageView descimg, @NonNull TextView desctitle, @NonNull TextView desctitle2,
      @NonNull ImageView headimg, @NonNull TextView headname, @NonNull ImageView lookimg,
      @NonNull TextView looktxt, @NonNull ImageView loveimg, @NonNull TextView lovetxt,
      @NonNull TextView time, @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.classtxt = classtxt;
    this.cmtimg = cmtimg;
    this.cmtlay = cmtlay;
    this.cmttxt = cmttxt;
    this.descimg = descimg;
    this.desctitle = desctitle;
    this.desctitle2 = desctitle2;
    this.headimg = headimg;
    this.headname = headname;
    this.lookimg = lookimg;
    this.looktxt = looktxt;
    this.loveimg = loveimg;
    this.lovetxt = lovetxt;
    this.time = time;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecolpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecolpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for, so the parent only
    // supplies layout params and the add happens in the next step; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_specolpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecolpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id naming the
    // first view not found. For example, if classtxt and cmtimg exist but cmtlay does not, the
    // block stops at cmtlay, and the exception names that id even if later views are also absent.
    missingId: {
      id = R.id.classtxt;
      TextView classtxt = ViewBindings.findChildViewById(rootView, id);
      if (classtxt == null) {
        break missingId;
      }

      id = R.id.cmtimg;
      ImageView cmtimg = ViewBindings.findChildViewById(rootView, id);
      if (cmtimg == null) {
        break missingId;
      }

      id = R.id.cmtlay;
      RelativeLayout cmtlay = ViewBindings.findChildViewById(rootView, id);
      if (cmtlay == null) {
        break missingId;
      }

      id = R.id.cmttxt;
      TextView cmttxt = ViewBindings.findChildViewById(rootView, id);
      if (cmttxt == null) {
        break missingId;
      }

      id = R.id.descimg;
      ImageView descimg = ViewBindings.findChildViewById(rootView, id);
      if (descimg == null) {
        break missingId;
      }

      id = R.id.desctitle;
      TextView desctitle = ViewBindings.findChildViewById(rootView, id);
      if (desctitle == null) {
        break missingId;
      }

      id = R.id.desctitle2;
      TextView desctitle2 = ViewBindings.findChildViewById(rootView, id);
      if (desctitle2 == null) {
        break missingId;
      }

      id = R.id.headimg;
      ImageView headimg = ViewBindings.findChildViewById(rootView, id);
      if (headimg == null) {
        break missingId;
      }

      id = R.id.headname;
      TextView headname = ViewBindings.findChildViewById(rootView, id);
      if (headname == null) {
        break missingId;
      }

      id = R.id.lookimg;
      ImageView lookimg = ViewBindings.findChildViewById(rootView, id);
      if (lookimg == null) {
        break missingId;
      }

      id = R.id.looktxt;
      TextView looktxt = ViewBindings.findChildViewById(rootView, id);
      if (looktxt == null) {
        break missingId;
      }

      id = R.id.loveimg;
      ImageView loveimg = ViewBindings.findChildViewById(rootView, id);
      if (loveimg == null) {
        break missingId;
      }

      id = R.id.lovetxt;
      TextView lovetxt = ViewBindings.findChildViewById(rootView, id);
      if (lovetxt == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      // The cast assumes the layout's outer view is a LinearLayout; a root of another type throws
      // ClassCastException here, after all fifteen lookups have passed.
      return new ItemSpecolpaperBinding((LinearLayout) rootView, classtxt, cmtimg, cmtlay, cmttxt,
          descimg, desctitle, desctitle2, headimg, headname, lookimg, looktxt, loveimg, lovetxt,
          time, titleLay);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
