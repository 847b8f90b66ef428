/*
 * Gives typed access to the otherchild_record_layout layout. Its LinearLayout root holds two
 * included layouts, a PullToRefreshListView, a LinearLayout named nonelay and a tip TextView. bind
 * resolves each child in order and wraps each include in its own binding class before constructing
 * the instance. inflate simply feeds a freshly inflated tree into bind. A missing child throws a
 * NullPointerException naming its id.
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
import com.galredex.pbook.widget.PullToRefreshListView;

public final class OtherchildRecordLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * This holds the binding built from the view with id default_anim_bg, not the raw view.
   */
  @NonNull
  public final WaitingLoadaniLayoutBinding defaultAnimBg;

  /**
   * This holds the binding built from the headerlay include.
   */
  @NonNull
  public final HomeworkrecordHeaderLayoutBinding headerlay;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final LinearLayout nonelay;

  @NonNull
  public final TextView textTipInfo;

  public OtherchildRecordLayoutBinding(@NonNull LinearLayout root,
      @NonNull WaitingLoadaniLayoutBinding defaultAnimBg,
      @NonNull HomeworkrecordHeaderLayoutBinding headerlay,
      @NonNull PullToRefreshListView listView, @NonNull LinearLayout nonelay,
      @NonNull TextView textTipInfo) {
    this.root = root;
    this.defaultAnimBg = defaultAnimBg;
    this.headerlay = headerlay;
    this.listView = listView;
    this.nonelay = nonelay;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OtherchildRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherchildRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach so that it returns the inflated root for bind.
    // Attaching happens afterwards through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.otherchild_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherchildRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. If both list_view and nonelay are missing, the exception
    // names list_view, the earlier check.
    missingId: {
      id = R.id.default_anim_bg;
      // The include is null-checked as a plain view first, so its absence is reported under
      // default_anim_bg; failures inside WaitingLoadaniLayoutBinding.bind come from that call.
      View defaultAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (defaultAnimBg == null) {
        break missingId;
      }
      WaitingLoadaniLayoutBinding binding_defaultAnimBg = WaitingLoadaniLayoutBinding.bind(defaultAnimBg);

      id = R.id.headerlay;
      // Like the previous include, headerlay is checked for null here before
      // HomeworkrecordHeaderLayoutBinding.bind runs on it.
      View headerlay = ViewBindings.findChildViewById(rootView, id);
      if (headerlay == null) {
        break missingId;
      }
      HomeworkrecordHeaderLayoutBinding binding_headerlay = HomeworkrecordHeaderLayoutBinding.bind(headerlay);

      id = R.id.list_view;
      // The cast needs the layout to declare PullToRefreshListView for list_view, or
      // ClassCastException is thrown.
      PullToRefreshListView listView = (PullToRefreshListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nonelay;
      LinearLayout nonelay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nonelay == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTipInfo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast; both include slots receive nested bindings.
      return new OtherchildRecordLayoutBinding((LinearLayout) rootView, binding_defaultAnimBg, binding_headerlay, listView, nonelay, textTipInfo);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
