/*
 * Binds dialog_music_speed, a RelativeLayout root holding a LinearLayout, a SeekBar and five
 * TextViews, all exposed as final fields. Creation runs inflate then bind, or bind alone on an
 * existing tree. bind finds the seven children in a fixed order and throws on the first that is
 * absent, so no partly filled binding is returned from it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class DialogMusicSpeedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lay10Layout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView speed08Text;

  @NonNull
  public final TextView speed10Text;

  @NonNull
  public final TextView speed12Text;

  @NonNull
  public final TextView speed15Text;

  @NonNull
  public final TextView txt1Text;

  /**
   * Stores each argument as given with no null or type checks; bind is the path that verifies the
   * views exist.
   */
  public DialogMusicSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lay10Layout, @NonNull SeekBar seekBar, @NonNull TextView speed08Text,
      @NonNull TextView speed10Text, @NonNull TextView speed12Text, @NonNull TextView speed15Text,
      @NonNull TextView txt1Text) {
    this.rootView = rootView;
    this.lay10Layout = lay10Layout;
    this.seekBar = seekBar;
    this.speed08Text = speed08Text;
    this.speed10Text = speed10Text;
    this.speed12Text = speed12Text;
    this.speed15Text = speed15Text;
    this.txt1Text = txt1Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params be applied to
    // the root. The addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_music_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicSpeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order is lay10, seekbar, speed08, speed10, speed12, speed15, txt1. If, say, seekbar
    // and txt1 were both absent, only seekbar would be reported, because the block is left at the
    // first failure.
    missingId: {
      LinearLayout lay10Layout = ViewBindings.findChildViewById(rootView, R.id.lay10);
      if (lay10Layout == null) {
        id = R.id.lay10;
        break missingId;
      }
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seekbar);
      if (seekBar == null) {
        id = R.id.seekbar;
        break missingId;
      }
      TextView speed08Text = ViewBindings.findChildViewById(rootView, R.id.speed08);
      if (speed08Text == null) {
        id = R.id.speed08;
        break missingId;
      }
      TextView speed10Text = ViewBindings.findChildViewById(rootView, R.id.speed10);
      if (speed10Text == null) {
        id = R.id.speed10;
        break missingId;
      }
      TextView speed12Text = ViewBindings.findChildViewById(rootView, R.id.speed12);
      if (speed12Text == null) {
        id = R.id.speed12;
        break missingId;
      }
      TextView speed15Text = ViewBindings.findChildViewById(rootView, R.id.speed15);
      if (speed15Text == null) {
        id = R.id.speed15;
        break missingId;
      }
      TextView txt1Text = ViewBindings.findChildViewById(rootView, R.id.txt1);
      if (txt1Text == null) {
        id = R.id.txt1;
        break missingId;
      }
      // The root is cast to RelativeLayout only after all children are found, so a wrongly typed
      // root surfaces as ClassCastException rather than the missing-view error.
      return new DialogMusicSpeedBinding((RelativeLayout) rootView, lay10Layout, seekBar,
          speed08Text, speed10Text, speed12Text, speed15Text, txt1Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
