/*
 * Binds view_mobile_verify, a RelativeLayout root holding an EditText from et_input and four
 * MobileVerifyItemView children from item_view1 to item_view4. Both inflate overloads route
 * through bind. bind looks up the five ids in order and builds the binding only if all are found;
 * otherwise it throws naming the first absent id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.member.rabbit.customer.MobileVerifyItemView;

public final class ViewMobileVerifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Read from R.id.et_input, so the field drops the et_ prefix.
   */
  @NonNull
  public final EditText input;

  /**
   * From item_view1. The four item views are separate fields filled in numeric order.
   */
  @NonNull
  public final MobileVerifyItemView itemView1;

  @NonNull
  public final MobileVerifyItemView itemView2;

  @NonNull
  public final MobileVerifyItemView itemView3;

  @NonNull
  public final MobileVerifyItemView itemView4;

  public ViewMobileVerifyBinding(@NonNull RelativeLayout rootView, @NonNull EditText input,
      @NonNull MobileVerifyItemView itemView1, @NonNull MobileVerifyItemView itemView2,
      @NonNull MobileVerifyItemView itemView3, @NonNull MobileVerifyItemView itemView4) {
    this.rootView = rootView;
    this.input = input;
    this.itemView1 = itemView1;
    this.itemView2 = itemView2;
    this.itemView3 = itemView3;
    this.itemView4 = itemView4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMobileVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMobileVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the flag alone decides attaching. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_mobile_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMobileVerifyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Checks run et_input, then item_view1 to item_view4. Example: if item_view3 is absent, input,
    // itemView1 and itemView2 are found, id stays R.id.item_view3, and item_view4 is not searched.
    missingId: {
      id = R.id.et_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.item_view1;
      MobileVerifyItemView itemView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemView1 == null) {
        break missingId;
      }

      id = R.id.item_view2;
      MobileVerifyItemView itemView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemView2 == null) {
        break missingId;
      }

      id = R.id.item_view3;
      MobileVerifyItemView itemView3 = ViewBindings.findChildViewById(rootView, id);
      if (itemView3 == null) {
        break missingId;
      }

      id = R.id.item_view4;
      MobileVerifyItemView itemView4 = ViewBindings.findChildViewById(rootView, id);
      if (itemView4 == null) {
        break missingId;
      }

      // The constructor gets all five views already checked non-null. The cast needs a
      // RelativeLayout root.
      return new ViewMobileVerifyBinding((RelativeLayout) rootView, input, itemView1, itemView2,
          itemView3, itemView4);
    }
    // Only reached through a break. Names the missing id, for example one ending in id/item_view3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
