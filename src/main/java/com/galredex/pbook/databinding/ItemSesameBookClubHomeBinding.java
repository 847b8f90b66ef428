/*
 * Gives typed access to the views of the item_sesame_book_club_home layout. The inflate overloads
 * build the layout and pass its root to bind, which finds five child views by id and casts the
 * root to ConstraintLayout. All of them end up in final fields set by the constructor. The
 * container field and rootView are the same object. If any required child view is missing, bind
 * throws instead of returning a partial binding.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.customer.flowlayout.TagFlowLayout;

public final class ItemSesameBookClubHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView homeImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView currencyUnit;

  public ItemSesameBookClubHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView homeImage, @NonNull ConstraintLayout container,
      @NonNull TagFlowLayout tagLayout, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView currencyUnit) {
    this.rootView = rootView;
    this.homeImage = homeImage;
    this.container = container;
    this.tagLayout = tagLayout;
    this.name = name;
    this.price = price;
    this.currencyUnit = currencyUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSesameBookClubHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSesameBookClubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the item's root instead of parent, and parent still
    // provides layout params, so bind is given the item view whether or not it is attached.
    View root = inflater.inflate(R.layout.item_sesame_book_club_home, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSesameBookClubHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, and later lookups are skipped.
    missingId: {
      id = R.id.iv_home;
      RoundImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      // The root is cast only after iv_home has been found. If iv_home is missing, the
      // missing-view exception is thrown before a root that is not a ConstraintLayout could fail
      // this cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_tag;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all five child views were
      // found.
      id = R.id.tv_yuan;
      TextView currencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (currencyUnit == null) {
        break missingId;
      }

      return new ItemSesameBookClubHomeBinding((ConstraintLayout) rootView, homeImage, container,
          tagLayout, name, price, currencyUnit);
    }
    // The numeric id that failed is turned into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
