/*
 * Holds typed references to the views of the activity_listenmusic2_layout resource: a
 * ConstraintLayout root with ten required children. Callers either use inflate, which builds the
 * tree from the resource and passes it to bind, or call bind on a tree they already have. bind
 * looks up each child by ID in a fixed order. It builds the binding only when all ten are found,
 * and otherwise throws with the name of the first ID it could not find. Every field is final and
 * set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.ListenmusicGifSeekBar;
import com.galredex.pbook.widget.AutoScrollTextView;

/**
 * Binding for R.layout.activity_listenmusic2_layout.
 */
public final class ActivityListenmusic2LayoutBinding implements ViewBinding {
  /**
   * The object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playTypeButton;

  @NonNull
  public final ListenmusicGifSeekBar seekBar;

  @NonNull
  public final LinearLayout speedButton;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AutoScrollTextView titleText;

  @NonNull
  public final TextView totalTimeText;

  public ActivityListenmusic2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull TextView currentTimeText,
      @NonNull ImageView playButton, @NonNull ImageView playTypeButton,
      @NonNull ListenmusicGifSeekBar seekBar, @NonNull LinearLayout speedButton,
      @NonNull TextView speedText, @NonNull View statusBar, @NonNull AutoScrollTextView titleText,
      @NonNull TextView totalTimeText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.currentTimeText = currentTimeText;
    this.playButton = playButton;
    this.playTypeButton = playTypeButton;
    this.seekBar = seekBar;
    this.speedButton = speedButton;
    this.speedText = speedText;
    this.statusBar = statusBar;
    this.titleText = titleText;
    this.totalTimeText = totalTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenmusic2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached, so the caller
    // must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenmusic2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // only supplies layout params and attaching happens as a separate step.
    View root = inflater.inflate(R.layout.activity_listenmusic2_layout, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenmusic2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block jumps straight to the error path. id is set before each
    // lookup, so after a break it still holds the ID that failed. Example: if cover_image is found
    // but current_time_text is not, the exception names current_time_text and the other eight IDs
    // are never searched.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.current_time_text;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_type_button;
      ImageView playTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (playTypeButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ListenmusicGifSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speed_button;
      LinearLayout speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      AutoScrollTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total_time_text;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the bound root to be a
      // ConstraintLayout; any other class gives a ClassCastException instead.
      return new ActivityListenmusic2LayoutBinding((ConstraintLayout) rootView, coverImage,
          currentTimeText, playButton, playTypeButton, seekBar, speedButton, speedText, statusBar,
          titleText, totalTimeText);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message shows the ID
    // as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
