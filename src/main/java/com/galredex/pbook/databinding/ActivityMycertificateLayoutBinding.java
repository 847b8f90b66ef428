/*
 * Binds the activity_mycertificate_layout screen, whose root is a LinearLayout, to typed fields
 * for its taskbar, header, images, nested layouts, texts, a RecyclerView and a SwipeRefreshLayout.
 * Both inflate methods pass their root to bind. bind resolves fourteen ids in a fixed order and
 * builds the binding only when every one is present. Otherwise it throws a NullPointerException
 * that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityMycertificateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final RelativeLayout lay3;

  @NonNull
  public final ImageView leftImg;

  /**
   * Resolved from R.id.ryclist1, so the field name does not match the layout id. Search the layout
   * for ryclist1 when changing this view.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView shuoming;

  /**
   * Resolved from R.id.srlay1, not from an id that matches the field name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Typed as a plain View, so bind accepts any view class under the view1 id.
   */
  @NonNull
  public final View view1;

  /**
   * Assigns the views without checks. bind is the path that guarantees that none of them is
   * missing.
   */
  public ActivityMycertificateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull TextView headerText, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull LinearLayout lay1, @NonNull RelativeLayout lay2,
      @NonNull RelativeLayout lay3, @NonNull ImageView leftImg, @NonNull RecyclerView recyclerList,
      @NonNull TextView shuoming, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull View view1) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.headerText = headerText;
    this.img1 = img1;
    this.img2 = img2;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.leftImg = leftImg;
    this.recyclerList = recyclerList;
    this.shuoming = shuoming;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.view1 = view1;
  }

  /**
   * Returns the LinearLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMycertificateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycertificateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The attach happens afterwards through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mycertificate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means an inflated layout that lacks any required id fails here instead
    // of producing a binding with a null field.
    return bind(root);
  }

  @NonNull
  public static ActivityMycertificateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the lookup that failed. If
    // img2 is missing, for instance, desktop_taskbar, header_text and img1 have been found, id is
    // R.id.img2, and the ten later lookups are skipped.
    missingId: {
      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      RelativeLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      RelativeLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.ryclist1;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.srlay1;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // The lookup is generic here, so no widget type is checked for view1.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fourteen lookups pass, so a missing id is
      // reported before a wrong root type, which would throw ClassCastException.
      return new ActivityMycertificateLayoutBinding((LinearLayout) rootView, desktopTaskbar,
          headerText, img1, img2, lay1, lay2, lay3, leftImg, recyclerList, shuoming,
          swipeRefreshLayout, txt1, txt2, view1);
    }
    // Turns the saved id into its package:id/name string, for example ending in id/txt1 when txt1
    // is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
