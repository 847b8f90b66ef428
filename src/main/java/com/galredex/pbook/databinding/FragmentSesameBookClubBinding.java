/*
 * Gives typed, cast-free access to the views of the fragment_sesame_book_club layout. inflate
 * builds the view tree and passes its root to bind, which finds the drawer, the home view and two
 * included sub-layouts by id, and wraps each sub-layout in its own binding object. bind throws if
 * any of these is absent, so a returned binding has no null field. Every field is final and set
 * once by the constructor. getRoot hands back the FrameLayout that the caller puts on screen.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.sesamebookclub.view.SesameBookClubHomeView;

/**
 * Binding for R.layout.fragment_sesame_book_club.
 */
public final class FragmentSesameBookClubBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SesameBookClubHomeView homeView;

  /**
   * Holds a binding for the included layout rather than a plain View, so the include's children
   * are reached through this object's own fields.
   */
  @NonNull
  public final LayoutSesameLiveContentBinding liveContent;

  @NonNull
  public final LayoutSesameMenuDrawerBinding menuDrawer;

  public FragmentSesameBookClubBinding(@NonNull FrameLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull SesameBookClubHomeView homeView,
      @NonNull LayoutSesameLiveContentBinding liveContent,
      @NonNull LayoutSesameMenuDrawerBinding menuDrawer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.homeView = homeView;
    this.liveContent = liveContent;
    this.menuDrawer = menuDrawer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSesameBookClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSesameBookClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate but not attached, so the root gets LayoutParams built for
    // that parent; addView then attaches it only on request. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_sesame_book_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSesameBookClubBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup leave on the first missing view. id always holds the id
    // tried last, so the message below names exactly the view that failed. For example, if
    // drawer_layout is found but home_view is not, id equals R.id.home_view when the break
    // happens, and drawer_layout is never reported.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.home_view;
      SesameBookClubHomeView homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.live_content;
      View liveContent = ViewBindings.findChildViewById(rootView, id);
      if (liveContent == null) {
        break missingId;
      }
      // The include's root is found by the include's id and then passed to that layout's own
      // binding class, whose result is stored instead of the raw view.
      LayoutSesameLiveContentBinding binding_liveContent =
          LayoutSesameLiveContentBinding.bind(liveContent);

      id = R.id.menu_drawer;
      View menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }
      LayoutSesameMenuDrawerBinding binding_menuDrawer =
          LayoutSesameMenuDrawerBinding.bind(menuDrawer);

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSesameBookClubBinding((FrameLayout) rootView, drawerLayout, homeView,
          binding_liveContent, binding_menuDrawer);
    }
    // getResourceName turns the int id into a readable name in package:type/entry form, so the
    // error says which view was missing rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
