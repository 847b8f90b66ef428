/*
 * Binds the item_xx_le layout, whose root is an EasyFlipView holding answer and puzzle
 * RoundImageViews. inflate routes to bind, which casts the root, looks up the two images in order,
 * and throws with the missing id's name when one is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public final class ItemXxLeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object for this field and root.
   */
  @NonNull
  public final EasyFlipView rootView;

  /**
   * The same EasyFlipView as rootView, taken from the cast in bind.
   */
  @NonNull
  public final EasyFlipView root;

  @NonNull
  public final RoundImageView ivXxlAnswer;

  @NonNull
  public final RoundImageView ivXxlPuzzle;

  public ItemXxLeBinding(@NonNull EasyFlipView rootView, @NonNull EasyFlipView root,
      @NonNull RoundImageView ivXxlAnswer, @NonNull RoundImageView ivXxlPuzzle) {
    this.rootView = rootView;
    this.root = root;
    this.ivXxlAnswer = ivXxlAnswer;
    this.ivXxlPuzzle = ivXxlPuzzle;
  }

  @Override
  @NonNull
  public EasyFlipView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXxLeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXxLeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_xx_le, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXxLeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Cast up front, so a root of another type throws ClassCastException before any lookup.
      EasyFlipView root = (EasyFlipView) rootView;

      // Answer is checked before puzzle; the first absent one decides the id in the error message.
      id = R.id.iv_xxl_answer;
      RoundImageView ivXxlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivXxlAnswer == null) {
        break missingId;
      }

      id = R.id.iv_xxl_puzzle;
      RoundImageView ivXxlPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (ivXxlPuzzle == null) {
        break missingId;
      }

      return new ItemXxLeBinding((EasyFlipView) rootView, root, ivXxlAnswer, ivXxlPuzzle);
    }
    // The break leaves id on the image that was not found, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
