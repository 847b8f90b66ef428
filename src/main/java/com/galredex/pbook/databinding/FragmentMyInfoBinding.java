/*
 * Keeps references to the views of the fragment_my_info layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds the eleven child views by id and hands them to the constructor, which stores them in final
 * fields. If any of those ids is absent, bind throws instead of returning a partly filled binding,
 * so every field of a binding that bind returns holds a found view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class FragmentMyInfoBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; bind casts the supplied view to LinearLayout,
   * so the layout's root must be of that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout logout;

  @NonNull
  public final RelativeLayout rlSecurity;

  @NonNull
  public final View shareCodeLineBoottom;

  @NonNull
  public final ImageView userCreditArrow;

  @NonNull
  public final TextView userCreditIcon;

  @NonNull
  public final RelativeLayout userCreditLayout;

  @NonNull
  public final View userCreditLine;

  @NonNull
  public final ImageView userCreditPlugin;

  @NonNull
  public final TextView userCreditQzonenewnum;

  @NonNull
  public final TextView userCreditText;

  /**
   * Looked up by R.id.view and typed as a plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Only assigns each argument and does no lookups or checks, so a binding is guaranteed to hold
   * real views only when it comes from bind.
   */
  public FragmentMyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout logout, @NonNull RelativeLayout rlSecurity,
      @NonNull View shareCodeLineBoottom, @NonNull ImageView userCreditArrow,
      @NonNull TextView userCreditIcon, @NonNull RelativeLayout userCreditLayout,
      @NonNull View userCreditLine, @NonNull ImageView userCreditPlugin,
      @NonNull TextView userCreditQzonenewnum, @NonNull TextView userCreditText,
      @NonNull View view) {
    this.rootView = rootView;
    this.logout = logout;
    this.rlSecurity = rlSecurity;
    this.shareCodeLineBoottom = shareCodeLineBoottom;
    this.userCreditArrow = userCreditArrow;
    this.userCreditIcon = userCreditIcon;
    this.userCreditLayout = userCreditLayout;
    this.userCreditLine = userCreditLine;
    this.userCreditPlugin = userCreditPlugin;
    this.userCreditQzonenewnum = userCreditQzonenewnum;
    this.userCreditText = userCreditText;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into layout params and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below so that the root, not the parent, goes on to bind.
    View root = inflater.inflate(R.layout.fragment_my_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: any lookup that returns null breaks out to the throw after the block, and
    // the return inside is reached only when all eleven views exist.
    missingId: {
      id = R.id.logout;
      // findChildViewById searches the views under rootView and yields null when none has the id;
      // the result type comes from the local variable it is assigned to.
      RelativeLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.rl_security;
      RelativeLayout rlSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rlSecurity == null) {
        break missingId;
      }

      id = R.id.share_code_line_boottom;
      View shareCodeLineBoottom = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeLineBoottom == null) {
        break missingId;
      }

      id = R.id.user_credit_arrow;
      ImageView userCreditArrow = ViewBindings.findChildViewById(rootView, id);
      if (userCreditArrow == null) {
        break missingId;
      }

      id = R.id.user_credit_icon;
      TextView userCreditIcon = ViewBindings.findChildViewById(rootView, id);
      if (userCreditIcon == null) {
        break missingId;
      }

      id = R.id.user_credit_layout;
      RelativeLayout userCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCreditLayout == null) {
        break missingId;
      }

      id = R.id.user_credit_line;
      View userCreditLine = ViewBindings.findChildViewById(rootView, id);
      if (userCreditLine == null) {
        break missingId;
      }

      id = R.id.user_credit_plugin;
      ImageView userCreditPlugin = ViewBindings.findChildViewById(rootView, id);
      if (userCreditPlugin == null) {
        break missingId;
      }

      id = R.id.user_credit_qzonenewnum;
      TextView userCreditQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (userCreditQzonenewnum == null) {
        break missingId;
      }

      id = R.id.user_credit_text;
      TextView userCreditText = ViewBindings.findChildViewById(rootView, id);
      if (userCreditText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown even though every child was found.
      return new FragmentMyInfoBinding((LinearLayout) rootView, logout, rlSecurity,
          shareCodeLineBoottom, userCreditArrow, userCreditIcon, userCreditLayout, userCreditLine,
          userCreditPlugin, userCreditQzonenewnum, userCreditText, view);
    }
    // id still holds the first id that failed, in lookup order. For example, if logout is found
    // but rl_security is not, the message names rl_security and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
