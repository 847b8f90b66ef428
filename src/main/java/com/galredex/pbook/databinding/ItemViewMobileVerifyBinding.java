/*
 * Wraps the item_view_mobile_verify layout, a RelativeLayout root holding a number text and two
 * plain views, in a typed holder. bind looks up tv_number, view_cursor and view_indicator in that
 * order and throws a NullPointerException naming the first one missing; both inflate overloads
 * route through bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemViewMobileVerifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final View cursorView;

  @NonNull
  public final View indicatorView;

  public ItemViewMobileVerifyBinding(@NonNull RelativeLayout root, @NonNull TextView numberText,
      @NonNull View cursorView, @NonNull View indicatorView) {
    this.root = root;
    this.numberText = numberText;
    this.cursorView = cursorView;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewMobileVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMobileVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the inflated view and not the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_mobile_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMobileVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path can name the view that was missing.
      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.view_cursor;
      // view_cursor and view_indicator are bound as plain View, so any view type with those ids is
      // accepted.
      View cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a wrong root type is detected only after all three
      // children were found.
      return new ItemViewMobileVerifyBinding((RelativeLayout) rootView, numberText, cursorView,
          indicatorView);
    }
    // Converts the failing id into its resource name, for example one ending in
    // "id/view_indicator" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
