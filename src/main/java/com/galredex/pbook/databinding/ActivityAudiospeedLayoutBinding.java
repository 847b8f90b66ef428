/*
 * Gives typed access to the views of one layout. inflate builds the tree and passes its root to
 * bind, which finds each of eight required children by id. It then returns a binding holding them
 * all, or throws naming the first missing id. The fields never change after construction.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_audiospeed_layout.
 */
public final class ActivityAudiospeedLayoutBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it, so the layout must have a ConstraintLayout at its top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView speed08;

  @NonNull
  public final TextView speed10;

  @NonNull
  public final LinearLayout speed10Layout;

  @NonNull
  public final TextView speed125;

  @NonNull
  public final TextView speed15;

  @NonNull
  public final SeekBar speedBar;

  /**
   * Typed as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View waitView;

  /**
   * Stores the given views as they are; bind is the path that checks each one exists.
   */
  public ActivityAudiospeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView speed08, @NonNull TextView speed10,
      @NonNull LinearLayout speed10Layout, @NonNull TextView speed125, @NonNull TextView speed15,
      @NonNull SeekBar speedBar, @NonNull View waitView) {
    this.rootView = rootView;
    this.back = back;
    this.speed08 = speed08;
    this.speed10 = speed10;
    this.speed10Layout = speed10Layout;
    this.speed125 = speed125;
    this.speed15 = speed15;
    this.speedBar = speedBar;
    this.waitView = waitView;
  }

  /**
   * Hands back rootView itself as the root of this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no LayoutParams from its layout attributes until some caller
   * adds it to a parent.
   */
  @NonNull
  public static ActivityAudiospeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudiospeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it build fitting LayoutParams, while inflate still
    // returns this layout's own root, the view bind must search.
    View root = inflater.inflate(R.layout.activity_audiospeed_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudiospeedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw below.
    missingId: {
      // id is written before each lookup, so after any break it names the view that was missing.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.speed08;
      TextView speed08 = ViewBindings.findChildViewById(rootView, id);
      if (speed08 == null) {
        break missingId;
      }

      id = R.id.speed10;
      TextView speed10 = ViewBindings.findChildViewById(rootView, id);
      if (speed10 == null) {
        break missingId;
      }

      id = R.id.speed10_layout;
      LinearLayout speed10Layout = ViewBindings.findChildViewById(rootView, id);
      if (speed10Layout == null) {
        break missingId;
      }

      id = R.id.speed125;
      TextView speed125 = ViewBindings.findChildViewById(rootView, id);
      if (speed125 == null) {
        break missingId;
      }

      id = R.id.speed15;
      TextView speed15 = ViewBindings.findChildViewById(rootView, id);
      if (speed15 == null) {
        break missingId;
      }

      id = R.id.speed_bar;
      SeekBar speedBar = ViewBindings.findChildViewById(rootView, id);
      if (speedBar == null) {
        break missingId;
      }

      id = R.id.wait_view;
      View waitView = ViewBindings.findChildViewById(rootView, id);
      if (waitView == null) {
        break missingId;
      }

      // Reached only once all eight views were found.
      return new ActivityAudiospeedLayoutBinding((ConstraintLayout) rootView, back, speed08,
          speed10, speed10Layout, speed125, speed15, speedBar, waitView);
    }
    // Lookups run in field order, so when several views are absent only the first, e.g. back
    // before speed_bar, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
