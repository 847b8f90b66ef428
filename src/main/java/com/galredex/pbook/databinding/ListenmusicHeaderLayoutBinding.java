/*
 * Holds typed references to a header layout rooted in a RelativeLayout: a left-side LinearLayout,
 * a header TextView, three ImageViews and a second TextView named shuoming. inflate builds the
 * layout and passes its root to bind. bind resolves the six children by id in a fixed order and
 * throws on the first one missing, so a returned binding always has all six set. The fields are
 * final, so the binding keeps the same views for as long as it lives.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ListenmusicHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightOneImg;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final TextView shuoming;

  /**
   * Receives the views resolved by bind; direct construction checks nothing, so the arguments must
   * belong to the same layout.
   */
  public ListenmusicHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull ImageView rightOneImg, @NonNull ImageView rightTwoImg, @NonNull TextView shuoming) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.rightOneImg = rightOneImg;
    this.rightTwoImg = rightTwoImg;
    this.shuoming = shuoming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenmusicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenmusicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters without taking the view; a true attachToParent then
    // adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.listenmusic_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenmusicHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    LinearLayout headerLeft;
    TextView headerText;
    ImageView leftImg;
    ImageView rightOneImg;
    ImageView rightTwoImg;
    TextView shuoming;
    int id;
    // Lookups run from header_left to shuoming in order; for instance, if right_one_img is
    // missing, id holds R.id.right_one_img when control leaves the block, and right_two_img and
    // shuoming are never searched.
    missingId: {
      id = R.id.header_left;
      // The search result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of reaching the null check.
      headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_img;
      leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      rightOneImg = ViewBindings.findChildViewById(rootView, id);
      if (rightOneImg == null) {
        break missingId;
      }

      id = R.id.right_two_img;
      rightTwoImg = ViewBindings.findChildViewById(rootView, id);
      if (rightTwoImg == null) {
        break missingId;
      }

      id = R.id.shuoming;
      shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root must be a RelativeLayout, unlike
      // most of the other bindings here, whose roots are LinearLayouts.
      return new ListenmusicHeaderLayoutBinding((RelativeLayout) rootView, headerLeft, headerText,
          leftImg, rightOneImg, rightTwoImg, shuoming);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
