/*
 * Turns the newspaperlist layout into typed references to fifteen child views and its LinearLayout
 * root. The included clock section is wrapped in its own ClockNewBinding. Both inflate methods end
 * in bind, which checks each child in a fixed order and only then builds the object. The first
 * missing id aborts the call with an exception naming it. Callers reach the views through the
 * final public fields once inflate or bind returns.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.PathListView;

public final class NewspaperlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a ClockNewBinding built from the view with id clock, not that view itself.
   */
  @NonNull
  public final ClockNewBinding clock;

  @NonNull
  public final LinearLayout defaultAnimBg;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  /**
   * Declared as PathListView, so the lookup in bind only succeeds at runtime if the view with id
   * hui_life_list is of that class.
   */
  @NonNull
  public final PathListView huiLifeList;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final LinearLayout noneLay;

  @NonNull
  public final ImageView noneLayImg;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView textTipInfo;

  public NewspaperlistBinding(@NonNull LinearLayout rootView, @NonNull ClockNewBinding clock,
      @NonNull LinearLayout defaultAnimBg, @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
      @NonNull PathListView huiLifeList, @NonNull ImageView leftImg, @NonNull ImageView loadingIv,
      @NonNull TextView loadingTv, @NonNull FrameLayout mainView, @NonNull LinearLayout noneLay,
      @NonNull ImageView noneLayImg, @NonNull ImageView rightImg, @NonNull TextView shuoming,
      @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.clock = clock;
    this.defaultAnimBg = defaultAnimBg;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.huiLifeList = huiLifeList;
    this.leftImg = leftImg;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
    this.mainView = mainView;
    this.noneLay = noneLay;
    this.noneLayImg = noneLayImg;
    this.rightImg = rightImg;
    this.shuoming = shuoming;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewspaperlistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewspaperlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params; attaching is always deferred to addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.newspaperlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewspaperlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before each lookup keeps, on any break, the id of the view that failed. If
      // clock and default_anim_bg exist but desktop_taskbar does not, the block ends with id equal
      // to R.id.desktop_taskbar.
      id = R.id.clock;
      View clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }
      // The clock view is bound as a whole before the remaining lookups run. The resulting binding
      // object, not the raw view, is what reaches the constructor.
      ClockNewBinding binding_clock = ClockNewBinding.bind(clock);

      id = R.id.default_anim_bg;
      // Each typed lookup casts the found view to its declared type, so a view with the right id
      // but another class throws ClassCastException at this kind of assignment.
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
      PathListView huiLifeList = ViewBindings.findChildViewById(rootView, id);
      if (huiLifeList == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.mainView;
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nonelay;
      LinearLayout noneLay = ViewBindings.findChildViewById(rootView, id);
      if (noneLay == null) {
        break missingId;
      }

      id = R.id.nonelayimg;
      ImageView noneLayImg = ViewBindings.findChildViewById(rootView, id);
      if (noneLayImg == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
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

      // Reached only after all fifteen lookups and the nested clock binding have succeeded; a root
      // that is not a LinearLayout throws ClassCastException at this cast.
      return new NewspaperlistBinding((LinearLayout) rootView, binding_clock, defaultAnimBg,
          desktopTaskbar, headerLeft, headerText, huiLifeList, leftImg, loadingIv, loadingTv,
          mainView, noneLay, noneLayImg, rightImg, shuoming, textTipInfo);
    }
    // The id left by the failed step is turned into its full resource name for the message; the
    // exception marks a layout lacking a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
