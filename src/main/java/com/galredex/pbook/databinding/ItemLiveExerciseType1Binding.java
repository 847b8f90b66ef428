/*
 * Binds the item_live_exercise_type1 layout, holding two RoundImageViews, an ImageView, a
 * RelativeLayout, a TextView, a StrokeTextView and two plain views in final fields. inflate
 * creates the tree and passes it to bind. bind performs eight lookups in fixed order and either
 * constructs the binding or throws for the first absent id. Unlike the bindings above, there is no
 * contentLayout field, and the root is cast only after every child is found.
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

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.activity.homeactivity.grammar.StrokeTextView;

public final class ItemLiveExerciseType1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView homeImage;

  @NonNull
  public final RoundImageView markImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView markText;

  /**
   * Typed as StrokeTextView, so callers get that class's members without casting.
   */
  @NonNull
  public final StrokeTextView progressText;

  @NonNull
  public final View maskView;

  @NonNull
  public final View progressView;

  /**
   * Takes nine references in a fixed order. Several share a type (two RoundImageViews, two Views),
   * so swapping arguments would compile but bind fields to the wrong views.
   */
  public ItemLiveExerciseType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView homeImage, @NonNull RoundImageView markImage,
      @NonNull ImageView selectImage, @NonNull RelativeLayout progressLayout,
      @NonNull TextView markText, @NonNull StrokeTextView progressText, @NonNull View maskView,
      @NonNull View progressView) {
    this.rootView = rootView;
    this.homeImage = homeImage;
    this.markImage = markImage;
    this.selectImage = selectImage;
    this.progressLayout = progressLayout;
    this.markText = markText;
    this.progressText = progressText;
    this.maskView = maskView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveExerciseType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveExerciseType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout parameters. It then adds the view
    // itself when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_exercise_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveExerciseType1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // No cast of the root happens before this block, so a missing child is reported even when the
    // root is not a ConstraintLayout.
    missingId: {
      id = R.id.iv_home;
      RoundImageView homeImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      RoundImageView markImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (markImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      // The view at ll_progress is cast to RelativeLayout, and any other class there throws
      // ClassCastException.
      RelativeLayout progressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView markText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (markText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      // A plain TextView at tv_progress would fail this cast, since the field requires a
      // StrokeTextView.
      StrokeTextView progressText = (StrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.v_progress;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast here, after all eight lookups, so a root that is not a ConstraintLayout
      // throws only when every child exists.
      return new ItemLiveExerciseType1Binding((ConstraintLayout) rootView, homeImage, markImage,
          selectImage, progressLayout, markText, progressText, maskView, progressView);
    }
    // For example, if v_mask is missing, id holds R.id.v_mask, v_progress is never searched, and
    // the message names v_mask's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
