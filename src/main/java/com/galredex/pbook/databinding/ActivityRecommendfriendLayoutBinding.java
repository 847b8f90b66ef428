/*
 * Holds typed references to the activity_recommendfriend_layout layout: its RelativeLayout root
 * and 32 child views. These are five ImageViews, nine RelativeLayouts, one plain View and
 * seventeen TextViews. Both inflate overloads end in bind, which checks every id in turn. It
 * builds the object in a single constructor call only when all ids are present; otherwise it
 * throws, naming the first absent id. The object holds no other state and never changes after
 * construction.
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

public final class ActivityRecommendfriendLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and filled by casting the view that bind receives, so that view must
   * itself be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img10;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView img9;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final RelativeLayout lay10;

  @NonNull
  public final RelativeLayout lay42;

  @NonNull
  public final RelativeLayout lay43;

  @NonNull
  public final RelativeLayout lay8;

  @NonNull
  public final RelativeLayout lay9;

  @NonNull
  public final RelativeLayout layBg;

  @NonNull
  public final RelativeLayout layShare;

  /**
   * Declared as a plain View, so any view class under R.id.line_share satisfies the lookup.
   */
  @NonNull
  public final View lineShare;

  /**
   * Held only as a RelativeLayout reference. The binding stores it and attaches no listener.
   */
  @NonNull
  public final RelativeLayout longclickShare;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt31;

  @NonNull
  public final TextView txt32;

  @NonNull
  public final TextView txt33;

  @NonNull
  public final TextView txt34;

  @NonNull
  public final TextView txt35;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtShare;

  /**
   * Parameter order matches bind's final call position by position. Many parameters share a type,
   * so swapping two of them would still compile but wire the wrong views; change both places
   * together.
   */
  public ActivityRecommendfriendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img10, @NonNull ImageView img8,
      @NonNull ImageView img9, @NonNull ImageView imgShare, @NonNull RelativeLayout lay1,
      @NonNull RelativeLayout lay10, @NonNull RelativeLayout lay42, @NonNull RelativeLayout lay43,
      @NonNull RelativeLayout lay8, @NonNull RelativeLayout lay9, @NonNull RelativeLayout layBg,
      @NonNull RelativeLayout layShare, @NonNull View lineShare,
      @NonNull RelativeLayout longclickShare, @NonNull TextView txt1, @NonNull TextView txt10,
      @NonNull TextView txt11, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt31, @NonNull TextView txt32, @NonNull TextView txt33,
      @NonNull TextView txt34, @NonNull TextView txt35, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txt7,
      @NonNull TextView txt8, @NonNull TextView txt9, @NonNull TextView txtShare) {
    // Plain assignments with no checks of their own. Non-null values are ensured only by bind, not
    // by this constructor.
    this.rootView = rootView;
    this.img1 = img1;
    this.img10 = img10;
    this.img8 = img8;
    this.img9 = img9;
    this.imgShare = imgShare;
    this.lay1 = lay1;
    this.lay10 = lay10;
    this.lay42 = lay42;
    this.lay43 = lay43;
    this.lay8 = lay8;
    this.lay9 = lay9;
    this.layBg = layBg;
    this.layShare = layShare;
    this.lineShare = lineShare;
    this.longclickShare = longclickShare;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt31 = txt31;
    this.txt32 = txt32;
    this.txt33 = txt33;
    this.txt34 = txt34;
    this.txt35 = txt35;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant return type lets callers use the root as a RelativeLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityRecommendfriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendfriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent is passed only so the root's layout params are
    // built for it.
    View root = inflater.inflate(R.layout.activity_recommendfriend_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing child throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendfriendLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The order follows the id names sorted as text, so img10 comes before img8, and txt10 and
    // txt11 come before txt2. For example, with txt2 and txt10 both absent, the error names txt10.
    missingId: {
      id = R.id.img1;
      // The generic result is cast to ImageView on assignment. A view of another class with this
      // id throws ClassCastException instead of breaking out.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img10;
      ImageView img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ImageView img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.lay1;
      RelativeLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay10;
      RelativeLayout lay10 = ViewBindings.findChildViewById(rootView, id);
      if (lay10 == null) {
        break missingId;
      }

      id = R.id.lay42;
      RelativeLayout lay42 = ViewBindings.findChildViewById(rootView, id);
      if (lay42 == null) {
        break missingId;
      }

      id = R.id.lay43;
      RelativeLayout lay43 = ViewBindings.findChildViewById(rootView, id);
      if (lay43 == null) {
        break missingId;
      }

      id = R.id.lay8;
      RelativeLayout lay8 = ViewBindings.findChildViewById(rootView, id);
      if (lay8 == null) {
        break missingId;
      }

      id = R.id.lay9;
      RelativeLayout lay9 = ViewBindings.findChildViewById(rootView, id);
      if (lay9 == null) {
        break missingId;
      }

      // Field names drop the underscores of their ids: R.id.lay_bg fills layBg and
      // R.id.longclick_share fills longclickShare.
      id = R.id.lay_bg;
      RelativeLayout layBg = ViewBindings.findChildViewById(rootView, id);
      if (layBg == null) {
        break missingId;
      }

      id = R.id.lay_share;
      RelativeLayout layShare = ViewBindings.findChildViewById(rootView, id);
      if (layShare == null) {
        break missingId;
      }

      id = R.id.line_share;
      // Typed as View, so this lookup can fail only because the view is absent, never because of a
      // class mismatch.
      View lineShare = ViewBindings.findChildViewById(rootView, id);
      if (lineShare == null) {
        break missingId;
      }

      id = R.id.longclick_share;
      RelativeLayout longclickShare = ViewBindings.findChildViewById(rootView, id);
      if (longclickShare == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt31;
      TextView txt31 = ViewBindings.findChildViewById(rootView, id);
      if (txt31 == null) {
        break missingId;
      }

      id = R.id.txt32;
      TextView txt32 = ViewBindings.findChildViewById(rootView, id);
      if (txt32 == null) {
        break missingId;
      }

      id = R.id.txt33;
      TextView txt33 = ViewBindings.findChildViewById(rootView, id);
      if (txt33 == null) {
        break missingId;
      }

      id = R.id.txt34;
      TextView txt34 = ViewBindings.findChildViewById(rootView, id);
      if (txt34 == null) {
        break missingId;
      }

      id = R.id.txt35;
      TextView txt35 = ViewBindings.findChildViewById(rootView, id);
      if (txt35 == null) {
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

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txt_share;
      // The last lookup. Passing it means all 32 children were found.
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // rootView is cast only now, so a root that is not a RelativeLayout fails after every child
      // lookup has already succeeded.
      return new ActivityRecommendfriendLayoutBinding((RelativeLayout) rootView, img1, img10, img8,
          img9, imgShare, lay1, lay10, lay42, lay43, lay8, lay9, layBg, layShare, lineShare,
          longclickShare, txt1, txt10, txt11, txt2, txt3, txt31, txt32, txt33, txt34, txt35, txt4,
          txt5, txt6, txt7, txt8, txt9, txtShare);
    }
    // Maps the id of the failed lookup to its resource name for the message, for example one
    // ending in :id/img_share.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by an exception, so callers get either a full binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
