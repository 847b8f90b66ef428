/*
 * Binds the activity_home5_v2_coursetab layout. Its LinearLayout root holds ten child views,
 * including a header row with a text and images, an AndroidX ViewPager and a RecyclerView of tabs.
 * inflate creates the tree and delegates to bind. bind resolves the ten ids in a fixed order and
 * stops at the first missing one, reporting it by resource name; otherwise it returns an object
 * whose final fields keep those views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;

public final class ActivityHome5V2CoursetabBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts to LinearLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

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

  /**
   * A plain AndroidX ViewPager here, unlike the NoScrollViewPager fields of the grouping-course
   * and hearing bindings.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView rightOneImg;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final TextView shuoming;

  /**
   * The binding sets neither an adapter nor a layout manager on this RecyclerView, so the caller
   * must attach both before any tab shows.
   */
  @NonNull
  public final RecyclerView tabs;

  /**
   * Assigns the views as given, with no null checks. bind is the path that proves each one was
   * found in the layout.
   */
  public ActivityHome5V2CoursetabBinding(@NonNull LinearLayout rootView, @NonNull View avv,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView leftImg, @NonNull ViewPager pager,
      @NonNull ImageView rightOneImg, @NonNull ImageView rightTwoImg, @NonNull TextView shuoming,
      @NonNull RecyclerView tabs) {
    this.rootView = rootView;
    this.avv = avv;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.pager = pager;
    this.rightOneImg = rightOneImg;
    this.rightTwoImg = rightTwoImg;
    this.shuoming = shuoming;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHome5V2CoursetabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from its XML attributes, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHome5V2CoursetabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, which is what bind expects. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_home5_v2_coursetab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHome5V2CoursetabBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Example: if the first four ids resolve but left_img does not, id equals R.id.left_img when
    // the block exits and the exception names it. pager and the views after it are never looked
    // up.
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

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      ImageView rightOneImg = ViewBindings.findChildViewById(rootView, id);
      if (rightOneImg == null) {
        break missingId;
      }

      id = R.id.right_two_img;
      ImageView rightTwoImg = ViewBindings.findChildViewById(rootView, id);
      if (rightTwoImg == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.tabs;
      RecyclerView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views, so every constructor argument is
      // non-null.
      return new ActivityHome5V2CoursetabBinding((LinearLayout) rootView, avv, desktopTaskbar,
          headerLeft, headerText, leftImg, pager, rightOneImg, rightTwoImg, shuoming, tabs);
    }
    // The id left in the variable is the one that failed, and its full resource name forms the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
