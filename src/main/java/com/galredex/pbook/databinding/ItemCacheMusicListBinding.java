/*
 * Binds the item_cache_music_list layout: a ConstraintLayout root with an image and two text
 * views. Both inflate methods end in bind, which resolves iv_playing, tv_library and tv_name in
 * that order. The first one missing ends bind with a NullPointerException carrying its resource
 * name, so bind never returns a binding with a child unset.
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

  public final class ItemCacheMusicListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPlaying;

    @NonNull
    public final TextView tvLibrary;

    @NonNull
    public final TextView tvName;

    public ItemCacheMusicListBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivPlaying, @NonNull TextView tvLibrary, @NonNull TextView tvName) {
      this.rootView = rootView;
      this.ivPlaying = ivPlaying;
      this.tvLibrary = tvLibrary;
      this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemCacheMusicListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCacheMusicListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated detached, so parent only shapes layout parameters. addView attaches it below when
      // attachToParent is true, and parent must be non-null then.
      View root = inflater.inflate(R.layout.item_cache_music_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemCacheMusicListBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing child view.
      int id;
      // Each id is stored before its lookup. With tv_library absent, ivPlaying is found, the break
      // leaves id as R.id.tv_library, and the message names tv_library.
      missingId: {
        id = R.id.iv_playing;
        ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
        if (ivPlaying == null) {
          break missingId;
        }

        id = R.id.tv_library;
        TextView tvLibrary = ViewBindings.findChildViewById(rootView, id);
        if (tvLibrary == null) {
          break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
          break missingId;
        }

        return new ItemCacheMusicListBinding((ConstraintLayout) rootView, ivPlaying, tvLibrary,
            tvName);
      }
      // Reached only through a break; getResourceName turns the int id into its package:type/entry
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
