/*
 * Binds the activity_feedback layout to typed fields for eleven required child views. Both inflate
 * overloads inflate the layout and then call bind. bind looks up each child in a fixed order and
 * constructs the binding only when none is missing; otherwise it throws, naming the first missing
 * id. The root must be a LinearLayout, and the fields are set once in the constructor.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The same object getRoot returns, obtained in bind by casting the given root view to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.desktop_taskbar and must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout desktopTaskbar;

  /**
   * Found under R.id.editinfo, which is spelled in a different case from this field.
   */
  @NonNull
  public final EditText editInfo;

  @NonNull
  public final TextView headerText;

  /**
   * This lay1 is a LinearLayout, unlike the lay1 field in ActivityFastloginLayoutBinding, which is
   * a RelativeLayout.
   */
  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The arguments must already be non-null views; bind supplies them only after checking each one.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull EditText editInfo,
      @NonNull TextView headerText, @NonNull LinearLayout lay1, @NonNull ImageView leftImg,
      @NonNull TextView shuoming, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.editInfo = editInfo;
    this.headerText = headerText;
    this.lay1 = lay1;
    this.leftImg = leftImg;
    this.shuoming = shuoming;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated view itself is bound. Any parent passed in is
    // still used for its layout params.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      // A single id variable tracks the current lookup, so on break it holds exactly the id that
      // failed.
      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.editinfo;
      EditText editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, desktopTaskbar, editInfo,
          headerText, lay1, leftImg, shuoming, txt1, txt2, txt3, view1, view2);
    }
    // Example: if view1 is missing, the first eight lookups succeed and id holds R.id.view1. The
    // thrown message then ends with <package>:id/view1, and view2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
