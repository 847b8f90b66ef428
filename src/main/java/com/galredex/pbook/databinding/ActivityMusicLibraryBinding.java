/*
 * Gives typed access to the views of the music library layout, whose root is a ConstraintLayout.
 * inflate builds the layout and passes its root to bind, which looks up eight children by id in a
 * fixed order. One of them, the music_record view, is wrapped in its own LayoutMusicBinding
 * instead of being stored as a raw view. Any missing child stops the lookup and raises an
 * exception naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityMusicLibraryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  /**
   * A nested binding built by bind from the view with id music_record, so the included layout's
   * own views are reached through it.
   */
  @NonNull
  public final LayoutMusicBinding musicRecord;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvShowCache;

  /**
   * Stores the arguments unchecked; bind is the path that ensures each was found before calling
   * this.
   */
  public ActivityMusicLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull LayoutMusicBinding musicRecord, @NonNull RecyclerView rv,
      @NonNull TextView tvShowCache) {
    this.rootView = rootView;
    this.bar = bar;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.musicRecord = musicRecord;
    this.rv = rv;
    this.tvShowCache = tvShowCache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only supplies layout params here; it is attached below only if
    // asked, and attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_music_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicLibraryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out with id still holding the missing view's id; the constructor
    // call at the end runs only after all eight succeed.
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

      id = R.id.header_left;
      LinearLayout headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.music_record;
      View musicRecord = ViewBindings.findChildViewById(rootView, id);
      if (musicRecord == null) {
        break missingId;
      }
      // Done right after the null check so LayoutMusicBinding.bind never receives null; any
      // exception thrown inside it propagates out of this method.
      LayoutMusicBinding binding_musicRecord = LayoutMusicBinding.bind(musicRecord);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_show_cache;
      TextView tvShowCache = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCache == null) {
        break missingId;
      }

      return new ActivityMusicLibraryBinding((ConstraintLayout) rootView, bar, desktopTaskbar,
          headerLeft, headerText, leftImg, binding_musicRecord, rv, tvShowCache);
    }
    // The message uses the full resource name, so with rv and tv_show_cache both absent it names
    // only rv, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
