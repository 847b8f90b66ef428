/*
 * Binds a comment_banner layout whose root is a RelativeLayout. It exposes 21 required children:
 * seven ImageViews, three TextViews, two EditTexts, seven RelativeLayouts, a LinearLayout and the
 * app's RecordButton. inflate creates the tree and forwards the root to bind. bind looks up every
 * child in declaration order and returns a fully populated instance only when all 21 are present;
 * otherwise it throws for the first missing id. The fields are final, so the instance keeps the
 * views it was built with.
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
import com.galredex.pbook.customer.RecordButton;

public final class CommentBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backcmt;

  @NonNull
  public final ImageView imgCmt;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShow2;

  @NonNull
  public final ImageView imgThumbs;

  @NonNull
  public final TextView infoAns;

  /**
   * The views under info_cmt and info_cmt_show must be EditText or a subclass, not a plain
   * TextView, for the typed lookups in bind to succeed.
   */
  @NonNull
  public final EditText infoCmt;

  @NonNull
  public final EditText infoCmtShow;

  @NonNull
  public final TextView infoSrc;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final RelativeLayout layCmt;

  @NonNull
  public final RelativeLayout layCmtShow;

  @NonNull
  public final RelativeLayout layRecord;

  @NonNull
  public final RelativeLayout layRecordShow;

  @NonNull
  public final RelativeLayout layShow;

  @NonNull
  public final RelativeLayout layShow2;

  @NonNull
  public final RelativeLayout layShow3;

  @NonNull
  public final LinearLayout record;

  @NonNull
  public final RecordButton recordButton;

  /**
   * Many parameters share a type, such as seven ImageViews and seven RelativeLayouts. Swapping two
   * of the same type still compiles but stores each view in the wrong field, so arguments must
   * follow the field order exactly.
   */
  public CommentBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backcmt,
      @NonNull ImageView imgCmt, @NonNull ImageView imgPhoto, @NonNull ImageView imgRecord,
      @NonNull ImageView imgShare, @NonNull ImageView imgShow2, @NonNull ImageView imgThumbs,
      @NonNull TextView infoAns, @NonNull EditText infoCmt, @NonNull EditText infoCmtShow,
      @NonNull TextView infoSrc, @NonNull TextView infoTitle, @NonNull RelativeLayout layCmt,
      @NonNull RelativeLayout layCmtShow, @NonNull RelativeLayout layRecord,
      @NonNull RelativeLayout layRecordShow, @NonNull RelativeLayout layShow,
      @NonNull RelativeLayout layShow2, @NonNull RelativeLayout layShow3,
      @NonNull LinearLayout record, @NonNull RecordButton recordButton) {
    this.rootView = rootView;
    this.backcmt = backcmt;
    this.imgCmt = imgCmt;
    this.imgPhoto = imgPhoto;
    this.imgRecord = imgRecord;
    this.imgShare = imgShare;
    this.imgShow2 = imgShow2;
    this.imgThumbs = imgThumbs;
    this.infoAns = infoAns;
    this.infoCmt = infoCmt;
    this.infoCmtShow = infoCmtShow;
    this.infoSrc = infoSrc;
    this.infoTitle = infoTitle;
    this.layCmt = layCmt;
    this.layCmtShow = layCmtShow;
    this.layRecord = layRecord;
    this.layRecordShow = layRecordShow;
    this.layShow = layShow;
    this.layShow2 = layShow2;
    this.layShow3 = layShow3;
    this.record = record;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only borrows the parent's layout parameters. The
    // conditional addView below performs the attach when requested.
    View root = inflater.inflate(R.layout.comment_banner, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing child jump straight to the error code after it, with id
    // still set to that child's id. Only a run that passes all 21 checks reaches the return.
    missingId: {
      // Lookups follow declaration order, from backcmt through recordButton. If both img_share and
      // info_src are absent, the error names img_share because it is checked first.
      id = R.id.backcmt;
      ImageView backcmt = ViewBindings.findChildViewById(rootView, id);
      if (backcmt == null) {
        break missingId;
      }

      id = R.id.img_cmt;
      ImageView imgCmt = ViewBindings.findChildViewById(rootView, id);
      if (imgCmt == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_record;
      ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_show2;
      ImageView imgShow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgShow2 == null) {
        break missingId;
      }

      id = R.id.img_thumbs;
      ImageView imgThumbs = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbs == null) {
        break missingId;
      }

      id = R.id.info_ans;
      TextView infoAns = ViewBindings.findChildViewById(rootView, id);
      if (infoAns == null) {
        break missingId;
      }

      id = R.id.info_cmt;
      EditText infoCmt = ViewBindings.findChildViewById(rootView, id);
      if (infoCmt == null) {
        break missingId;
      }

      id = R.id.info_cmt_show;
      EditText infoCmtShow = ViewBindings.findChildViewById(rootView, id);
      if (infoCmtShow == null) {
        break missingId;
      }

      id = R.id.info_src;
      TextView infoSrc = ViewBindings.findChildViewById(rootView, id);
      if (infoSrc == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.lay_cmt;
      RelativeLayout layCmt = ViewBindings.findChildViewById(rootView, id);
      if (layCmt == null) {
        break missingId;
      }

      id = R.id.lay_cmt_show;
      RelativeLayout layCmtShow = ViewBindings.findChildViewById(rootView, id);
      if (layCmtShow == null) {
        break missingId;
      }

      id = R.id.lay_record;
      RelativeLayout layRecord = ViewBindings.findChildViewById(rootView, id);
      if (layRecord == null) {
        break missingId;
      }

      id = R.id.lay_record_show;
      RelativeLayout layRecordShow = ViewBindings.findChildViewById(rootView, id);
      if (layRecordShow == null) {
        break missingId;
      }

      id = R.id.lay_show;
      RelativeLayout layShow = ViewBindings.findChildViewById(rootView, id);
      if (layShow == null) {
        break missingId;
      }

      id = R.id.lay_show2;
      RelativeLayout layShow2 = ViewBindings.findChildViewById(rootView, id);
      if (layShow2 == null) {
        break missingId;
      }

      id = R.id.lay_show3;
      RelativeLayout layShow3 = ViewBindings.findChildViewById(rootView, id);
      if (layShow3 == null) {
        break missingId;
      }

      id = R.id.record;
      LinearLayout record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recordButton;
      // The view must be the app's RecordButton. Any other class under this id throws a
      // ClassCastException at this assignment.
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor's parameters. The root must be a
      // RelativeLayout, or this cast throws ClassCastException after all lookups have already
      // succeeded.
      return new CommentBannerBinding((RelativeLayout) rootView, backcmt, imgCmt, imgPhoto,
          imgRecord, imgShare, imgShow2, imgThumbs, infoAns, infoCmt, infoCmtShow, infoSrc,
          infoTitle, layCmt, layCmtShow, layRecord, layRecordShow, layShow, layShow2, layShow3,
          record, recordButton);
    }
    // The missing id is converted to its resource name, so the NullPointerException message points
    // at the id used in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
