/*
 * Gives typed access to the views of the activity_yhqselector_layout layout through one object
 * that holds a final field for each of its nine required views. Both inflate methods build the
 * view tree and pass it to bind. bind looks up each required view in a fixed order and returns a
 * filled binding, or throws an exception naming the first id it could not find. The top
 * LinearLayout is kept as rootView and returned by getRoot as the view to place on screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityYhqselectorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View avv;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView noneImgSelecter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shuoming;

  /**
   * Stores the views as given and does not check them, so only bind guarantees that every field
   * came from the same inflated layout.
   */
  public ActivityYhqselectorLayoutBinding(@NonNull LinearLayout rootView, @NonNull View avv,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull RelativeLayout lay1, @NonNull ImageView leftImg,
      @NonNull ImageView noneImgSelecter, @NonNull RecyclerView recyclerView,
      @NonNull TextView shuoming) {
    this.rootView = rootView;
    this.avv = avv;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.lay1 = lay1;
    this.leftImg = leftImg;
    this.noneImgSelecter = noneImgSelecter;
    this.recyclerView = recyclerView;
    this.shuoming = shuoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYhqselectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes get no LayoutParams from a
    // container, and the result stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhqselectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root rather than
    // parent. Parent only supplies matching LayoutParams, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_yhqselector_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhqselectorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it holding the id of the view that
      // came back null. For example, if avv, desktop_taskbar and header_left resolve but
      // header_text does not, id ends as R.id.header_text and the remaining lookups never run.
      id = R.id.avv;
      View avv = ViewBindings.findChildViewById(rootView, id);
      if (avv == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.lay1;
      RelativeLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.none_img_selecter;
      ImageView noneImgSelecter = ViewBindings.findChildViewById(rootView, id);
      if (noneImgSelecter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the inflated root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead.
      return new ActivityYhqselectorLayoutBinding((LinearLayout) rootView, avv, desktopTaskbar,
          headerLeft, headerText, lay1, leftImg, noneImgSelecter, recyclerView, shuoming);
    }
    // getResourceName expands the numeric id into its package:type/name form, so the message names
    // the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate methods never hand back a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
