/*
 * Binds coursedetails_desc: a LinearLayout root holding a ListView, three image views and six text
 * views named for name, sub-name, sub-description, price, order count and a detail button. inflate
 * builds the tree and passes the root to bind. bind finds the ten children in a fixed order,
 * requires each one, and throws naming the first ID it cannot find. The constructor stores them
 * unchecked.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.coursedetails_desc.
 */
public final class CoursedetailsDescBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. It must be a LinearLayout for bind's cast to succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView descList;

  /**
   * descPic1 to descPic3 are three separate fields, not an array. Code handling a variable number
   * of pictures must address each one by name.
   */
  @NonNull
  public final ImageView descPic1;

  @NonNull
  public final ImageView descPic2;

  @NonNull
  public final ImageView descPic3;

  @NonNull
  public final TextView detailButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView orderCountText;

  @NonNull
  public final TextView priceDescText;

  @NonNull
  public final TextView subDescText;

  @NonNull
  public final TextView subNameText;

  /**
   * Parameters follow bind's lookup order. Many share the TextView type, so a swap would compile
   * and bind the wrong views.
   */
  public CoursedetailsDescBinding(@NonNull LinearLayout rootView, @NonNull ListView descList,
      @NonNull ImageView descPic1, @NonNull ImageView descPic2, @NonNull ImageView descPic3,
      @NonNull TextView detailButton, @NonNull TextView nameText, @NonNull TextView orderCountText,
      @NonNull TextView priceDescText, @NonNull TextView subDescText,
      @NonNull TextView subNameText) {
    this.rootView = rootView;
    this.descList = descList;
    this.descPic1 = descPic1;
    this.descPic2 = descPic2;
    this.descPic3 = descPic3;
    this.detailButton = detailButton;
    this.nameText = nameText;
    this.orderCountText = orderCountText;
    this.priceDescText = priceDescText;
    this.subDescText = subDescText;
    this.subNameText = subNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetailsDescBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached. The caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetailsDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. Manual attachment
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.coursedetails_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetailsDescBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the throw below always names the view that was not
    // found. If desc_pic2 is missing, the desc_list and desc_pic1 lookups pass and the error names
    // desc_pic2.
    missingId: {
      id = R.id.desc_list;
      ListView descList = ViewBindings.findChildViewById(rootView, id);
      if (descList == null) {
        break missingId;
      }

      id = R.id.desc_pic1;
      ImageView descPic1 = ViewBindings.findChildViewById(rootView, id);
      if (descPic1 == null) {
        break missingId;
      }

      id = R.id.desc_pic2;
      ImageView descPic2 = ViewBindings.findChildViewById(rootView, id);
      if (descPic2 == null) {
        break missingId;
      }

      id = R.id.desc_pic3;
      ImageView descPic3 = ViewBindings.findChildViewById(rootView, id);
      if (descPic3 == null) {
        break missingId;
      }

      id = R.id.detail_button;
      TextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.order_count_text;
      TextView orderCountText = ViewBindings.findChildViewById(rootView, id);
      if (orderCountText == null) {
        break missingId;
      }

      id = R.id.price_desc_text;
      TextView priceDescText = ViewBindings.findChildViewById(rootView, id);
      if (priceDescText == null) {
        break missingId;
      }

      id = R.id.sub_desc_text;
      TextView subDescText = ViewBindings.findChildViewById(rootView, id);
      if (subDescText == null) {
        break missingId;
      }

      id = R.id.sub_name_text;
      TextView subNameText = ViewBindings.findChildViewById(rootView, id);
      if (subNameText == null) {
        break missingId;
      }

      // Only reached once all ten lookups returned views.
      return new CoursedetailsDescBinding((LinearLayout) rootView, descList, descPic1, descPic2,
          descPic3, detailButton, nameText, orderCountText, priceDescText, subDescText,
          subNameText);
    }
    // Lookups stop at the first failure, so only one missing ID is reported per attempt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
