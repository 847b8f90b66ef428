/*
 * Binds R.layout.activity_scholarshiplist and exposes its header views, a RecyclerView, a
 * SwipeRefreshLayout and several text and layout views as final fields. inflate creates the view
 * tree and sends its root to bind. bind finds ten required children by ID, in the order the fields
 * are declared, and constructs the binding from them. It throws on the first one missing. The
 * result is a fixed set of references tied to that one tree, and getRoot returns the LinearLayout
 * root.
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

public final class ActivityScholarshiplistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View, so its widget type is not checked when bound.
   */
  @NonNull
  public final View avv;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout nonelay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView textTipInfo;

  /**
   * Parameters are matched by position to the lookups in bind. headerText, shuoming and
   * textTipInfo are all TextViews, so mixing up their order would compile but assign the wrong
   * views.
   */
  public ActivityScholarshiplistBinding(@NonNull LinearLayout rootView, @NonNull View avv,
      @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull LinearLayout nonelay, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView shuoming,
      @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.avv = avv;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.nonelay = nonelay;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shuoming = shuoming;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScholarshiplistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScholarshiplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only on request, so bind receives the
    // layout root in both cases. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_scholarshiplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScholarshiplistBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id still set to that lookup's ID. For example,
    // a layout lacking text_tip_info passes the nine earlier checks and then reports
    // text_tip_info.
    missingId: {
      id = R.id.avv;
      View avv = ViewBindings.findChildViewById(rootView, id);
      if (avv == null) {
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

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.nonelay;
      LinearLayout nonelay = ViewBindings.findChildViewById(rootView, id);
      if (nonelay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTipInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if bind was given
      // some other view type.
      return new ActivityScholarshiplistBinding((LinearLayout) rootView, avv,
          desktopTaskbar, headerLeft, headerText, leftImg, nonelay, recyclerView, refreshLayout,
          shuoming, textTipInfo);
    }
    // Converts the failing numeric ID to its resource name and throws, so no partly filled binding
    // is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
