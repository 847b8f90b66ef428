/*
 * Wraps the header_layout view tree in one object whose final fields hold the nine child views it
 * needs, plus the root view. The inflate overloads build the tree and pass its root to bind, or a
 * caller can hand bind a tree it already has. bind looks up each child by id in a fixed order and
 * builds the object only when every one is found. The first view that is absent stops the search
 * and ends in a NullPointerException that names that id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class HeaderLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, which container also refers to.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button CategorisedSearch;

  @NonNull
  public final Button Search;

  @NonNull
  public final ImageView appSet;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView messageOther;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView txtConfirm;

  public HeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button CategorisedSearch,
      @NonNull Button Search, @NonNull ImageView appSet, @NonNull RelativeLayout container,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull ImageView messageOther, @NonNull TextView shuoming, @NonNull TextView txtConfirm) {
    this.rootView = rootView;
    this.CategorisedSearch = CategorisedSearch;
    this.Search = Search;
    this.appSet = appSet;
    this.container = container;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.messageOther = messageOther;
    this.shuoming = shuoming;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated layout itself rather than
    // parent, which is what bind needs. parent is still passed so the inflater can build the
    // root's layout params for it.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      // Attaching is done here instead. A true attachToParent needs a non-null parent, because
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and falls through to the exception, with
    // id still holding the lookup that failed.
    missingId: {
      // Lookups run in this order, so when several views are absent the earliest is reported. For
      // example, with both Search and txt_confirm gone, the message names Search.
      id = R.id.CategorisedSearch;
      Button CategorisedSearch = ViewBindings.findChildViewById(rootView, id);
      if (CategorisedSearch == null) {
        break missingId;
      }

      id = R.id.Search;
      Button Search = ViewBindings.findChildViewById(rootView, id);
      if (Search == null) {
        break missingId;
      }

      id = R.id.app_set;
      ImageView appSet = ViewBindings.findChildViewById(rootView, id);
      if (appSet == null) {
        break missingId;
      }

      // There is no lookup for container: it is rootView cast to RelativeLayout. A root of another
      // type fails with ClassCastException rather than the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.header_left;
      LinearLayout headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.message_other;
      ImageView messageOther = ViewBindings.findChildViewById(rootView, id);
      if (messageOther == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView is passed twice: once as the root
      // and once as container.
      return new HeaderLayoutBinding((RelativeLayout) rootView, CategorisedSearch, Search, appSet,
          container, headerLeft, headerText, leftImg, messageOther, shuoming, txtConfirm);
    }
    // getResourceName gives a name of the form package:id/entry, so the message carries a readable
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
