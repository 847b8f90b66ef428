/*
 * Gives typed access to the views of the activate_courselearnsing_layout resource: a root
 * LinearLayout with five descendants, namely two ImageViews, a RelativeLayout, a LinearLayout and
 * a MyScrollView. Creation always goes through bind, either directly or via inflate. bind resolves
 * the five children by ID before the constructor runs and throws if any is absent.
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
import com.galredex.pbook.widget.MyScrollView;

public final class ActivateCourselearnsingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closebtn;

  @NonNull
  public final LinearLayout dynamiclay;

  @NonNull
  public final RelativeLayout headlay;

  @NonNull
  public final ImageView imgBg;

  /**
   * Declared as the custom MyScrollView type, so the view with ID scrollView in the layout must be
   * that class or a subclass; the generic lookup's result is cast on assignment in bind.
   */
  @NonNull
  public final MyScrollView scrollView;

  public ActivateCourselearnsingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closebtn, @NonNull LinearLayout dynamiclay,
      @NonNull RelativeLayout headlay, @NonNull ImageView imgBg,
      @NonNull MyScrollView scrollView) {
    this.rootView = rootView;
    this.closebtn = closebtn;
    this.dynamiclay = dynamiclay;
    this.headlay = headlay;
    this.imgBg = imgBg;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built without parent-derived layout params and
   * is left detached for the caller to place.
   */
  @NonNull
  public static ActivateCourselearnsingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateCourselearnsingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activate_courselearnsing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateCourselearnsingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. The code after this block runs only
    // on that path, since a complete set of views returns from inside it.
    missingId: {
      id = R.id.closebtn;
      ImageView closebtn = ViewBindings.findChildViewById(rootView, id);
      if (closebtn == null) {
        break missingId;
      }

      id = R.id.dynamiclay;
      LinearLayout dynamiclay = ViewBindings.findChildViewById(rootView, id);
      if (dynamiclay == null) {
        break missingId;
      }

      id = R.id.headlay;
      RelativeLayout headlay = ViewBindings.findChildViewById(rootView, id);
      if (headlay == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivateCourselearnsingLayoutBinding((LinearLayout) rootView, closebtn,
          dynamiclay, headlay, imgBg, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
