/*
 * Binds the views of the borrow_categorised_search layout to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id in a
 * fixed order and calls the constructor only once all fourteen are found, so every field of a
 * returned binding points at a real view. The root must be a LinearLayout, and because the fields
 * are final a binding stays tied to the one tree it was made from.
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
import com.galredex.pbook.widget.NoScrollListView;

public final class BorrowCategorisedSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout age1;

  @NonNull
  public final LinearLayout age2;

  @NonNull
  public final LinearLayout age3;

  @NonNull
  public final LinearLayout age4;

  @NonNull
  public final ImageView ageImage1;

  @NonNull
  public final ImageView ageImage2;

  @NonNull
  public final ImageView ageImage3;

  @NonNull
  public final ImageView ageImage4;

  @NonNull
  public final TextView ageTitle1;

  @NonNull
  public final TextView ageTitle2;

  @NonNull
  public final TextView ageTitle3;

  @NonNull
  public final TextView ageTitle4;

  @NonNull
  public final TextView categorisedAge;

  @NonNull
  public final NoScrollListView categorisedItemListview;

  /**
   * Only stores the references and checks none of them; bind is the path that finds each view
   * first, so building a binding here by hand from views of another tree would leave fields that
   * are not children of rootView.
   */
  public BorrowCategorisedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout age1, @NonNull LinearLayout age2, @NonNull LinearLayout age3,
      @NonNull LinearLayout age4, @NonNull ImageView ageImage1, @NonNull ImageView ageImage2,
      @NonNull ImageView ageImage3, @NonNull ImageView ageImage4, @NonNull TextView ageTitle1,
      @NonNull TextView ageTitle2, @NonNull TextView ageTitle3, @NonNull TextView ageTitle4,
      @NonNull TextView categorisedAge, @NonNull NoScrollListView categorisedItemListview) {
    this.rootView = rootView;
    this.age1 = age1;
    this.age2 = age2;
    this.age3 = age3;
    this.age4 = age4;
    this.ageImage1 = ageImage1;
    this.ageImage2 = ageImage2;
    this.ageImage3 = ageImage3;
    this.ageImage4 = ageImage4;
    this.ageTitle1 = ageTitle1;
    this.ageTitle2 = ageTitle2;
    this.ageTitle3 = ageTitle3;
    this.ageTitle4 = ageTitle4;
    this.categorisedAge = categorisedAge;
    this.categorisedItemListview = categorisedItemListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BorrowCategorisedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root's
    // layout_ attributes are not applied; use the three-argument form when the view will go into a
    // known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorrowCategorisedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root; a non-null parent here only supplies layout params, and
    // attaching is done below so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.borrow_categorised_search, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorrowCategorisedSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // If age1 to age4 are found but age_image1 is not, the break leaves id as R.id.age_image1, the
    // later views are never searched, and the exception names only that first missing one.
    missingId: {
      id = R.id.age1;
      LinearLayout age1 = ViewBindings.findChildViewById(rootView, id);
      if (age1 == null) {
        break missingId;
      }

      id = R.id.age2;
      LinearLayout age2 = ViewBindings.findChildViewById(rootView, id);
      if (age2 == null) {
        break missingId;
      }

      id = R.id.age3;
      LinearLayout age3 = ViewBindings.findChildViewById(rootView, id);
      if (age3 == null) {
        break missingId;
      }

      id = R.id.age4;
      LinearLayout age4 = ViewBindings.findChildViewById(rootView, id);
      if (age4 == null) {
        break missingId;
      }

      id = R.id.age_image1;
      ImageView ageImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ageImage1 == null) {
        break missingId;
      }

      id = R.id.age_image2;
      ImageView ageImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ageImage2 == null) {
        break missingId;
      }

      id = R.id.age_image3;
      ImageView ageImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ageImage3 == null) {
        break missingId;
      }

      id = R.id.age_image4;
      ImageView ageImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ageImage4 == null) {
        break missingId;
      }

      id = R.id.age_title1;
      TextView ageTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle1 == null) {
        break missingId;
      }

      id = R.id.age_title2;
      TextView ageTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle2 == null) {
        break missingId;
      }

      id = R.id.age_title3;
      TextView ageTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle3 == null) {
        break missingId;
      }

      id = R.id.age_title4;
      TextView ageTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle4 == null) {
        break missingId;
      }

      id = R.id.categorised_age;
      TextView categorisedAge = ViewBindings.findChildViewById(rootView, id);
      if (categorisedAge == null) {
        break missingId;
      }

      id = R.id.categorised_item_listview;
      NoScrollListView categorisedItemListview = ViewBindings.findChildViewById(rootView, id);
      if (categorisedItemListview == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new BorrowCategorisedSearchBinding((LinearLayout) rootView, age1, age2, age3, age4,
          ageImage1, ageImage2, ageImage3, ageImage4, ageTitle1, ageTitle2, ageTitle3, ageTitle4,
          categorisedAge, categorisedItemListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
