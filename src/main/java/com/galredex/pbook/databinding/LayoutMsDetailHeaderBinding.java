/*
 * Holds typed references to the ten child views of layout_ms_detail_header, a medal image, a
 * RoundImageView photo and eight TextViews, under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind, which fetches the children by ID in a fixed order and throws on the first
 * one absent, naming its resource. The fields are final and set once in the constructor, so a
 * binding keeps pointing at the same views for as long as it lives.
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
import com.galredex.pbook.customer.RoundImageView;

public final class LayoutMsDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  /**
   * Declared as the custom RoundImageView, so the iv_photo element in the layout must be that
   * class or a subclass for bind's lookup to succeed without a cast error.
   */
  @NonNull
  public final RoundImageView ivPhoto;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root and the ten children in the same order as bind collects them; a binding built
   * through bind holds only non-null views.
   */
  public LayoutMsDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMedal, @NonNull RoundImageView ivPhoto, @NonNull TextView textView0,
      @NonNull TextView textView1, @NonNull TextView tvCut, @NonNull TextView tvLevel,
      @NonNull TextView tvProgress, @NonNull TextView tvScore, @NonNull TextView tvScoreNumber,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.ivPhoto = ivPhoto;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.tvCut = tvCut;
    this.tvLevel = tvLevel;
    this.tvProgress = tvProgress;
    this.tvScore = tvScore;
    this.tvScoreNumber = tvScoreNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false the returned root is detached and the caller must add it; when
   * true, parent must not be null since addView is called on it after inflation.
   */
  @NonNull
  public static LayoutMsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ms_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With ten sequential lookups, id tracks progress: if iv_medal through tv_level are found but
    // tv_progress is absent, the break happens with id equal to R.id.tv_progress and later views
    // such as tv_score are never searched.
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_cut;
      TextView tvCut = ViewBindings.findChildViewById(rootView, id);
      if (tvCut == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_number;
      TextView tvScoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutMsDetailHeaderBinding((ConstraintLayout) rootView, ivMedal, ivPhoto,
          textView0, textView1, tvCut, tvLevel, tvProgress, tvScore, tvScoreNumber, tvUserName);
    }
    // getResourceName converts the stored integer ID into a readable name such as
    // package:id/tv_progress for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
