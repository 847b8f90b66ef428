/*
 * Holds references to the views of the layout_task_detail_header layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the overloads or pass an existing
 * view to bind, and both paths build the object only through bind. bind resolves ten child ids in
 * a fixed order and throws on the first one that is absent. On success it passes the cast root and
 * every found view to the constructor, and no field changes afterwards.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.MyGridView;
import com.lihang.ShadowLayout;

public final class LayoutTaskDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyGridView gv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final ShadowLayout slComplete;

  @NonNull
  public final ShadowLayout slShowAnswer;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompleteCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowAnswer;

  /**
   * Takes the views as given; only bind checks that they exist before calling it.
   */
  public LayoutTaskDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gv,
      @NonNull LinearLayout ll, @NonNull LinearLayout llCount, @NonNull ShadowLayout slComplete,
      @NonNull ShadowLayout slShowAnswer, @NonNull TextView tvComplete,
      @NonNull TextView tvCompleteCount, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvShowAnswer) {
    this.rootView = rootView;
    this.gv = gv;
    this.ll = ll;
    this.llCount = llCount;
    this.slComplete = slComplete;
    this.slShowAnswer = slShowAnswer;
    this.tvComplete = tvComplete;
    this.tvCompleteCount = tvCompleteCount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvShowAnswer = tvShowAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without a parent for resolving its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The view is added manually below, which
    // keeps the returned root equal to the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.layout_task_detail_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskDetailHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Ids are checked from gv through tv_show_answer in the order below. The exception therefore
    // names the earliest absent one, not all of them.
    missingId: {
      id = R.id.gv;
      MyGridView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.sl_complete;
      ShadowLayout slComplete = ViewBindings.findChildViewById(rootView, id);
      if (slComplete == null) {
        break missingId;
      }

      id = R.id.sl_show_answer;
      ShadowLayout slShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (slShowAnswer == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_complete_count;
      TextView tvCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCount == null) {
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

      id = R.id.tv_show_answer;
      TextView tvShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAnswer == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all ten lookups, so a root of another type fails with a
      // ClassCastException only after every child was found.
      return new LayoutTaskDetailHeaderBinding((LinearLayout) rootView, gv, ll, llCount, slComplete,
          slShowAnswer, tvComplete, tvCompleteCount, tvDesc, tvName, tvShowAnswer);
    }
    // Converts the id that failed into its resource name for the message. getResourceName itself
    // throws if the id has no entry in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
