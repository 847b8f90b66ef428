/*
 * Holds typed references to the views of the activity_tablebar layout: a CardView root and, for
 * each of five tabs, a LinearLayout, an ImageView and a TextView. Callers get an instance either
 * from an inflate method, which builds the view tree and passes it to bind, or by calling bind on
 * a tree that is already inflated. bind finds all fifteen child views by id before it builds the
 * binding, so a returned instance has no null field. If any view is absent, bind throws instead of
 * returning a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Every field is final and set only by the constructor, so a binding describes one inflated tree;
 * inflating the layout again needs a new binding.
 */
public final class ActivityTablebarBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CardView, so the layout's top element must be a CardView or
   * a ClassCastException results.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgTabFive;

  @NonNull
  public final ImageView imgTabFour;

  @NonNull
  public final ImageView imgTabOne;

  @NonNull
  public final ImageView imgTabThree;

  @NonNull
  public final ImageView imgTabTwo;

  @NonNull
  public final LinearLayout llTabFive;

  @NonNull
  public final LinearLayout llTabFour;

  @NonNull
  public final LinearLayout llTabOne;

  @NonNull
  public final LinearLayout llTabThree;

  @NonNull
  public final LinearLayout llTabTwo;

  @NonNull
  public final TextView txtTabFive;

  @NonNull
  public final TextView txtTabFour;

  @NonNull
  public final TextView txtTabOne;

  @NonNull
  public final TextView txtTabThree;

  @NonNull
  public final TextView txtTabTwo;

  /**
   * The arguments are stored without checks. Many parameters share a type, so swapping two would
   * still compile but would bind the wrong view; the order must match the call in bind.
   */
  public ActivityTablebarBinding(@NonNull CardView rootView, @NonNull ImageView imgTabFive,
      @NonNull ImageView imgTabFour, @NonNull ImageView imgTabOne, @NonNull ImageView imgTabThree,
      @NonNull ImageView imgTabTwo, @NonNull LinearLayout llTabFive,
      @NonNull LinearLayout llTabFour, @NonNull LinearLayout llTabOne,
      @NonNull LinearLayout llTabThree, @NonNull LinearLayout llTabTwo,
      @NonNull TextView txtTabFive, @NonNull TextView txtTabFour, @NonNull TextView txtTabOne,
      @NonNull TextView txtTabThree, @NonNull TextView txtTabTwo) {
    this.rootView = rootView;
    this.imgTabFive = imgTabFive;
    this.imgTabFour = imgTabFour;
    this.imgTabOne = imgTabOne;
    this.imgTabThree = imgTabThree;
    this.imgTabTwo = imgTabTwo;
    this.llTabFive = llTabFive;
    this.llTabFour = llTabFour;
    this.llTabOne = llTabOne;
    this.llTabThree = llTabThree;
    this.llTabTwo = llTabTwo;
    this.txtTabFive = txtTabFive;
    this.txtTabFour = txtTabFour;
    this.txtTabOne = txtTabOne;
    this.txtTabThree = txtTabThree;
    this.txtTabTwo = txtTabTwo;
  }

  /**
   * This narrows the View return type declared by ViewBinding to CardView, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so no parent supplies its layout parameters and it is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityTablebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTablebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but passing the parent still lets it build layout
    // parameters for the root; attaching is then done by hand below. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_tablebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTablebarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break in this labeled block skips the return and jumps to the throw below, with id
    // still holding the lookup that failed. Views are checked in the order written: image views,
    // then layouts, then text views, each in the order five, four, one, three, two. So only the
    // first missing view in that order is reported.
    missingId: {
      id = R.id.img_main_tab_five;
      ImageView imgTabFive = ViewBindings.findChildViewById(rootView, id);
      if (imgTabFive == null) {
        break missingId;
      }

      id = R.id.img_main_tab_four;
      ImageView imgTabFour = ViewBindings.findChildViewById(rootView, id);
      if (imgTabFour == null) {
        break missingId;
      }

      id = R.id.img_main_tab_one;
      ImageView imgTabOne = ViewBindings.findChildViewById(rootView, id);
      if (imgTabOne == null) {
        break missingId;
      }

      id = R.id.img_main_tab_three;
      ImageView imgTabThree = ViewBindings.findChildViewById(rootView, id);
      if (imgTabThree == null) {
        break missingId;
      }

      id = R.id.img_main_tab_two;
      ImageView imgTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTabTwo == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_five;
      LinearLayout llTabFive = ViewBindings.findChildViewById(rootView, id);
      if (llTabFive == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_four;
      LinearLayout llTabFour = ViewBindings.findChildViewById(rootView, id);
      if (llTabFour == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_one;
      LinearLayout llTabOne = ViewBindings.findChildViewById(rootView, id);
      if (llTabOne == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_three;
      LinearLayout llTabThree = ViewBindings.findChildViewById(rootView, id);
      if (llTabThree == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_two;
      LinearLayout llTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTabTwo == null) {
        break missingId;
      }

      id = R.id.txt_main_tab_five;
      TextView txtTabFive = ViewBindings.findChildViewById(rootView, id);
      if (txtTabFive == null) {
        break missingId;
      }

      id = R.id.txt_main_tab_four;
      TextView txtTabFour = ViewBindings.findChildViewById(rootView, id);
      if (txtTabFour == null) {
        break missingId;
      }

      id = R.id.txt_main_tab_one;
      TextView txtTabOne = ViewBindings.findChildViewById(rootView, id);
      if (txtTabOne == null) {
        break missingId;
      }

      id = R.id.txt_main_tab_three;
      TextView txtTabThree = ViewBindings.findChildViewById(rootView, id);
      if (txtTabThree == null) {
        break missingId;
      }

      id = R.id.txt_main_tab_two;
      TextView txtTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTabTwo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivityTablebarBinding((CardView) rootView, imgTabFive, imgTabFour, imgTabOne,
          imgTabThree, imgTabTwo, llTabFive, llTabFour, llTabOne, llTabThree, llTabTwo,
          txtTabFive, txtTabFour, txtTabOne, txtTabThree, txtTabTwo);
    }
    // Example: if img_main_tab_five is found but img_main_tab_four is not, id equals
    // R.id.img_main_tab_four here. The message then ends with that id's full resource name, in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
