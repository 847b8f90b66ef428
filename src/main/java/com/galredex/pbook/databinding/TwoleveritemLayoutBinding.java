/*
 * Wraps the twoleveritem_layout tree, a RelativeLayout holding two TextViews and a
 * TwolevercmtRadioBtn from the widget package, in an object with typed final references. Both
 * inflate overloads end in bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first id it could not find.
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
import com.galredex.pbook.widget.TwolevercmtRadioBtn;

public final class TwoleveritemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView info;

  @NonNull
  public final TwolevercmtRadioBtn radiobtn;

  public TwoleveritemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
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
  public static TwoleveritemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoleveritemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout parameters. The addView
    // below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.twoleveritem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoleveritemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the missing view.
    // Checks run author, info, radiobtn in that order and stop at the first gap.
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

      // The root cast is unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new TwoleveritemLayoutBinding((RelativeLayout) rootView, author, info, radiobtn);
    }
    // The full resource name ends in, for example, id/info when only info was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
