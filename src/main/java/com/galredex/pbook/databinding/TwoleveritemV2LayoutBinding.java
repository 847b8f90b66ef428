/*
 * Binds twoleveritem_v2_layout the same way as the first item binding, with author, info and
 * radiobtn under a RelativeLayout root. Here radiobtn is the TwolevercmtRadioBtn from the
 * twolevelcmt activity package, not the widget one, so the two binding classes are not
 * interchangeable. Inflation always goes through bind, which fails fast on the first absent child.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.twolevelcmt.TwolevercmtRadioBtn;

/**
 * Holds references fixed at construction; nothing is looked up again after bind returns.
 */
public final class TwoleveritemV2LayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView info;

  @NonNull
  public final TwolevercmtRadioBtn radiobtn;

  public TwoleveritemV2LayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull TextView info, @NonNull TwolevercmtRadioBtn radiobtn) {
    this.rootView = rootView;
    this.author = author;
    this.info = info;
    this.radiobtn = radiobtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoleveritemV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoleveritemV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters during inflation, so a null parent still
    // inflates. Attaching is a separate addView that needs a real parent.
    View root = inflater.inflate(R.layout.twoleveritem_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoleveritemV2LayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Lookups run author, info, radiobtn. If both info and radiobtn were absent, only info is
    // reported, because the block exits before radiobtn is searched.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.radiobtn;
      TwolevercmtRadioBtn radiobtn = ViewBindings.findChildViewById(rootView, id);
      if (radiobtn == null) {
        break missingId;
      }

      // The constructor receives only views already proven non-null. A root other than a
      // RelativeLayout fails on this cast.
      return new TwoleveritemV2LayoutBinding((RelativeLayout) rootView, author, info, radiobtn);
    }
    // Resolves the numeric id to its name so the NullPointerException message reads as a layout
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
