/*
 * Binds a collection_list layout: a LinearLayout root with an add button, an inner LinearLayout,
 * the app's PullToRefreshListView and a tip TextView. The inflate overloads inflate the tree and
 * pass its root to bind. bind checks the four children in a fixed order and builds the binding
 * through the constructor, or throws for the first missing id.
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
import com.galredex.pbook.widget.PullToRefreshListView;

public final class CollectionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonAddCollection;

  @NonNull
  public final LinearLayout collectionLayout;

  /**
   * The lookup result is assigned to the app's PullToRefreshListView type, so the view under
   * list_view_borrow must be that class or a subclass.
   */
  @NonNull
  public final PullToRefreshListView listViewBorrow;

  @NonNull
  public final TextView textTipInfo;

  public CollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddCollection, @NonNull LinearLayout collectionLayout,
      @NonNull PullToRefreshListView listViewBorrow, @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.buttonAddCollection = buttonAddCollection;
    this.collectionLayout = collectionLayout;
    this.listViewBorrow = listViewBorrow;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching afterwards keeps the parent's layout parameters on
    // the root whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.collection_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the first child that was
    // missing, in the order button_add_collection, collection_layout, list_view_borrow,
    // text_tip_info.
    missingId: {
      id = R.id.button_add_collection;
      Button buttonAddCollection = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCollection == null) {
        break missingId;
      }

      id = R.id.collection_layout;
      LinearLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = R.id.list_view_borrow;
      PullToRefreshListView listViewBorrow = ViewBindings.findChildViewById(rootView, id);
      if (listViewBorrow == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTipInfo == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must then be a LinearLayout, or
      // the cast throws ClassCastException.
      return new CollectionListBinding((LinearLayout) rootView, buttonAddCollection,
          collectionLayout, listViewBorrow, textTipInfo);
    }
    // getResourceName converts the id into its resource name for a readable message in the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
