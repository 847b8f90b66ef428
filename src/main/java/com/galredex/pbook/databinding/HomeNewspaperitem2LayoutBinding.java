/*
 * Binds the home_newspaperitem2_layout tree, whose root is a LinearLayout, to an object whose
 * final fields hold its ten required children. The inflate overloads build the tree and hand its
 * root to bind, and bind can also be called on an existing tree. bind searches for each child id
 * in a set order and returns a binding only when all ten are found. The first absent view ends the
 * search with a NullPointerException naming that id.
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

public final class HomeNewspaperitem2LayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns this view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollectHomepage;

  @NonNull
  public final ImageView imgTalkHomepage;

  @NonNull
  public final ImageView imgTranferSelected;

  @NonNull
  public final LinearLayout layList;

  @NonNull
  public final LinearLayout layOne;

  @NonNull
  public final TextView paperTitle2;

  @NonNull
  public final TextView paperauthor2;

  @NonNull
  public final ImageView paperpic2;

  @NonNull
  public final TextView talknum2;

  @NonNull
  public final TextView watchnum2;

  public HomeNewspaperitem2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCollectHomepage, @NonNull ImageView imgTalkHomepage,
      @NonNull ImageView imgTranferSelected, @NonNull LinearLayout layList,
      @NonNull LinearLayout layOne, @NonNull TextView paperTitle2, @NonNull TextView paperauthor2,
      @NonNull ImageView paperpic2, @NonNull TextView talknum2, @NonNull TextView watchnum2) {
    this.rootView = rootView;
    this.imgCollectHomepage = imgCollectHomepage;
    this.imgTalkHomepage = imgTalkHomepage;
    this.imgTranferSelected = imgTranferSelected;
    this.layList = layList;
    this.layOne = layOne;
    this.paperTitle2 = paperTitle2;
    this.paperauthor2 = paperauthor2;
    this.paperpic2 = paperpic2;
    this.talknum2 = talknum2;
    this.watchnum2 = watchnum2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewspaperitem2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewspaperitem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent. Passing parent
    // lets the inflater give the root layout params that match it.
    View root = inflater.inflate(R.layout.home_newspaperitem2_layout, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation. When attachToParent is true, parent must not be
      // null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewspaperitem2LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // break leaves this block early and lands on the exception below, with id set to the lookup
    // that found nothing.
    missingId: {
      // The order of these lookups decides which id is reported. If lay_list and watchnum2 are
      // both absent, lay_list is named, because it is checked fourth and the search stops there.
      id = R.id.img_collect_homepage;
      ImageView imgCollectHomepage = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectHomepage == null) {
        break missingId;
      }

      id = R.id.img_talk_homepage;
      ImageView imgTalkHomepage = ViewBindings.findChildViewById(rootView, id);
      if (imgTalkHomepage == null) {
        break missingId;
      }

      id = R.id.img_tranfer_selected;
      ImageView imgTranferSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgTranferSelected == null) {
        break missingId;
      }

      id = R.id.lay_list;
      LinearLayout layList = ViewBindings.findChildViewById(rootView, id);
      if (layList == null) {
        break missingId;
      }

      id = R.id.lay_one;
      LinearLayout layOne = ViewBindings.findChildViewById(rootView, id);
      if (layOne == null) {
        break missingId;
      }

      id = R.id.paper_title2;
      TextView paperTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (paperTitle2 == null) {
        break missingId;
      }

      id = R.id.paperauthor2;
      TextView paperauthor2 = ViewBindings.findChildViewById(rootView, id);
      if (paperauthor2 == null) {
        break missingId;
      }

      id = R.id.paperpic2;
      ImageView paperpic2 = ViewBindings.findChildViewById(rootView, id);
      if (paperpic2 == null) {
        break missingId;
      }

      id = R.id.talknum2;
      TextView talknum2 = ViewBindings.findChildViewById(rootView, id);
      if (talknum2 == null) {
        break missingId;
      }

      id = R.id.watchnum2;
      TextView watchnum2 = ViewBindings.findChildViewById(rootView, id);
      if (watchnum2 == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new HomeNewspaperitem2LayoutBinding((LinearLayout) rootView, imgCollectHomepage,
          imgTalkHomepage, imgTranferSelected, layList, layOne, paperTitle2, paperauthor2,
          paperpic2, talknum2, watchnum2);
    }
    // Turns the integer id into its resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
