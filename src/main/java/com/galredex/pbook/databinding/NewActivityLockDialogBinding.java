/*
 * Binds the new_activity_lock_dialog layout, a LinearLayout root holding a Button and a price
 * TextView. inflate creates the view tree and passes it to bind. bind resolves both views by ID
 * and throws a NullPointerException naming whichever is missing first.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class NewActivityLockDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.btn_conform.
   */
  @NonNull
  public final Button confirmButton;

  /**
   * Found under R.id.txt_price.
   */
  @NonNull
  public final TextView priceText;

  public NewActivityLockDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActivityLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters during inflation. attachToParent true calls addView
   * on it, so a parent must be supplied in that case.
   */
  @NonNull
  public static NewActivityLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_activity_lock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityLockDialogBinding bind(@NonNull View rootView) {
    int id;
    // If btn_conform is absent, the block is left before txt_price is searched, so only
    // btn_conform is reported.
    missingId: {
      id = R.id.btn_conform;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new NewActivityLockDialogBinding((LinearLayout) rootView, confirmButton, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
