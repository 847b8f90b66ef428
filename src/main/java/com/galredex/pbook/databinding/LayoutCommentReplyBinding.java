/*
 * Wraps the inflated layout_comment_reply tree in an object holding its LinearLayout root, exposed
 * twice as rootView and llRoot, plus seven views found below it, among them an EditText and the
 * app's own RecordButton. inflate leads to bind, which resolves each id in order and returns a
 * filled binding or throws a NullPointerException naming the first id it could not find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RecordButton;

public final class LayoutCommentReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final ImageView ivCutEdit;

  @NonNull
  public final ImageView ivCutRecord;

  @NonNull
  public final ImageView ivLike;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llText;

  /**
   * RecordButton is a class from the app's customer package, so the view under this id must be
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecordButton recordButton;

  public LayoutCommentReplyBinding(@NonNull LinearLayout rootView, @NonNull EditText etReply,
      @NonNull ImageView ivCutEdit, @NonNull ImageView ivCutRecord, @NonNull ImageView ivLike,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llRecord, @NonNull LinearLayout llText,
      @NonNull RecordButton recordButton) {
    this.rootView = rootView;
    this.etReply = etReply;
    this.ivCutEdit = ivCutEdit;
    this.ivCutRecord = ivCutRecord;
    this.ivLike = ivLike;
    this.llRoot = llRoot;
    this.llRecord = llRecord;
    this.llText = llText;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root rather than the parent; the
    // root joins the parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_reply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.iv_cut_edit;
      ImageView ivCutEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCutEdit == null) {
        break missingId;
      }

      id = R.id.iv_cut_record;
      ImageView ivCutRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivCutRecord == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast; this
      // step needs no null check and leaves id unchanged.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.recordButton;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llRoot, so both fields point at one
      // view.
      return new LayoutCommentReplyBinding((LinearLayout) rootView, etReply, ivCutEdit, ivCutRecord,
          ivLike, llRoot, llRecord, llText, recordButton);
    }
    // id still holds the value set just before the failed lookup, because the llRoot step never
    // changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
