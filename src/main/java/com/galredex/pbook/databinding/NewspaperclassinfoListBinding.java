/*
 * Binds the newspaperclassinfo_list layout: a LinearLayout root with nine named views, including a
 * PullToRefreshListView from the app's widget package and loading and header views around it. The
 * inflate overloads create the view tree and pass its root to bind, which can also be called on
 * its own for an inflated root. bind resolves each view by ID in declaration order and stops at
 * the first one missing, throwing a NullPointerException that names it. The constructor only
 * stores references, so the null checks exist only in bind.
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
import com.galredex.pbook.widget.PullToRefreshListView;

public final class NewspaperclassinfoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultAnimBg;

  /**
   * Found under R.id.desktop_taskbar and typed as a RelativeLayout, unlike the LinearLayout header
   * container next to it.
   */
  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  /**
   * Found under R.id.hui_life_list. It is the only field whose type comes from the app itself
   * rather than the platform.
   */
  @NonNull
  public final PullToRefreshListView listView;

  /**
   * Found under R.id.left_img.
   */
  @NonNull
  public final ImageView leftImage;

  /**
   * Found under R.id.loadingIv. loadingText comes from R.id.loadingTv.
   */
  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView loadingText;

  /**
   * Found under R.id.shuoming.
   */
  @NonNull
  public final TextView explanationText;

  public NewspaperclassinfoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultAnimBg, @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
      @NonNull PullToRefreshListView listView, @NonNull ImageView leftImage,
      @NonNull ImageView loadingIcon, @NonNull TextView loadingText,
      @NonNull TextView explanationText) {
    this.rootView = rootView;
    this.defaultAnimBg = defaultAnimBg;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.listView = listView;
    this.leftImage = leftImage;
    this.loadingIcon = loadingIcon;
    this.loadingText = loadingText;
    this.explanationText = explanationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root is returned detached and has no layout parameters
   * from a parent.
   */
  @NonNull
  public static NewspaperclassinfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so the parent only shapes layout parameters. The view is added by
   * addView only on request, which requires a non-null parent.
   */
  @NonNull
  public static NewspaperclassinfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newspaperclassinfo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewspaperclassinfoListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so leaving the block through a break keeps the ID of the
    // first view not found. The later searches are skipped.
    missingId: {
      id = R.id.default_anim_bg;
      LinearLayout defaultAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (defaultAnimBg == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.hui_life_list;
      // The generic return type is inferred as PullToRefreshListView, so a view with this ID of
      // any other class fails here with ClassCastException instead of returning null.
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new NewspaperclassinfoListBinding((LinearLayout) rootView, defaultAnimBg,
          desktopTaskbar, headerLeft, headerText, listView, leftImage, loadingIcon, loadingText,
          explanationText);
    }
    // For example, if everything through header_text is found but hui_life_list is absent, id
    // holds R.id.hui_life_list, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
