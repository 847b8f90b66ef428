/*
 * Wraps the dialog_speed_h layout and exposes its LinearLayout root plus fifteen children: five
 * ImageViews, five LinearLayouts and five TextViews, one of each kind for every name from one to
 * five. inflate builds the tree and passes it to bind, which resolves all fifteen by ID and
 * constructs the binding only when every lookup succeeds. Any absent view ends binding with an
 * exception naming it, so callers can use each field without null checks.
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

public final class DialogSpeedHBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Image fields come from the iv_ IDs, layouts from the ll_ IDs and texts from the tv_ IDs, each
   * with the same number word, e.g. fiveImage is iv_five.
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
   * Arguments are positional and share types in groups of five, so swapping two of the same type
   * still compiles but binds the wrong view; bind passes them in declaration order.
   */
  public DialogSpeedHBinding(@NonNull LinearLayout root, @NonNull ImageView fiveImage,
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
   * Returns the root as LinearLayout, narrower than the View that ViewBinding declares, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSpeedHBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to add the
    // returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, as addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_speed_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedHBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go images, then layouts, then texts, each in the order five, four, one, three,
      // two; id is updated before each, so a break names the first gap, e.g. with tv_one and
      // tv_two both missing, tv_one is reported.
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

      // Reached only after all fifteen lookups returned non-null; the cast assumes the layout's
      // root element is a LinearLayout.
      return new DialogSpeedHBinding((LinearLayout) rootView, fiveImage, fourImage, oneImage,
          threeImage, twoImage, fiveLayout, fourLayout, oneLayout, threeLayout, twoLayout,
          fiveText, fourText, oneText, threeText, twoText);
    }
    // getResourceName expands id into a package:type/entry string, so when ll_four is the first
    // absent view the message ends in id/ll_four.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
