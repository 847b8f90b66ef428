/*
 * Holds the views of the homev4_listitem_specol_layout resource: a LinearLayout root and eight
 * children, seven text or image views plus a plain View under id line. Both inflate methods funnel
 * into bind, which checks every child in a fixed order and fails on the first absent one. The
 * fields are final and set once by the constructor, so a binding keeps pointing at the views it
 * was built with.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class Homev4ListitemSpecolLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView buynum;

  @NonNull
  public final TextView cmtnum;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line;

  @NonNull
  public final TextView studystatus;

  @NonNull
  public final TextView title;

  public Homev4ListitemSpecolLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull TextView buynum, @NonNull TextView cmtnum, @NonNull TextView desc,
      @NonNull ImageView img, @NonNull View line, @NonNull TextView studystatus,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.age = age;
    this.buynum = buynum;
    this.cmtnum = cmtnum;
    this.desc = desc;
    this.img = img;
    this.line = line;
    this.studystatus = studystatus;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Homev4ListitemSpecolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout_ attributes into
    // LayoutParams. The caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Homev4ListitemSpecolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still shapes the LayoutParams.
    // The root is added below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.homev4_listitem_specol_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Homev4ListitemSpecolLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order age, buynum, cmtnum, desc, img, line, studystatus, title. When
    // several are absent, only the first in that order is reported: with desc and title both
    // missing, the message names desc.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.buynum;
      TextView buynum = ViewBindings.findChildViewById(rootView, id);
      if (buynum == null) {
        break missingId;
      }

      id = R.id.cmtnum;
      TextView cmtnum = ViewBindings.findChildViewById(rootView, id);
      if (cmtnum == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.studystatus;
      TextView studystatus = ViewBindings.findChildViewById(rootView, id);
      if (studystatus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new Homev4ListitemSpecolLayoutBinding((LinearLayout) rootView, age, buynum, cmtnum,
          desc, img, line, studystatus, title);
    }
    // getResourceName gives the id's name in package:type/entry form. That name is appended to the
    // fixed prefix of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
