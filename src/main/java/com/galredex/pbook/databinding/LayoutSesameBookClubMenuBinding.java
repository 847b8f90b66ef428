/*
 * Binds a menu layout, a ConstraintLayout root with a close image, a home row and a ListView of
 * menu entries, to typed fields. Both inflate overloads finish in bind, which resolves the three
 * children in the order close, home, menu. It throws a NullPointerException naming the first one
 * absent, so a binding that bind returns always holds all three references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutSesameBookClubMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final ListView lvMenu;

  public LayoutSesameBookClubMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llHome, @NonNull ListView lvMenu) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llHome = llHome;
    this.lvMenu = lvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSesameBookClubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSesameBookClubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sesame_book_club_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSesameBookClubMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // If ll_home is missing, id is left at ll_home and the view already found for iv_close is
    // dropped, because nothing is built until all three lookups succeed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.lv_menu;
      ListView lvMenu = ViewBindings.findChildViewById(rootView, id);
      if (lvMenu == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown after all lookups passed.
      return new LayoutSesameBookClubMenuBinding((ConstraintLayout) rootView, ivClose, llHome,
          lvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
