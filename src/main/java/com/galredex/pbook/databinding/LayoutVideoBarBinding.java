/*
 * Gives typed, final references to the views of the layout_video_bar layout, so callers need no
 * lookups of their own. Both inflate overloads load the layout and pass its root to bind. bind
 * looks up eleven required children by id in a fixed order and builds the binding only if every
 * one is found; otherwise it throws a NullPointerException that names the first missing id. When
 * bind builds the binding, root and rootLayout are the same RelativeLayout, the one getRoot
 * returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.customer.TickSeekBar;

public final class LayoutVideoBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast rootView here and as rootLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView fastForwardIcon;

  @NonNull
  public final ImageView rewindIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout mp11Layout;

  @NonNull
  public final RelativeLayout mp2Layout;

  /**
   * Declared as TickSeekBar, so the view with id seekbar must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final TickSeekBar seekBar;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView txt11Text;

  @NonNull
  public final TextView txt2Text;

  public LayoutVideoBarBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView img11, @NonNull ImageView img2, @NonNull ImageView fastForwardIcon,
      @NonNull ImageView rewindIcon, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout mp11Layout, @NonNull RelativeLayout mp2Layout,
      @NonNull TickSeekBar seekBar, @NonNull TextView speedText, @NonNull TextView txt11Text,
      @NonNull TextView txt2Text) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.img11 = img11;
    this.img2 = img2;
    this.fastForwardIcon = fastForwardIcon;
    this.rewindIcon = rewindIcon;
    this.linearLayout = linearLayout;
    this.mp11Layout = mp11Layout;
    this.mp2Layout = mp2Layout;
    this.seekBar = seekBar;
    this.speedText = speedText;
    this.txt11Text = txt11Text;
    this.txt2Text = txt2Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutVideoBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot stays false, so inflate still builds layout params
    // from the parent yet returns the inflated root instead of the parent, which is what bind
    // needs. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if every child exists.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.img11;
      // findChildViewById searches only the descendants of rootView, so an id placed on the root
      // itself would not be found here.
      ImageView img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.iv_fast_forward1;
      ImageView fastForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_rewind1;
      ImageView rewindIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewindIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mp11;
      RelativeLayout mp11Layout = ViewBindings.findChildViewById(rootView, id);
      if (mp11Layout == null) {
        break missingId;
      }

      id = R.id.mp2;
      RelativeLayout mp2Layout = ViewBindings.findChildViewById(rootView, id);
      if (mp2Layout == null) {
        break missingId;
      }

      id = R.id.seekbar;
      TickSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11Text = ViewBindings.findChildViewById(rootView, id);
      if (txt11Text == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2Text = ViewBindings.findChildViewById(rootView, id);
      if (txt2Text == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views, which is what keeps every field
      // non-null.
      return new LayoutVideoBarBinding((RelativeLayout) rootView, rootLayout, img11, img2,
          fastForwardIcon, rewindIcon, linearLayout, mp11Layout, mp2Layout, seekBar, speedText,
          txt11Text, txt2Text);
    }
    // Reached only by a break, with id still holding the failed lookup. The message names just the
    // first missing view in check order, for example "com.galredex.pbook:id/img2" when img11 was
    // found, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
