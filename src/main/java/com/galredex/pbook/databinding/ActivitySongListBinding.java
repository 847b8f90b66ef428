/*
 * Binds the activity_song_list layout, rooted in a LinearLayout, to twenty-two typed child fields.
 * These are a RecyclerView, a RoundImageView header, several ImageView and TextView controls, and
 * LinearLayout groups. inflate creates the view tree and delegates to bind. bind resolves the ids
 * in a fixed order and either returns a complete binding or throws, naming the first id that is
 * absent. Every field is final and set once, so a binding always reflects exactly the tree it was
 * built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ActivitySongListBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so it accepts only trees
   * whose top view is one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the id cl, not from an id that matches the field name.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Bound from the id constraintLayout and typed as a LinearLayout; the assignment in bind casts
   * to LinearLayout, so the view at that id must be one.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivChooseAll;

  @NonNull
  public final ImageView ivEditSongList;

  /**
   * Typed as the app's RoundImageView, so code using it can call that class's methods without
   * casting.
   */
  @NonNull
  public final RoundImageView ivHeader;

  @NonNull
  public final ImageView ivPlayModel;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivSongListManage;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llButtom;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llPlay;

  /**
   * This class does not set the list's adapter or layout manager; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEditSongList;

  @NonNull
  public final TextView tvPlayModel;

  @NonNull
  public final TextView tvSongCount;

  @NonNull
  public final TextView tvSongListManage;

  @NonNull
  public final TextView tvSongListName;

  /**
   * Assigns every argument and checks nothing, relying on bind to have verified that each view
   * exists.
   */
  public ActivitySongListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout constraintLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivChooseAll,
      @NonNull ImageView ivEditSongList, @NonNull RoundImageView ivHeader,
      @NonNull ImageView ivPlayModel, @NonNull ImageView ivPlayStatus,
      @NonNull ImageView ivSongListManage, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llButtom, @NonNull LinearLayout llChoose, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llPlay, @NonNull RecyclerView rv, @NonNull TextView tvComplete,
      @NonNull TextView tvEditSongList, @NonNull TextView tvPlayModel,
      @NonNull TextView tvSongCount, @NonNull TextView tvSongListManage,
      @NonNull TextView tvSongListName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivChooseAll = ivChooseAll;
    this.ivEditSongList = ivEditSongList;
    this.ivHeader = ivHeader;
    this.ivPlayModel = ivPlayModel;
    this.ivPlayStatus = ivPlayStatus;
    this.ivSongListManage = ivSongListManage;
    this.llAdd = llAdd;
    this.llButtom = llButtom;
    this.llChoose = llChoose;
    this.llDelete = llDelete;
    this.llPlay = llPlay;
    this.rv = rv;
    this.tvComplete = tvComplete;
    this.tvEditSongList = tvEditSongList;
    this.tvPlayModel = tvPlayModel;
    this.tvSongCount = tvSongCount;
    this.tvSongListManage = tvSongListManage;
    this.tvSongListName = tvSongListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, because LayoutInflater would otherwise
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_song_list, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; a null parent combined with attachToParent true
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the error path after the block reports this id.
    int id;
    missingId: {
      // Lookups run in the order listed, so when several ids are absent, only the first one is
      // reported, starting with cl.
      id = R.id.cl;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_choose_all;
      ImageView ivChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAll == null) {
        break missingId;
      }

      id = R.id.iv_edit_song_list;
      ImageView ivEditSongList = ViewBindings.findChildViewById(rootView, id);
      if (ivEditSongList == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_play_model;
      ImageView ivPlayModel = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayModel == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_song_list_manage;
      ImageView ivSongListManage = ViewBindings.findChildViewById(rootView, id);
      if (ivSongListManage == null) {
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

      id = R.id.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_edit_song_list;
      TextView tvEditSongList = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSongList == null) {
        break missingId;
      }

      id = R.id.tv_play_model;
      TextView tvPlayModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayModel == null) {
        break missingId;
      }

      id = R.id.tv_song_count;
      TextView tvSongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSongCount == null) {
        break missingId;
      }

      id = R.id.tv_song_list_manage;
      TextView tvSongListManage = ViewBindings.findChildViewById(rootView, id);
      if (tvSongListManage == null) {
        break missingId;
      }

      id = R.id.tv_song_list_name;
      TextView tvSongListName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongListName == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views; the cast of the root throws
      // ClassCastException if the tree's top view is not a LinearLayout.
      return new ActivitySongListBinding((LinearLayout) rootView, clContainer, constraintLayout,
          ivBack, ivBg, ivChooseAll, ivEditSongList, ivHeader, ivPlayModel, ivPlayStatus,
          ivSongListManage, llAdd, llButtom, llChoose, llDelete, llPlay, rv, tvComplete,
          tvEditSongList, tvPlayModel, tvSongCount, tvSongListManage, tvSongListName);
    }
    // getResourceName maps the failing id back to its package-qualified name, such as one ending
    // in id/rv when the RecyclerView is missing. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException carrying that name, so a missing view fails at bind time
    // instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
