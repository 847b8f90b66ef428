/*
 * Binds the activity_trial_finish layout, which carries two containers and six pairs of views.
 * Each pair has a portrait view and a Landscape twin: back, QR and user images, and three text
 * views. inflate builds the tree and passes its root to bind. bind resolves all fourteen children
 * by ID and requires every one of them, so both orientation sets must exist in the same inflated
 * layout. This class neither shows nor hides either container; it only exposes them.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_trial_finish.
 */
public final class ActivityTrialFinishBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. bind produces it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clLandscape and clPortrait are looked up independently. bind does not check which orientation
   * is active, so both must be present or binding fails.
   */
  @NonNull
  public final ConstraintLayout clLandscape;

  @NonNull
  public final ConstraintLayout clPortrait;

  /**
   * Each unsuffixed view has a Landscape twin found under a different ID. They are separate views,
   * so text or images set on one do not appear on the other.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackLandscape;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivQrLandscape;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivUserLandscape;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompleteLandscape;

  @NonNull
  public final TextView tvServiceInfo;

  @NonNull
  public final TextView tvServiceInfoLandscape;

  @NonNull
  public final TextView tvWechatName;

  @NonNull
  public final TextView tvWechatNameLandscape;

  /**
   * Takes the views in the same order bind finds them. The constructor checks nothing, so only
   * bind enforces that none is missing.
   */
  public ActivityTrialFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLandscape, @NonNull ConstraintLayout clPortrait,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackLandscape, @NonNull ImageView ivQr,
      @NonNull ImageView ivQrLandscape, @NonNull ImageView ivUser,
      @NonNull ImageView ivUserLandscape, @NonNull TextView tvComplete,
      @NonNull TextView tvCompleteLandscape, @NonNull TextView tvServiceInfo,
      @NonNull TextView tvServiceInfoLandscape, @NonNull TextView tvWechatName,
      @NonNull TextView tvWechatNameLandscape) {
    this.rootView = rootView;
    this.clLandscape = clLandscape;
    this.clPortrait = clPortrait;
    this.ivBack = ivBack;
    this.ivBackLandscape = ivBackLandscape;
    this.ivQr = ivQr;
    this.ivQrLandscape = ivQrLandscape;
    this.ivUser = ivUser;
    this.ivUserLandscape = ivUserLandscape;
    this.tvComplete = tvComplete;
    this.tvCompleteLandscape = tvCompleteLandscape;
    this.tvServiceInfo = tvServiceInfo;
    this.tvServiceInfoLandscape = tvServiceInfoLandscape;
    this.tvWechatName = tvWechatName;
    this.tvWechatNameLandscape = tvWechatNameLandscape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrialFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller is responsible for adding getRoot
    // to a hierarchy, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrialFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root instead of parent. Attachment
    // is then done by hand, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trial_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrialFinishBinding bind(@NonNull View rootView) {
    int id;
    // Suppose iv_qr is absent. The lookups from cl_landscape through iv_back_landscape succeed, id
    // is then set to R.id.iv_qr, and the null result breaks out past the return, straight to the
    // throw with that ID.
    missingId: {
      id = R.id.cl_landscape;
      ConstraintLayout clLandscape = ViewBindings.findChildViewById(rootView, id);
      if (clLandscape == null) {
        break missingId;
      }

      id = R.id.cl_portrait;
      ConstraintLayout clPortrait = ViewBindings.findChildViewById(rootView, id);
      if (clPortrait == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_landscape;
      ImageView ivBackLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLandscape == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_qr_landscape;
      ImageView ivQrLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivQrLandscape == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_user_landscape;
      ImageView ivUserLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLandscape == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_complete_landscape;
      TextView tvCompleteLandscape = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteLandscape == null) {
        break missingId;
      }

      id = R.id.tv_service_info;
      TextView tvServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceInfo == null) {
        break missingId;
      }

      id = R.id.tv_service_info_landscape;
      TextView tvServiceInfoLandscape = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceInfoLandscape == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name;
      TextView tvWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatName == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name_landscape;
      TextView tvWechatNameLandscape = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatNameLandscape == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned non-null views.
      return new ActivityTrialFinishBinding((ConstraintLayout) rootView, clLandscape, clPortrait,
          ivBack, ivBackLandscape, ivQr, ivQrLandscape, ivUser, ivUserLandscape, tvComplete,
          tvCompleteLandscape, tvServiceInfo, tvServiceInfoLandscape, tvWechatName,
          tvWechatNameLandscape);
    }
    // The message names the first missing ID in lookup order. Later IDs are never checked, so
    // other missing views show up only after this one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
