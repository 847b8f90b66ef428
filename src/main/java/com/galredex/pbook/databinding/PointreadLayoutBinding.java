/*
 * Binds pointread_layout, a LinearLayout tree whose five required children are an ImageView, two
 * TextViews, a ListView and a plain View. The inflate methods create the tree and call bind, which
 * resolves the five children by ID in a fixed order. It builds the binding only if all are found,
 * otherwise it throws NullPointerException naming the first missing ID.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.pointread_layout.
 */
public final class PointreadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView headerLeft;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView pointreadHeadInfo;

  @NonNull
  public final ListView pointreadList;

  /**
   * Declared as plain View under the ID view, so any view class there is accepted.
   */
  @NonNull
  public final View view;

  /**
   * headerTitle and pointreadHeadInfo share the TextView type, so callers must pass them in this
   * order; a swap would compile.
   */
  public PointreadLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerLeft,
      @NonNull TextView headerTitle, @NonNull TextView pointreadHeadInfo,
      @NonNull ListView pointreadList, @NonNull View view) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerTitle = headerTitle;
    this.pointreadHeadInfo = pointreadHeadInfo;
    this.pointreadList = pointreadList;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.pointread_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointreadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block, skipping the constructor call at its end.
    missingId: {
      id = R.id.header_left;
      ImageView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.pointread_head_info;
      TextView pointreadHeadInfo = ViewBindings.findChildViewById(rootView, id);
      if (pointreadHeadInfo == null) {
        break missingId;
      }

      id = R.id.pointread_list;
      ListView pointreadList = ViewBindings.findChildViewById(rootView, id);
      if (pointreadList == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PointreadLayoutBinding((LinearLayout) rootView, headerLeft, headerTitle,
          pointreadHeadInfo, pointreadList, view);
    }
    // Example: if pointread_list is missing, the three earlier lookups succeed and id equals
    // R.id.pointread_list. The message then names a resource ending in id/pointread_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
