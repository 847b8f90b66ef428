/*
 * Binds the activity_task_complete_edit layout: a RelativeLayout root with an EditText, a
 * RoundImageView, five ImageViews, an AudioButton, two LinearLayouts, a RelativeLayout, two
 * TextViews, a plain View and an included foot view. inflate creates the tree and passes it to
 * bind. bind looks up the fifteen children in a fixed order and wraps the foot view in a
 * LayoutCreateQuestionFootviewBinding. A missing child stops the lookups and raises a
 * NullPointerException that names its id, so a returned binding has every field set.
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
import com.galredex.pbook.customer.AudioButton;
import com.galredex.pbook.customer.RoundImageView;

public final class ActivityTaskCompleteEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText et;

  /**
   * This is a typed binding for the included foot layout, not the raw view; bind creates it from
   * the view whose id is footView.
   */
  @NonNull
  public final LayoutCreateQuestionFootviewBinding footView;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final AudioButton radioBtn;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * The constructor stores the views as given. Parameters of the same type are easy to swap
   * without a compile error, so their order must match the argument list in bind.
   */
  public ActivityTaskCompleteEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
      @NonNull LayoutCreateQuestionFootviewBinding footView, @NonNull RoundImageView iv,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDeleteImage, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout loadingView,
      @NonNull AudioButton radioBtn, @NonNull RelativeLayout rlImage, @NonNull TextView tvPublish,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.et = et;
    this.footView = footView;
    this.iv = iv;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDeleteImage = ivDeleteImage;
    this.ivVideo = ivVideo;
    this.llAudio = llAudio;
    this.loadingView = loadingView;
    this.radioBtn = radioBtn;
    this.rlImage = rlImage;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCompleteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCompleteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout parameters without attaching it. Attaching happens
    // in the next step, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_complete_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCompleteEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the order below. The first one that returns null breaks out to the throw
    // and leaves its id behind for the error message.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.footView;
      View footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }
      // The nested bind runs only after footView is found. An exception from it passes straight
      // out of this method, while id still equals R.id.footView.
      LayoutCreateQuestionFootviewBinding binding_footView = LayoutCreateQuestionFootviewBinding.bind(footView);

      id = R.id.iv;
      // findChildViewById is generic, so this assignment casts to the declared type. If a view of
      // another class sits under this id, a ClassCastException is raised here rather than a
      // missing-view error.
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_image;
      ImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      AudioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityTaskCompleteEditBinding((RelativeLayout) rootView, et, binding_footView,
          iv, ivAdd, ivBack, ivDelete, ivDeleteImage, ivVideo, llAudio, loadingView, radioBtn,
          rlImage, tvPublish, tvTitle, view);
    }
    // Example: if every lookup up to iv_video succeeds but ll_audio is absent, id is R.id.ll_audio
    // at this point and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
