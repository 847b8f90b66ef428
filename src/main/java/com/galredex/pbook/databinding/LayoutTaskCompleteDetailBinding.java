/*
 * Holds references to the thirteen views of the layout_task_complete_detail layout, with the
 * LinearLayout root kept as rootView. The inflate overloads create the view tree and then hand it
 * to bind, while bind alone wraps a tree that already exists. bind resolves twelve child ids one
 * after another and stops at the first id with no matching view, turning it into an exception.
 * Because the fields are final and only set by the constructor, a built binding always points at
 * the same view objects.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.AudioButton;
import com.galredex.pbook.customer.ExpandableTextView;
import com.galredex.pbook.customer.RoundImageView;

public final class LayoutTaskCompleteDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final RoundImageView ivVideo;

  @NonNull
  public final ImageView ivVideoStop;

  @NonNull
  public final AudioButton radioBtn;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  public LayoutTaskCompleteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton expandCollapse, @NonNull ExpandableTextView expandTextView,
      @NonNull TextView expandableText, @NonNull RoundImageView iv, @NonNull RoundImageView ivImage,
      @NonNull RoundImageView ivVideo, @NonNull ImageView ivVideoStop,
      @NonNull AudioButton radioBtn, @NonNull RelativeLayout rlVideo, @NonNull TextView tvEmpty,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.iv = iv;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.ivVideoStop = ivVideoStop;
    this.radioBtn = radioBtn;
    this.rlVideo = rlVideo;
    this.tvEmpty = tvEmpty;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCompleteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCompleteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given. The parent only supplies layout
    // parameters, and attaching happens below so that bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_task_complete_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCompleteDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Lookups run in the order below, starting with expand_collapse. When several ids are absent,
    // only the first one in this order is named in the exception.
    missingId: {
      id = R.id.expand_collapse;
      ImageButton expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      RoundImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_stop;
      ImageView ivVideoStop = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStop == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      AudioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child was found. So a root of
      // another type surfaces as a ClassCastException only when all twelve lookups succeed.
      return new LayoutTaskCompleteDetailBinding((LinearLayout) rootView, expandCollapse,
          expandTextView, expandableText, iv, ivImage, ivVideo, ivVideoStop, radioBtn, rlVideo,
          tvEmpty, tvTime, tvUserName);
    }
    // id still holds the value from the lookup that failed, because each step assigns id before
    // searching. For example, a missing tv_time leaves id at R.id.tv_time when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    // Concatenates the fixed prefix with the resource name, so the message names exactly one
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
