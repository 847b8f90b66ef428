/*
 * Binds the fragment_mypapercollect layout. inflate builds the tree, and bind resolves nine child
 * views by id into final fields, one of which is itself a nested binding. The clock entry is
 * looked up as a plain View and then wrapped by ClockNewBinding.bind, so callers reach that
 * included layout through the clock field. A missing id makes bind throw, and no binding is
 * returned.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.PathListView;

public final class FragmentMypapercollectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view with R.id.clock, not that view itself.
   */
  @NonNull
  public final ClockNewBinding clock;

  @NonNull
  public final LinearLayout defaultAnimBg;

  @NonNull
  public final PathListView huiLifeList;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final LinearLayout nonelay;

  @NonNull
  public final ImageView nonelayimg;

  @NonNull
  public final TextView textTipInfo;

  public FragmentMypapercollectBinding(@NonNull LinearLayout rootView,
      @NonNull ClockNewBinding clock, @NonNull LinearLayout defaultAnimBg,
      @NonNull PathListView huiLifeList, @NonNull ImageView loadingIv, @NonNull TextView loadingTv,
      @NonNull FrameLayout mainView, @NonNull LinearLayout nonelay, @NonNull ImageView nonelayimg,
      @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.clock = clock;
    this.defaultAnimBg = defaultAnimBg;
    this.huiLifeList = huiLifeList;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
    this.mainView = mainView;
    this.nonelay = nonelay;
    this.nonelayimg = nonelayimg;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypapercollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypapercollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only shapes the root's layout params,
    // and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_mypapercollect, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypapercollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw below. The return inside runs only
    // when all nine views were found.
    missingId: {
      id = R.id.clock;
      // Found as a plain View because the nested binding, not this class, handles the types inside
      // the included layout.
      View clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }
      // Runs only after the null check, so ClockNewBinding.bind is never handed null. Anything it
      // throws passes out of this bind unchanged, since nothing here catches it.
      ClockNewBinding binding_clock = ClockNewBinding.bind(clock);

      id = R.id.default_anim_bg;
      LinearLayout defaultAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (defaultAnimBg == null) {
        break missingId;
      }

      id = R.id.hui_life_list;
      PathListView huiLifeList = ViewBindings.findChildViewById(rootView, id);
      if (huiLifeList == null) {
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
      LinearLayout nonelay = ViewBindings.findChildViewById(rootView, id);
      if (nonelay == null) {
        break missingId;
      }

      id = R.id.nonelayimg;
      ImageView nonelayimg = ViewBindings.findChildViewById(rootView, id);
      if (nonelayimg == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTipInfo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentMypapercollectBinding((LinearLayout) rootView, binding_clock, defaultAnimBg,
          huiLifeList, loadingIv, loadingTv, mainView, nonelay, nonelayimg, textTipInfo);
    }
    // id names the first lookup that failed. For example, if clock through mainView are found but
    // nonelay is not, the message reports nonelay's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
