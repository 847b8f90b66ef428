/*
 * Binds item_click_read, whose only required child is the RoundImageView under iv_answer. bind
 * looks that id up beneath the given root, then reuses the root itself, cast to RelativeLayout, as
 * both rootView and rootContainer. inflate goes through the same path, so every binding returned
 * holds non-null fields.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemClickReadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivAnswer;

  @NonNull
  public final RelativeLayout rootContainer;

  public ItemClickReadBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView ivAnswer,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClickReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClickReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. The addView below is the only attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_click_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClickReadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.iv_answer;
      RoundImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new ItemClickReadBinding((RelativeLayout) rootView, ivAnswer, rootContainer);
    }
    // Only iv_answer can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
