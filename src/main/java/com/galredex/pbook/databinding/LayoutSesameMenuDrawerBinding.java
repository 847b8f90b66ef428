/*
 * Wraps the layout_sesame_menu_drawer tree: a LinearLayout root with an ImageView, a TextView and
 * a ListView. bind checks for close_button, home_button and menu_list_view in that order and
 * throws on the first one absent. The inflate overloads produce the root that bind checks.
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
 * Binding for R.layout.layout_sesame_menu_drawer.
 */
public final class LayoutSesameMenuDrawerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as TextView, so the home_button lookup needs a TextView or subclass in the layout, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView homeButton;

  @NonNull
  public final ListView menuListView;

  public LayoutSesameMenuDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView homeButton,
      @NonNull ListView menuListView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.homeButton = homeButton;
    this.menuListView = menuListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSesameMenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSesameMenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root. It is added to only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.layout_sesame_menu_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSesameMenuDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.home_button;
      TextView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.menu_list_view;
      ListView menuListView = ViewBindings.findChildViewById(rootView, id);
      if (menuListView == null) {
        break missingId;
      }

      // All three views were found by this point; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutSesameMenuDrawerBinding((LinearLayout) rootView, closeButton, homeButton,
          menuListView);
    }
    // Reached only through a break, so id holds the first missing id, for example
    // R.id.menu_list_view when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
