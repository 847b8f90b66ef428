/*
 * Gives typed access to the eight child views of layout_music_library_header under a
 * ConstraintLayout root: a nested ConstraintLayout, a FrameLayout, a MyGridView, two images, two
 * texts and a plain View. inflate creates the tree and hands it to bind, which looks the children
 * up in a fixed order and either builds the holder or throws with the resource name of the first
 * missing one.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.MyGridView;

public final class LayoutMusicLibraryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNewCreate;

  @NonNull
  public final FrameLayout flCustom;

  /**
   * Typed as the custom MyGridView, so the gv element must be that class for bind's assignment to
   * succeed.
   */
  @NonNull
  public final MyGridView gv;

  @NonNull
  public final ImageView ivNewSongList;

  @NonNull
  public final ImageView ivSongListManage;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDiy;

  /**
   * Declared as the base View type, so any widget carrying this ID satisfies bind; callers needing
   * a subclass must cast.
   */
  @NonNull
  public final View view;

  public LayoutMusicLibraryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNewCreate, @NonNull FrameLayout flCustom, @NonNull MyGridView gv,
      @NonNull ImageView ivNewSongList, @NonNull ImageView ivSongListManage,
      @NonNull TextView tvAll, @NonNull TextView tvDiy, @NonNull View view) {
    this.rootView = rootView;
    this.clNewCreate = clNewCreate;
    this.flCustom = flCustom;
    this.gv = gv;
    this.ivNewSongList = ivNewSongList;
    this.ivSongListManage = ivSongListManage;
    this.tvAll = tvAll;
    this.tvDiy = tvDiy;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicLibraryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent gives the root layout params from it; when attachToParent is true the
   * root is then added with addView, so parent cannot be null in that case.
   */
  @NonNull
  public static LayoutMusicLibraryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_music_library_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicLibraryHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in the order cl_new_create, fl_custom, gv, iv_new_song_list,
    // iv_song_list_manage, tv_all, tv_diy, view; each overwrites id first, so after a break id
    // names the first missing child and no later ones are searched.
    missingId: {
      id = R.id.cl_new_create;
      ConstraintLayout clNewCreate = ViewBindings.findChildViewById(rootView, id);
      if (clNewCreate == null) {
        break missingId;
      }

      id = R.id.fl_custom;
      FrameLayout flCustom = ViewBindings.findChildViewById(rootView, id);
      if (flCustom == null) {
        break missingId;
      }

      id = R.id.gv;
      MyGridView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.iv_new_song_list;
      ImageView ivNewSongList = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSongList == null) {
        break missingId;
      }

      id = R.id.iv_song_list_manage;
      ImageView ivSongListManage = ViewBindings.findChildViewById(rootView, id);
      if (ivSongListManage == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_diy;
      TextView tvDiy = ViewBindings.findChildViewById(rootView, id);
      if (tvDiy == null) {
        break missingId;
      }

      id = R.id.view;
      // The lookup returns a plain View here, so this check only tests that some view with this ID
      // exists, whatever its class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutMusicLibraryHeaderBinding((ConstraintLayout) rootView, clNewCreate, flCustom,
          gv, ivNewSongList, ivSongListManage, tvAll, tvDiy, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
