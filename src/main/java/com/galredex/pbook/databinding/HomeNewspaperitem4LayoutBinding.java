/*
 * Binds the home_newspaperitem4_layout tree, whose root is a LinearLayout, to one object holding
 * its ten required children in final fields. The inflate overloads create the tree and send its
 * root to bind, and bind also accepts a tree built elsewhere. Views are looked up by id in a fixed
 * sequence, and a binding is returned only when every lookup finds its view. Otherwise the first
 * absent view produces a NullPointerException that names its id.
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

public final class HomeNewspaperitem4LayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns it.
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
  public final TextView paperTitle4;

  @NonNull
  public final TextView paperauthor4;

  @NonNull
  public final ImageView paperpic4;

  @NonNull
  public final TextView talknum4;

  @NonNull
  public final TextView watchnum4;

  public HomeNewspaperitem4LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCollectHomepage, @NonNull ImageView imgTalkHomepage,
      @NonNull ImageView imgTranferSelected, @NonNull LinearLayout layList,
      @NonNull LinearLayout layOne, @NonNull TextView paperTitle4, @NonNull TextView paperauthor4,
      @NonNull ImageView paperpic4, @NonNull TextView talknum4, @NonNull TextView watchnum4) {
    this.rootView = rootView;
    this.imgCollectHomepage = imgCollectHomepage;
    this.imgTalkHomepage = imgTalkHomepage;
    this.imgTranferSelected = imgTranferSelected;
    this.layList = layList;
    this.layOne = layOne;
    this.paperTitle4 = paperTitle4;
    this.paperauthor4 = paperauthor4;
    this.paperpic4 = paperpic4;
    this.talknum4 = talknum4;
    this.watchnum4 = watchnum4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewspaperitem4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewspaperitem4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root itself, not parent, which bind
    // needs. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.home_newspaperitem4_layout, parent, false);
    if (attachToParent) {
      // Attaching is done separately here. attachToParent set to true needs a non-null parent,
      // because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewspaperitem4LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this label skips the return and reaches the exception, with id still set to
    // the lookup that found nothing.
    missingId: {
      // The lookup order fixes which view is reported when several are absent. For example, with
      // img_tranfer_selected and talknum4 both gone, img_tranfer_selected is named, because it is
      // checked third.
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

      id = R.id.paper_title4;
      TextView paperTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (paperTitle4 == null) {
        break missingId;
      }

      id = R.id.paperauthor4;
      TextView paperauthor4 = ViewBindings.findChildViewById(rootView, id);
      if (paperauthor4 == null) {
        break missingId;
      }

      id = R.id.paperpic4;
      ImageView paperpic4 = ViewBindings.findChildViewById(rootView, id);
      if (paperpic4 == null) {
        break missingId;
      }

      id = R.id.talknum4;
      TextView talknum4 = ViewBindings.findChildViewById(rootView, id);
      if (talknum4 == null) {
        break missingId;
      }

      id = R.id.watchnum4;
      TextView watchnum4 = ViewBindings.findChildViewById(rootView, id);
      if (watchnum4 == null) {
        break missingId;
      }

      // Only reached once all ten views are found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new HomeNewspaperitem4LayoutBinding((LinearLayout) rootView, imgCollectHomepage,
          imgTalkHomepage, imgTranferSelected, layList, layOne, paperTitle4, paperauthor4, paperpic4,
          talknum4, watchnum4);
    }
    // Converts id into a package:id/entry name, so the error message names the absent view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
