/*
 * Binds the activity_cache_music_list layout to twelve typed child views plus its LinearLayout
 * root. The no-argument-parent inflate delegates to the three-argument inflate, which inflates the
 * layout, optionally attaches it and then calls bind. bind is also usable on its own with a view
 * tree that was inflated elsewhere. The resulting object is immutable: each field is fixed at
 * construction and only read afterwards.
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

public final class ActivityCacheMusicListBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot; it must be a LinearLayout, because bind
   * casts it to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llButtom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAllPlay;

  @NonNull
  public final TextView tvChooseStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order bind resolves them; the constructor itself does no lookup or
   * null check.
   */
  public ActivityCacheMusicListBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull RelativeLayout desktopTaskbar, @NonNull ImageView ivBack,
      @NonNull ImageView ivManage, @NonNull ImageView ivPlayStatus, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llButtom, @NonNull LinearLayout llDelete, @NonNull RecyclerView rv,
      @NonNull TextView tvAllPlay, @NonNull TextView tvChooseStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.desktopTaskbar = desktopTaskbar;
    this.ivBack = ivBack;
    this.ivManage = ivManage;
    this.ivPlayStatus = ivPlayStatus;
    this.llAdd = llAdd;
    this.llButtom = llButtom;
    this.llDelete = llDelete;
    this.rv = rv;
    this.tvAllPlay = tvAllPlay;
    this.tvChooseStatus = tvChooseStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCacheMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacheMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here; attachment is done by addView below. This keeps
    // inflation and attachment separate while parent still supplies layout params. A true
    // attachToParent with a null parent cannot work, because addView is called on parent.
    View root = inflater.inflate(R.layout.activity_cache_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCacheMusicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Resolves the twelve ids in a fixed sequence and breaks out at the first null, with id still
    // holding that view's id. For example, if bar and desktop_taskbar are found but iv_back is
    // not, the block exits with id equal to R.id.iv_back, and no later ids are looked up.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_manage;
      ImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_buttom;
      LinearLayout llButtom = ViewBindings.findChildViewById(rootView, id);
      if (llButtom == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_all_play;
      TextView tvAllPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPlay == null) {
        break missingId;
      }

      id = R.id.tv_choose_status;
      TextView tvChooseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reachable after every lookup succeeded. The argument order must match the
      // constructor's parameter order, because several parameters share a type and a swap would
      // still compile.
      return new ActivityCacheMusicListBinding((LinearLayout) rootView, bar, desktopTaskbar, ivBack,
          ivManage, ivPlayStatus, llAdd, llButtom, llDelete, rv, tvAllPlay, tvChooseStatus,
          tvTitle);
    }
    // The numeric id is turned into its resource name so the failure points to the absent view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a partially filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
