/*
 * Binds the activity_ms_homework layout. inflate builds the tree, and bind finds the seven
 * required children under its root in order, throwing with the name of the first one absent. The
 * constructor keeps those views and the root in final fields.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.galredex.pbook.R;
import com.lihang.ShadowLayout;

public final class ActivityMsHomeworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View bar;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final PhotoView iv;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the imported ShadowLayout, so the layout must place that class at sl_save; a
   * different view class there fails in bind with ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final ShadowLayout slSave;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the references unchecked; only bind guarantees they are non-null and sit under
   * rootLayout.
   */
  public ActivityMsHomeworkBinding(@NonNull ConstraintLayout rootLayout, @NonNull View bar,
      @NonNull RelativeLayout header, @NonNull PhotoView iv, @NonNull ImageView ivBack,
      @NonNull ShadowLayout slSave, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.bar = bar;
    this.header = header;
    this.iv = iv;
    this.ivBack = ivBack;
    this.slSave = slSave;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMsHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the layout's root, not parent, is what gets bound; parent only
   * supplies LayoutParams, and attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityMsHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ms_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: if header is absent, bar is found first, then id becomes R.id.header, the null
    // breaks out here, and the message reports header while the five later ids go unchecked.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv;
      PhotoView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sl_save;
      ShadowLayout slSave = ViewBindings.findChildViewById(rootView, id);
      if (slSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityMsHomeworkBinding((ConstraintLayout) rootView, bar, header, iv, ivBack,
          slSave, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
