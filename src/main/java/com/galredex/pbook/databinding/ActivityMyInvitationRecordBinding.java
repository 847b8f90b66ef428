/*
 * Binds the activity_my_invitation_record layout, whose root is a LinearLayout, to typed view
 * fields. Either inflate overload expands the layout and hands its root to bind. bind finds five
 * descendant views by id in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws for the first one that is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityMyInvitationRecordBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. It is not looked up itself, since bind
   * takes it as its argument.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  public ActivityMyInvitationRecordBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull RelativeLayout header, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.header = header;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInvitationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params for the root and it is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInvitationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout params suited to
    // that parent. The addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_invitation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInvitationRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind must be given this layout's LinearLayout root; a root of another type throws
      // ClassCastException at this cast.
      return new ActivityMyInvitationRecordBinding((LinearLayout) rootView, bar, header, ivBack,
          recyclerView, tvTitle);
    }
    // Reached only through a break, with id holding the lookup that failed. The message names it,
    // e.g. "com.galredex.pbook:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
