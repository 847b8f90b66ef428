/*
 * Holds typed references to the views of the item_answer_sheet layout: a ConstraintLayout root, a
 * status image and an index text. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves each child by id and fails fast with that id's resource name if one is absent, so a
 * binding returned by bind has every field found.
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

  public final class ItemAnswerSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind fills it by casting the root rather than by looking up a
     * child.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvIndex;

    public ItemAnswerSheetBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout layout, @NonNull ImageView ivStatus, @NonNull TextView tvIndex) {
      this.rootView = rootView;
      this.layout = layout;
      this.ivStatus = ivStatus;
      this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent lets the inflater use its layout parameters while attaching stays off here.
      // Attaching is done by hand below, so a null parent with attachToParent true throws at
      // addView.
      View root = inflater.inflate(R.layout.item_answer_sheet, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemAnswerSheetBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing child view.
      int id;
      missingId: {
        ConstraintLayout layout = (ConstraintLayout) rootView;

        id = R.id.iv_status;
        ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
        if (ivStatus == null) {
          break missingId;
        }

        id = R.id.tv_index;
        TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
        if (tvIndex == null) {
          break missingId;
        }

        return new ItemAnswerSheetBinding((ConstraintLayout) rootView, layout, ivStatus, tvIndex);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
