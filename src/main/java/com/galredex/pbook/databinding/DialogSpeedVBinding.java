/*
 * Does for the dialog_speed_v layout what DialogSpeedHBinding does for dialog_speed_h: it exposes
 * the LinearLayout root and fifteen children found by the same fifteen IDs, five images, five
 * layouts and five texts. Because the ID set matches, both classes have identical field names and
 * types. bind checks every ID in a fixed order and throws on the first absent one instead of
 * building a partial binding.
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

public final class DialogSpeedVBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Each number name pairs three fields from matching IDs: for example twoImage, twoLayout and
   * twoText come from iv_two, ll_two and tv_two.
   */
  @NonNull
  public final ImageView fiveImage;

  @NonNull
  public final ImageView fourImage;

  @NonNull
  public final ImageView oneImage;

  @NonNull
  public final ImageView threeImage;

  @NonNull
  public final ImageView twoImage;

  @NonNull
  public final LinearLayout fiveLayout;

  @NonNull
  public final LinearLayout fourLayout;

  @NonNull
  public final LinearLayout oneLayout;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final TextView fiveText;

  @NonNull
  public final TextView fourText;

  @NonNull
  public final TextView oneText;

  @NonNull
  public final TextView threeText;

  @NonNull
  public final TextView twoText;

  /**
   * Sixteen positional parameters, root first; same-typed neighbours can be swapped without a
   * compile error, so the argument order in bind must match this list.
   */
  public DialogSpeedVBinding(@NonNull LinearLayout root, @NonNull ImageView fiveImage,
      @NonNull ImageView fourImage, @NonNull ImageView oneImage, @NonNull ImageView threeImage,
      @NonNull ImageView twoImage, @NonNull LinearLayout fiveLayout,
      @NonNull LinearLayout fourLayout, @NonNull LinearLayout oneLayout,
      @NonNull LinearLayout threeLayout, @NonNull LinearLayout twoLayout,
      @NonNull TextView fiveText, @NonNull TextView fourText, @NonNull TextView oneText,
      @NonNull TextView threeText, @NonNull TextView twoText) {
    this.root = root;
    this.fiveImage = fiveImage;
    this.fourImage = fourImage;
    this.oneImage = oneImage;
    this.threeImage = threeImage;
    this.twoImage = twoImage;
    this.fiveLayout = fiveLayout;
    this.fourLayout = fourLayout;
    this.oneLayout = oneLayout;
    this.threeLayout = threeLayout;
    this.twoLayout = twoLayout;
    this.fiveText = fiveText;
    this.fourText = fourText;
    this.oneText = oneText;
    this.threeText = threeText;
    this.twoText = twoText;
  }

  /**
   * Satisfies ViewBinding.getRoot with the concrete LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSpeedVBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the branch below does so only on request and
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_speed_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with iv_five and end with tv_two; with several views absent only the
      // earliest in this order is named, e.g. missing iv_two and ll_one reports iv_two, since
      // images are checked before layouts.
      id = R.id.iv_five;
      ImageView fiveImage = ViewBindings.findChildViewById(rootView, id);
      if (fiveImage == null) {
        break missingId;
      }

      id = R.id.iv_four;
      ImageView fourImage = ViewBindings.findChildViewById(rootView, id);
      if (fourImage == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView oneImage = ViewBindings.findChildViewById(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView threeImage = ViewBindings.findChildViewById(rootView, id);
      if (threeImage == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView twoImage = ViewBindings.findChildViewById(rootView, id);
      if (twoImage == null) {
        break missingId;
      }

      id = R.id.ll_five;
      LinearLayout fiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (fiveLayout == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout fourLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourLayout == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout oneLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout threeLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeLayout == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView fiveText = ViewBindings.findChildViewById(rootView, id);
      if (fiveText == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView fourText = ViewBindings.findChildViewById(rootView, id);
      if (fourText == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView oneText = ViewBindings.findChildViewById(rootView, id);
      if (oneText == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView threeText = ViewBindings.findChildViewById(rootView, id);
      if (threeText == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView twoText = ViewBindings.findChildViewById(rootView, id);
      if (twoText == null) {
        break missingId;
      }

      // All fifteen references are non-null here; the root cast succeeds only if the top element
      // of dialog_speed_v is a LinearLayout.
      return new DialogSpeedVBinding((LinearLayout) rootView, fiveImage, fourImage, oneImage,
          threeImage, twoImage, fiveLayout, fourLayout, oneLayout, threeLayout, twoLayout,
          fiveText, fourText, oneText, threeText, twoText);
    }
    // The fallthrough path: id still holds the failing ID, and NullPointerException is thrown with
    // its resource name appended, so binding never yields null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
