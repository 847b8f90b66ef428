/*
 * Holds typed references to the activity_groupingcourse layout: a FrameLayout root and twelve
 * child views, each found by id. Callers use inflate, which builds the view tree and passes it to
 * bind, or call bind directly on a tree that is already inflated. bind checks every id in a fixed
 * order and builds the object only when all twelve views are present. The fields are final and set
 * once in the constructor, so a binding always refers to the tree it was bound from.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;

public final class ActivityGroupingcourseBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to FrameLayout, so a layout with
   * any other root type fails there with ClassCastException, not NullPointerException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View avv;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final RelativeLayout layPassBg;

  @NonNull
  public final ImageView mb;

  /**
   * This is the NoScrollViewPager from the course activity package, not the AndroidX ViewPager.
   * The lookup in bind returns it already cast to this type.
   */
  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final ImageView passGoodjob;

  @NonNull
  public final ImageView passOk;

  @NonNull
  public final ImageView passRestart;

  @NonNull
  public final RelativeLayout timelay;

  @NonNull
  public final TextView timetxt;

  @NonNull
  public final TextView txtAcctime;

  /**
   * Stores the given views without checking them. Only bind guarantees that each argument was
   * found, so a direct caller must pass non-null views itself.
   */
  public ActivityGroupingcourseBinding(@NonNull FrameLayout rootView, @NonNull View avv,
      @NonNull ImageView img1, @NonNull ImageView img4, @NonNull RelativeLayout layPassBg,
      @NonNull ImageView mb, @NonNull NoScrollViewPager pager, @NonNull ImageView passGoodjob,
      @NonNull ImageView passOk, @NonNull ImageView passRestart, @NonNull RelativeLayout timelay,
      @NonNull TextView timetxt, @NonNull TextView txtAcctime) {
    this.rootView = rootView;
    this.avv = avv;
    this.img1 = img1;
    this.img4 = img4;
    this.layPassBg = layPassBg;
    this.mb = mb;
    this.pager = pager;
    this.passGoodjob = passGoodjob;
    this.passOk = passOk;
    this.passRestart = passRestart;
    this.timelay = timelay;
    this.timetxt = timetxt;
    this.txtAcctime = txtAcctime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is FrameLayout, narrower than the View that ViewBinding declares, so callers
    // get the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityGroupingcourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes produce no LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupingcourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout root itself; a given
    // parent only supplies LayoutParams for that root. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_groupingcourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupingcourseBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Example: if avv and img1 are found but img4 is not, id still holds R.id.img4 when the break
    // runs, so the message below names img4. Views after it are never looked up.
    missingId: {
      id = R.id.avv;
      View avv = ViewBindings.findChildViewById(rootView, id);
      if (avv == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.lay_pass_bg;
      RelativeLayout layPassBg = ViewBindings.findChildViewById(rootView, id);
      if (layPassBg == null) {
        break missingId;
      }

      id = R.id.mb;
      ImageView mb = ViewBindings.findChildViewById(rootView, id);
      if (mb == null) {
        break missingId;
      }

      id = R.id.pager;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pass_goodjob;
      ImageView passGoodjob = ViewBindings.findChildViewById(rootView, id);
      if (passGoodjob == null) {
        break missingId;
      }

      id = R.id.pass_ok;
      ImageView passOk = ViewBindings.findChildViewById(rootView, id);
      if (passOk == null) {
        break missingId;
      }

      id = R.id.pass_restart;
      ImageView passRestart = ViewBindings.findChildViewById(rootView, id);
      if (passRestart == null) {
        break missingId;
      }

      id = R.id.timelay;
      RelativeLayout timelay = ViewBindings.findChildViewById(rootView, id);
      if (timelay == null) {
        break missingId;
      }

      id = R.id.timetxt;
      TextView timetxt = ViewBindings.findChildViewById(rootView, id);
      if (timetxt == null) {
        break missingId;
      }

      id = R.id.txt_acctime;
      TextView txtAcctime = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout root is a
      // FrameLayout.
      return new ActivityGroupingcourseBinding((FrameLayout) rootView, avv, img1, img4, layPassBg,
          mb, pager, passGoodjob, passOk, passRestart, timelay, timetxt, txtAcctime);
    }
    // getResourceName gives the full package:type/entry name of the id recorded at the break, so
    // the message points at the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
