/*
 * Turns the notice_my_message_list layout into typed references to nine child views and its
 * LinearLayout root. Both inflate methods end in bind, which looks up the children by id in a
 * fixed order. The object is built only when all nine exist; otherwise bind throws, naming the
 * first missing id.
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

public final class NoticeMyMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView delFlag;

  /**
   * The fields image and image2 are filled from the ids img and img2, so these field names differ
   * from their layout ids.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  /**
   * Declared and looked up as a FrameLayout; a view with this id of another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout relativeItem;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView unreadmsg;

  public NoticeMyMessageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView delFlag,
      @NonNull ImageView image, @NonNull ImageView image2, @NonNull FrameLayout relativeItem,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView unreadmsg) {
    this.rootView = rootView;
    this.delFlag = delFlag;
    this.image = image;
    this.image2 = image2;
    this.relativeItem = relativeItem;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.unreadmsg = unreadmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeMyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeMyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is always deferred to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notice_my_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeMyMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the failed view. If
      // del_flag and img exist but img2 does not, the block ends with id equal to R.id.img2 and
      // the later six ids go unchecked.
      id = R.id.del_flag;
      ImageView delFlag = ViewBindings.findChildViewById(rootView, id);
      if (delFlag == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.relativeItem;
      FrameLayout relativeItem = ViewBindings.findChildViewById(rootView, id);
      if (relativeItem == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.unreadmsg;
      TextView unreadmsg = ViewBindings.findChildViewById(rootView, id);
      if (unreadmsg == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new NoticeMyMessageListBinding((LinearLayout) rootView, delFlag, image, image2,
          relativeItem, text1, text2, text3, text4, unreadmsg);
    }
    // The saved id is expanded into its full resource name for the message; the exception marks a
    // required view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
