/*
 * Binds the my_message_list layout, whose LinearLayout root contains two ImageViews, one
 * FrameLayout and four TextViews, all of them required. The inflate methods create the tree and
 * hand it to bind. bind fetches each child by id, stops at the first one that is absent, and
 * otherwise passes all seven children and the root to the constructor. The resulting object only
 * stores these references and does no further work.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Instances are immutable holders; callers reach views through the public final fields or through
 * getRoot for the root.
 */
public final class MyMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView delFlag;

  /**
   * Despite its name, relativeItem is a FrameLayout, and its id relativeItem is camel case, unlike
   * the other snake_case ids in this layout.
   */
  @NonNull
  public final FrameLayout relativeItem;

  @NonNull
  public final TextView timeMessage;

  @NonNull
  public final TextView titleMessage;

  /**
   * The field unreadMsg maps to the id unreadmsg, written all in lower case, so the two names
   * differ in case.
   */
  @NonNull
  public final TextView unreadMsg;

  @NonNull
  public final ImageView userIconMessage;

  @NonNull
  public final TextView userTitleMessage;

  /**
   * Arguments are positional, and five of them share the types TextView or ImageView, so swapping
   * two of them compiles but binds fields to the wrong views; keep the order in step with the call
   * in bind.
   */
  public MyMessageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView delFlag,
      @NonNull FrameLayout relativeItem, @NonNull TextView timeMessage,
      @NonNull TextView titleMessage, @NonNull TextView unreadMsg,
      @NonNull ImageView userIconMessage, @NonNull TextView userTitleMessage) {
    this.rootView = rootView;
    this.delFlag = delFlag;
    this.relativeItem = relativeItem;
    this.timeMessage = timeMessage;
    this.titleMessage = titleMessage;
    this.unreadMsg = unreadMsg;
    this.userIconMessage = userIconMessage;
    this.userTitleMessage = userTitleMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens in the addView step
    // below, so inflate always gives bind the layout's own root.
    View root = inflater.inflate(R.layout.my_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break carries control straight to the error below, skipping the constructor; for example,
    // if time_message is absent, the lookups for title_message and later ids never run.
    missingId: {
      id = R.id.del_flag;
      ImageView delFlag = ViewBindings.findChildViewById(rootView, id);
      if (delFlag == null) {
        break missingId;
      }

      id = R.id.relativeItem;
      FrameLayout relativeItem = ViewBindings.findChildViewById(rootView, id);
      if (relativeItem == null) {
        break missingId;
      }

      id = R.id.time_message;
      TextView timeMessage = ViewBindings.findChildViewById(rootView, id);
      if (timeMessage == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.unreadmsg;
      TextView unreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsg == null) {
        break missingId;
      }

      id = R.id.user_icon_message;
      ImageView userIconMessage = ViewBindings.findChildViewById(rootView, id);
      if (userIconMessage == null) {
        break missingId;
      }

      id = R.id.user_title_message;
      TextView userTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (userTitleMessage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, because the layout root is cast here after all children
      // are found.
      return new MyMessageListBinding((LinearLayout) rootView, delFlag, relativeItem, timeMessage,
          titleMessage, unreadMsg, userIconMessage, userTitleMessage);
    }
    // Reached only by a break, so id holds the first id that was not found, and the exception
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
