/*
 * Holds typed references to the views of the add-book layout, so callers can use them without
 * their own id lookups. An instance comes from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or from calling bind on a root the caller already has. bind
 * looks up each required child in a fixed order. It either builds the binding with all of them or
 * throws, naming the first one it could not find. getRoot hands back the LinearLayout root.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;
import com.lihang.ShadowLayout;

public final class ActivityAddBookBinding implements ViewBinding {
  /**
   * Root of the layout; bind fills it by casting the view it was given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShadowLayout addClock;

  @NonNull
  public final View bar;

  @NonNull
  public final EditText etAuthor;

  @NonNull
  public final EditText etBookName;

  @NonNull
  public final EditText etPublishingHouse;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final LinearLayout llCompletedStatus;

  @NonNull
  public final ShadowLayout reclock;

  @NonNull
  public final ShadowLayout slAdd;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvIsbn;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given and checks none of them; bind is the path that makes sure each one
   * is non-null before calling this.
   */
  public ActivityAddBookBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout addClock, @NonNull View bar, @NonNull EditText etAuthor,
      @NonNull EditText etBookName, @NonNull EditText etPublishingHouse,
      @NonNull RelativeLayout header, @NonNull ImageView ivBack, @NonNull RoundImageView ivCover,
      @NonNull LinearLayout llCompletedStatus, @NonNull ShadowLayout reclock,
      @NonNull ShadowLayout slAdd, @NonNull TextView tvAdd, @NonNull TextView tvIsbn,
      @NonNull TextView tvStar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addClock = addClock;
    this.bar = bar;
    this.etAuthor = etAuthor;
    this.etBookName = etBookName;
    this.etPublishingHouse = etPublishingHouse;
    this.header = header;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.llCompletedStatus = llCompletedStatus;
    this.reclock = reclock;
    this.slAdd = slAdd;
    this.tvAdd = tvAdd;
    this.tvIsbn = tvIsbn;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies LayoutParams and the call
    // returns the layout's own root rather than the parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.activity_add_book, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null from any lookup leaves this labeled block, so the return at its end is reached only
    // when all fifteen views exist.
    missingId: {
      id = R.id.add_clock;
      // The declared type of the local decides what findChildViewById returns. A view of another
      // class with this id therefore throws ClassCastException here, not the missing-view error.
      ShadowLayout addClock = ViewBindings.findChildViewById(rootView, id);
      if (addClock == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.et_author;
      EditText etAuthor = ViewBindings.findChildViewById(rootView, id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.et_book_name;
      EditText etBookName = ViewBindings.findChildViewById(rootView, id);
      if (etBookName == null) {
        break missingId;
      }

      id = R.id.et_publishing_house;
      EditText etPublishingHouse = ViewBindings.findChildViewById(rootView, id);
      if (etPublishingHouse == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_completed_status;
      LinearLayout llCompletedStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCompletedStatus == null) {
        break missingId;
      }

      id = R.id.reclock;
      ShadowLayout reclock = ViewBindings.findChildViewById(rootView, id);
      if (reclock == null) {
        break missingId;
      }

      id = R.id.sl_add;
      ShadowLayout slAdd = ViewBindings.findChildViewById(rootView, id);
      if (slAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_isbn;
      TextView tvIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvIsbn == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. It runs only after every lookup
      // has passed.
      return new ActivityAddBookBinding((LinearLayout) rootView, addClock, bar, etAuthor,
          etBookName, etPublishingHouse, header, ivBack, ivCover, llCompletedStatus, reclock, slAdd,
          tvAdd, tvIsbn, tvStar, tvTitle);
    }
    // id still holds the lookup that broke out. For example, if add_clock and bar are found but
    // et_author is absent, id is R.id.et_author, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
