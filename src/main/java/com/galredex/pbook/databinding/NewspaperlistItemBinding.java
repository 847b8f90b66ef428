/*
 * Turns the newspaperlist_item layout into typed references to sixteen child views and its
 * LinearLayout root. It looks up the same ids as Newspaperlist2ItemBinding plus img_line_brief,
 * info_count_brief, info_name_brief and lay_brief. Both inflate methods end in bind, which checks
 * the children in a fixed order. The object is built only when all are present; otherwise bind
 * throws, naming the first missing id. Fields are final and set once, so an instance stays tied to
 * the view tree it was bound from.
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

public final class NewspaperlistItemBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind fills it by casting the view it is
   * given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgAgreeHomepage;

  @NonNull
  public final ImageView imgCollectHomepage;

  @NonNull
  public final ImageView imgLineBrief;

  @NonNull
  public final ImageView imgTalkHomepage;

  @NonNull
  public final ImageView imgTransferSelected;

  @NonNull
  public final ImageView imgTransferPhoto;

  @NonNull
  public final TextView infoAgreeHomepage;

  @NonNull
  public final TextView infoAuthor;

  @NonNull
  public final TextView infoCollectHomepage;

  @NonNull
  public final TextView infoCountBrief;

  @NonNull
  public final TextView infoNameBrief;

  @NonNull
  public final TextView infoTalkHomepage;

  /**
   * The brief-section views bound here (layBrief, imgLineBrief, infoCountBrief, infoNameBrief) are
   * required like all others, so a layout lacking any of them fails in bind.
   */
  @NonNull
  public final LinearLayout layBrief;

  @NonNull
  public final LinearLayout layList;

  @NonNull
  public final LinearLayout layOne;

  @NonNull
  public final TextView paperTitle;

  /**
   * Stores the views exactly as passed, without checks; bind is the path that supplies views found
   * under one root.
   */
  public NewspaperlistItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAgreeHomepage, @NonNull ImageView imgCollectHomepage,
      @NonNull ImageView imgLineBrief, @NonNull ImageView imgTalkHomepage,
      @NonNull ImageView imgTransferSelected, @NonNull ImageView imgTransferPhoto,
      @NonNull TextView infoAgreeHomepage, @NonNull TextView infoAuthor,
      @NonNull TextView infoCollectHomepage, @NonNull TextView infoCountBrief,
      @NonNull TextView infoNameBrief, @NonNull TextView infoTalkHomepage,
      @NonNull LinearLayout layBrief, @NonNull LinearLayout layList, @NonNull LinearLayout layOne,
      @NonNull TextView paperTitle) {
    this.rootView = rootView;
    this.imgAgreeHomepage = imgAgreeHomepage;
    this.imgCollectHomepage = imgCollectHomepage;
    this.imgLineBrief = imgLineBrief;
    this.imgTalkHomepage = imgTalkHomepage;
    this.imgTransferSelected = imgTransferSelected;
    this.imgTransferPhoto = imgTransferPhoto;
    this.infoAgreeHomepage = infoAgreeHomepage;
    this.infoAuthor = infoAuthor;
    this.infoCollectHomepage = infoCollectHomepage;
    this.infoCountBrief = infoCountBrief;
    this.infoNameBrief = infoNameBrief;
    this.infoTalkHomepage = infoTalkHomepage;
    this.layBrief = layBrief;
    this.layList = layList;
    this.layOne = layOne;
    this.paperTitle = paperTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewspaperlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewspaperlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is always deferred to addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.newspaperlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views pass through the same checks as caller-supplied ones, so a missing id fails
    // here at inflate time.
    return bind(root);
  }

  @NonNull
  public static NewspaperlistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it naming the failed view. For
      // instance, if the first five views exist and img_transfer_photo is absent, the block ends
      // with id equal to R.id.img_transfer_photo and the ten later ids are not checked.
      id = R.id.img_agree_homepage;
      ImageView imgAgreeHomepage = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreeHomepage == null) {
        break missingId;
      }

      id = R.id.img_collect_homepage;
      ImageView imgCollectHomepage = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectHomepage == null) {
        break missingId;
      }

      // A view found under this id but of another class makes the typed assignment throw
      // ClassCastException rather than break.
      id = R.id.img_line_brief;
      ImageView imgLineBrief = ViewBindings.findChildViewById(rootView, id);
      if (imgLineBrief == null) {
        break missingId;
      }

      id = R.id.img_talk_homepage;
      ImageView imgTalkHomepage = ViewBindings.findChildViewById(rootView, id);
      if (imgTalkHomepage == null) {
        break missingId;
      }

      id = R.id.img_tranfer_selected;
      ImageView imgTransferSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgTransferSelected == null) {
        break missingId;
      }

      id = R.id.img_transfer_photo;
      ImageView imgTransferPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTransferPhoto == null) {
        break missingId;
      }

      id = R.id.info_agree_homepage;
      TextView infoAgreeHomepage = ViewBindings.findChildViewById(rootView, id);
      if (infoAgreeHomepage == null) {
        break missingId;
      }

      id = R.id.info_author;
      TextView infoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (infoAuthor == null) {
        break missingId;
      }

      id = R.id.info_collect_homepage;
      TextView infoCollectHomepage = ViewBindings.findChildViewById(rootView, id);
      if (infoCollectHomepage == null) {
        break missingId;
      }

      id = R.id.info_count_brief;
      TextView infoCountBrief = ViewBindings.findChildViewById(rootView, id);
      if (infoCountBrief == null) {
        break missingId;
      }

      id = R.id.info_name_brief;
      TextView infoNameBrief = ViewBindings.findChildViewById(rootView, id);
      if (infoNameBrief == null) {
        break missingId;
      }

      id = R.id.info_talk_homepage;
      TextView infoTalkHomepage = ViewBindings.findChildViewById(rootView, id);
      if (infoTalkHomepage == null) {
        break missingId;
      }

      id = R.id.lay_brief;
      LinearLayout layBrief = ViewBindings.findChildViewById(rootView, id);
      if (layBrief == null) {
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

      id = R.id.paper_title;
      TextView paperTitle = ViewBindings.findChildViewById(rootView, id);
      if (paperTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new NewspaperlistItemBinding((LinearLayout) rootView, imgAgreeHomepage,
          imgCollectHomepage, imgLineBrief, imgTalkHomepage, imgTransferSelected, imgTransferPhoto,
          infoAgreeHomepage, infoAuthor, infoCollectHomepage, infoCountBrief, infoNameBrief,
          infoTalkHomepage, layBrief, layList, layOne, paperTitle);
    }
    // getResourceName expands the saved id into its full resource name. The NullPointerException
    // reports a required view absent from the layout, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
