/*
 * Wraps the item_task layout, whose root is a LinearLayout, and keeps each of its child views in a
 * final field. These include an expandable text block with its toggle button, round image views
 * for an avatar, an image and a video, like and comment rows, an AudioButton and several
 * TextViews. inflate builds the layout and hands it to bind. bind resolves every child by id and
 * passes them all to the constructor, so a returned binding never holds a null view. If any child
 * is absent, bind throws before it builds anything and names the first missing id.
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

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RoundImageView ivVideo;

  @NonNull
  public final ImageView ivVideoStop;

  /**
   * Not looked up by id: bind assigns it from the root view itself, so it is the same object as
   * root.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final AudioButton radioBtn;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * The parameters follow the field order and are stored as given; bind is the normal caller and
   * guarantees that each one is non-null.
   */
  public ItemTaskBinding(@NonNull LinearLayout root, @NonNull ImageButton expandCollapse,
      @NonNull ExpandableTextView expandTextView, @NonNull TextView expandableText,
      @NonNull RoundImageView iv, @NonNull ImageView ivComment, @NonNull RoundImageView ivImage,
      @NonNull ImageView ivLike, @NonNull RoundImageView ivVideo, @NonNull ImageView ivVideoStop,
      @NonNull LinearLayout contentRoot, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull AudioButton radioBtn, @NonNull RelativeLayout rlVideo,
      @NonNull TextView tvComment, @NonNull TextView tvDelete, @NonNull TextView tvLike,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.root = root;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.iv = iv;
    this.ivComment = ivComment;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.ivVideo = ivVideo;
    this.ivVideoStop = ivVideoStop;
    this.contentRoot = contentRoot;
    this.llComment = llComment;
    this.llLike = llLike;
    this.radioBtn = radioBtn;
    this.rlVideo = rlVideo;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvLike = tvLike;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always defers attaching to the addView call below, so that a binding exists whichever
    // way the view is attached. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path and leaves id on the view that
    // was not found; only a full run reaches the return.
    missingId: {
      // The lookup order decides which id is reported when several views are missing: the earliest
      // one in this sequence wins, for example expand_collapse before tv_user_name.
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

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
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

      // This is not a lookup, so id still holds R.id.iv_video_stop. If the root is not a
      // LinearLayout, the cast throws ClassCastException instead of the missing-view error.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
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

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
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

      // rootView is cast again for root, so root and contentRoot refer to one view.
      return new ItemTaskBinding((LinearLayout) rootView, expandCollapse, expandTextView,
          expandableText, iv, ivComment, ivImage, ivLike, ivVideo, ivVideoStop, contentRoot,
          llComment, llLike, radioBtn, rlVideo, tvComment, tvDelete, tvLike, tvTime, tvUserName);
    }
    // Reached only through a break; id is the last id assigned, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
