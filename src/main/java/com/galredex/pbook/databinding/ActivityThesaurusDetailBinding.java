/*
 * Gives typed access to the root of an inflated layout, an ImageView, two TextViews and two
 * included sub-layouts, each wrapped in its own binding class. Either inflate overload inflates
 * the layout and passes the root to bind, which resolves the ids in a fixed order. A nested
 * binding is created only after its included view has been found, and the first missing id ends
 * the method with an exception.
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

/**
 * Binding for R.layout.activity_thesaurus_detail.
 */
public final class ActivityThesaurusDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the binding object of the included layout rather than the view; bind creates it from the
   * view under layout_plan.
   */
  @NonNull
  public final LayoutThesaurusPlanBinding layoutPlan;

  @NonNull
  public final LayoutThesaurusProgressBinding layoutThesaurus;

  @NonNull
  public final TextView tvLearningSettings;

  @NonNull
  public final TextView tvWordDictation;

  public ActivityThesaurusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LayoutThesaurusPlanBinding layoutPlan,
      @NonNull LayoutThesaurusProgressBinding layoutThesaurus, @NonNull TextView tvLearningSettings,
      @NonNull TextView tvWordDictation) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutPlan = layoutPlan;
    this.layoutThesaurus = layoutThesaurus;
    this.tvLearningSettings = tvLearningSettings;
    this.tvWordDictation = tvWordDictation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThesaurusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThesaurusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root, not parent; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_thesaurus_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThesaurusDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id set to the view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      // Taken as a plain View because it only serves as the root of the nested binding.
      View layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null; exceptions from it are
      // not caught here.
      LayoutThesaurusPlanBinding binding_layoutPlan = LayoutThesaurusPlanBinding.bind(layoutPlan);

      id = R.id.layout_thesaurus;
      View layoutThesaurus = ViewBindings.findChildViewById(rootView, id);
      if (layoutThesaurus == null) {
        break missingId;
      }
      // Wrapped the same way as layoutPlan, after its own null check.
      LayoutThesaurusProgressBinding binding_layoutThesaurus =
          LayoutThesaurusProgressBinding.bind(layoutThesaurus);

      id = R.id.tv_learning_settings;
      TextView tvLearningSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningSettings == null) {
        break missingId;
      }

      id = R.id.tv_word_dictation;
      TextView tvWordDictation = ViewBindings.findChildViewById(rootView, id);
      if (tvWordDictation == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityThesaurusDetailBinding((ConstraintLayout) rootView, ivBack,
          binding_layoutPlan, binding_layoutThesaurus, tvLearningSettings, tvWordDictation);
    }
    // Only reached by a break; the failed id is turned into its resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
