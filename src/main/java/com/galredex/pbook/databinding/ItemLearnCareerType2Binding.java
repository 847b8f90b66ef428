/*
 * Keeps the LinearLayout root of the item_learn_career_type2 layout together with its iv_weekly
 * ImageView and tv_name TextView. A binding is made by inflate, which builds the tree and then
 * calls bind, or by bind alone on an existing tree. Either way, both children must be found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.item_learn_career_type2.
 */
public final class ItemLearnCareerType2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeekly;

  @NonNull
  public final TextView tvName;

  /**
   * Plain field assignment with no lookup; a caller using it directly must supply matching
   * non-null views.
   */
  public ItemLearnCareerType2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeekly,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivWeekly = ivWeekly;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnCareerType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnCareerType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for its layout params. The attaching
    // step below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_learn_career_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnCareerType2Binding bind(@NonNull View rootView) {
    int id;
    // The two lookups share one exit. Because id is updated before each search, a failure on
    // tv_name reports tv_name, while a failure on iv_weekly ends the block before tv_name is
    // tried.
    missingId: {
      id = R.id.iv_weekly;
      ImageView ivWeekly = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekly == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLearnCareerType2Binding((LinearLayout) rootView, ivWeekly, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
