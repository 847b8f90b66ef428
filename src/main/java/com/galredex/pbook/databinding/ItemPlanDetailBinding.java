/*
 * Binds the item_plan_detail layout, a ConstraintLayout root with fifteen looked-up children plus
 * the root itself exposed as contentLayout, to final typed fields. The inflate overloads build the
 * tree and call bind, which finds each child in a fixed order and passes them all to the
 * constructor. Several children are plain View fields, so any view type with the right id
 * satisfies them. The three DashedLineView fields and the Group must match their declared types.
 * The first missing id ends binding with a NullPointerException naming it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.DashedLineView;

public final class ItemPlanDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A project view type; the lookup result is cast to DashedLineView on assignment, so a view with
   * this id but a different class fails with ClassCastException.
   */
  @NonNull
  public final DashedLineView endLine;

  @NonNull
  public final View endPoint;

  /**
   * A ConstraintLayout Group, a helper that applies visibility to the views it references; it is
   * bound from the id group1, so the field name and the layout id differ.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final DashedLineView line;

  @NonNull
  public final DashedLineView startLine;

  @NonNull
  public final View startPoint;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaskTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewPoint;

  /**
   * Assigns all seventeen fields as given without checks; rootView and contentLayout are expected
   * to be the same ConstraintLayout when built through bind.
   */
  public ItemPlanDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ConstraintLayout contentLayout, @NonNull DashedLineView endLine,
      @NonNull View endPoint, @NonNull Group group, @NonNull ImageView iv,
      @NonNull ImageView ivLock, @NonNull ImageView ivStatus, @NonNull DashedLineView line,
      @NonNull DashedLineView startLine, @NonNull View startPoint, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvTaskTag, @NonNull TextView tvTime,
      @NonNull View viewPoint) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentLayout = contentLayout;
    this.endLine = endLine;
    this.endPoint = endPoint;
    this.group = group;
    this.iv = iv;
    this.ivLock = ivLock;
    this.ivStatus = ivStatus;
    this.line = line;
    this.startLine = startLine;
    this.startPoint = startPoint;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTaskTag = tvTaskTag;
    this.tvTime = tvTime;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and returns the item root; attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bgView;
      // Typed as View, so this lookup only checks that some view with id bgView exists, whatever
      // its class.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The content layout is the root itself, obtained by casting, because the child lookup
      // searches below the root and cannot return it; a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.end_line;
      DashedLineView endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.end_point;
      View endPoint = ViewBindings.findChildViewById(rootView, id);
      if (endPoint == null) {
        break missingId;
      }

      // The lookup uses R.id.group1 while the field is called group, so a layout renaming either
      // side must keep this pairing.
      id = R.id.group1;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.line;
      DashedLineView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.start_line;
      DashedLineView startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.start_point;
      View startPoint = ViewBindings.findChildViewById(rootView, id);
      if (startPoint == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_task_tag;
      TextView tvTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup: if it fails, the error names view_point only when all fourteen earlier
      // children were found, since any earlier miss has already left the block.
      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast a second time for
      // rootView, so rootView and contentLayout are the same object.
      return new ItemPlanDetailBinding((ConstraintLayout) rootView, bgView, contentLayout, endLine,
          endPoint, group, iv, ivLock, ivStatus, line, startLine, startPoint, tvDesc, tvName,
          tvTaskTag, tvTime, viewPoint);
    }
    // The resource name, e.g. "com.galredex.pbook:id/tv_time", goes into the message instead of
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
