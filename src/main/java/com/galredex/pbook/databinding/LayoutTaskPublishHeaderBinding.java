/*
 * Holds references to the views of the layout_task_publish_header layout, whose root is a
 * LinearLayout. The inflate overloads create that tree and pass it to bind, and bind can also wrap
 * a view that is already inflated. bind resolves five child ids in a fixed order and throws a
 * NullPointerException naming the first missing one. Two of the views are EditText, so callers can
 * read and change their text through the fields. No other state is kept.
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

public final class LayoutTaskPublishHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelectTry;

  @NonNull
  public final LinearLayout llCanreply;

  /**
   * Typed as EditText, so bind's lookup must find an editable view under tv_task_desc.
   */
  @NonNull
  public final EditText tvTaskDesc;

  @NonNull
  public final EditText tvTaskTitle;

  public LayoutTaskPublishHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull ImageView ivSelectTry,
      @NonNull LinearLayout llCanreply, @NonNull EditText tvTaskDesc,
      @NonNull EditText tvTaskTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivSelectTry = ivSelectTry;
    this.llCanreply = llCanreply;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskPublishHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving the caller to place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskPublishHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout parameters, and the manual
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_task_publish_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached result go through the same id checks.
    return bind(root);
  }

  @NonNull
  public static LayoutTaskPublishHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Ids are checked from iv_select to tv_task_title in the order below. When several are absent,
    // only the first in this order is reported.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_select_try;
      ImageView ivSelectTry = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTry == null) {
        break missingId;
      }

      id = R.id.ll_canreply;
      LinearLayout llCanreply = ViewBindings.findChildViewById(rootView, id);
      if (llCanreply == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      EditText tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      EditText tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five views are found. A root of another
      // type therefore surfaces as a ClassCastException at this point.
      return new LayoutTaskPublishHeaderBinding((LinearLayout) rootView, ivSelect, ivSelectTry,
          llCanreply, tvTaskDesc, tvTaskTitle);
    }
    // id holds the value from the failed step. For example, a missing ll_canreply leaves id at
    // R.id.ll_canreply, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
