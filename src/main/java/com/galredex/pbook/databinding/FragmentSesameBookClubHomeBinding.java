/*
 * Gives typed access to the menu button and the list in the fragment_sesame_book_club_home layout,
 * whose root is a LinearLayout. inflate creates the views and hands the root to bind. bind looks
 * up both children by id, in a fixed order, and stops with an exception naming the first one it
 * cannot find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_sesame_book_club_home.
 */
public final class FragmentSesameBookClubHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ListView listView;

  public FragmentSesameBookClubHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMenu, @NonNull ListView listView) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSesameBookClubHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSesameBookClubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper LayoutParams for that
    // parent. Attaching happens only through addView below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sesame_book_club_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSesameBookClubHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_menu, then list_view. If btn_menu is absent, the list is never searched and
    // the error names btn_menu alone.
    missingId: {
      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Requires the root of the layout to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentSesameBookClubHomeBinding((LinearLayout) rootView, btnMenu, listView);
    }
    // Reports the id last assigned above, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
