/*
 * Gives typed access to the views of the activity_msg_detail layout, whose root is a LinearLayout.
 * The child at header_message is not stored as a view but wrapped in a LayoutHeaderBinding, so its
 * own children are reached through that nested object. As in the other bindings, inflate builds
 * the tree and bind either fills every field or throws naming the first missing id.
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

public final class ActivityMsgDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutHeaderBinding headerMessage;

  @NonNull
  public final TextView infoMsg;

  @NonNull
  public final LinearLayout layMsgDetail;

  @NonNull
  public final TextView timeMsg;

  @NonNull
  public final TextView titleMsg;

  @NonNull
  public final ImageView userIconMsginfo;

  public ActivityMsgDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderBinding headerMessage, @NonNull TextView infoMsg,
      @NonNull LinearLayout layMsgDetail, @NonNull TextView timeMsg, @NonNull TextView titleMsg,
      @NonNull ImageView userIconMsginfo) {
    this.rootView = rootView;
    this.headerMessage = headerMessage;
    this.infoMsg = infoMsg;
    this.layMsgDetail = layMsgDetail;
    this.timeMsg = timeMsg;
    this.titleMsg = titleMsg;
    this.userIconMsginfo = userIconMsginfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; attaching is
    // done below when requested.
    View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgDetailBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.header_message;
      View headerMessage = ViewBindings.findChildViewById(rootView, id);
      if (headerMessage == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, before the remaining lookups,
      // and the header view itself is not kept.
      LayoutHeaderBinding binding_headerMessage = LayoutHeaderBinding.bind(headerMessage);

      id = R.id.info_msg;
      TextView infoMsg = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg == null) {
        break missingId;
      }

      id = R.id.lay_msg_detail;
      LinearLayout layMsgDetail = ViewBindings.findChildViewById(rootView, id);
      if (layMsgDetail == null) {
        break missingId;
      }

      id = R.id.time_msg;
      TextView timeMsg = ViewBindings.findChildViewById(rootView, id);
      if (timeMsg == null) {
        break missingId;
      }

      id = R.id.title_msg;
      TextView titleMsg = ViewBindings.findChildViewById(rootView, id);
      if (titleMsg == null) {
        break missingId;
      }

      id = R.id.user_icon_msginfo;
      ImageView userIconMsginfo = ViewBindings.findChildViewById(rootView, id);
      if (userIconMsginfo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind requires that class for the top element.
      return new ActivityMsgDetailBinding((LinearLayout) rootView, binding_headerMessage, infoMsg,
          layMsgDetail, timeMsg, titleMsg, userIconMsginfo);
    }
    // Example: if header_message and info_msg are found but lay_msg_detail is not, the message
    // ends in id/lay_msg_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
