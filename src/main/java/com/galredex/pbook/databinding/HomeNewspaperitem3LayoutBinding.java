/*
 * Binds the home_newspaperitem3_layout tree, rooted at a LinearLayout, into one object that
 * exposes its ten required child views as final fields. Each inflate overload creates the tree and
 * passes its root to bind, which can also wrap a tree made elsewhere. bind checks the ids one
 * after another in a fixed order and builds the binding only if every view exists. The first
 * absent view ends the search in a NullPointerException that names it.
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

public final class HomeNewspaperitem3LayoutBinding implements ViewBinding {
  /**
   * The same view bind received, cast to LinearLayout. getRoot returns it.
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
  public final TextView paperTitle3;

  @NonNull
  public final TextView paperauthor3;

  @NonNull
  public final ImageView paperpic3;

  @NonNull
  public final TextView talknum3;

  @NonNull
  public final TextView watchnum3;

  public HomeNewspaperitem3LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCollectHomepage, @NonNull ImageView imgTalkHomepage,
      @NonNull ImageView imgTranferSelected, @NonNull LinearLayout layList,
      @NonNull LinearLayout layOne, @NonNull TextView paperTitle3, @NonNull TextView paperauthor3,
      @NonNull ImageView paperpic3, @NonNull TextView talknum3, @NonNull TextView watchnum3) {
    this.rootView = rootView;
    this.imgCollectHomepage = imgCollectHomepage;
    this.imgTalkHomepage = imgTalkHomepage;
    this.imgTranferSelected = imgTranferSelected;
    this.layList = layList;
    this.layOne = layOne;
    this.paperTitle3 = paperTitle3;
    this.paperauthor3 = paperauthor3;
    this.paperpic3 = paperpic3;
    this.talknum3 = talknum3;
    this.watchnum3 = watchnum3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewspaperitem3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewspaperitem3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root for bind rather than
    // parent. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.home_newspaperitem3_layout, parent, false);
    if (attachToParent) {
      // Attaching is done manually here. A true attachToParent requires a non-null parent, because
      // addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewspaperitem3LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the exception code. id then holds whichever lookup last
    // ran, which is the one that came back null.
    missingId: {
      // These lookups run in this sequence, so only the earliest absent view is reported. For
      // example, if img_talk_homepage and paperpic3 are both absent, the message names
      // img_talk_homepage, which is checked second.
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

      id = R.id.paper_title3;
      TextView paperTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (paperTitle3 == null) {
        break missingId;
      }

      id = R.id.paperauthor3;
      TextView paperauthor3 = ViewBindings.findChildViewById(rootView, id);
      if (paperauthor3 == null) {
        break missingId;
      }

      id = R.id.paperpic3;
      ImageView paperpic3 = ViewBindings.findChildViewById(rootView, id);
      if (paperpic3 == null) {
        break missingId;
      }

      id = R.id.talknum3;
      TextView talknum3 = ViewBindings.findChildViewById(rootView, id);
      if (talknum3 == null) {
        break missingId;
      }

      id = R.id.watchnum3;
      TextView watchnum3 = ViewBindings.findChildViewById(rootView, id);
      if (watchnum3 == null) {
        break missingId;
      }

      // Runs only when none of the ten lookups broke out. A root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new HomeNewspaperitem3LayoutBinding((LinearLayout) rootView, imgCollectHomepage,
          imgTalkHomepage, imgTranferSelected, layList, layOne, paperTitle3, paperauthor3, paperpic3,
          talknum3, watchnum3);
    }
    // Resolves id to a name of the form package:id/entry, so the error names the view instead of
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
