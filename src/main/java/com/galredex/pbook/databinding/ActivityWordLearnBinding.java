/*
 * Keeps final references to the root RelativeLayout of the word learning screen and its four
 * required children, including a NoScrollViewPager and a LoadingView. The inflate overloads
 * inflate the layout, optionally attach it to a parent, and pass the root to bind, which finds
 * each child in a fixed order and either constructs the instance or throws for the first absent
 * id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.LoadingView;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;

public final class ActivityWordLearnBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout after all lookups, so another
   * root class fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as NoScrollViewPager; the view under id vp must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vp;

  /**
   * Assigns the views without checking; bind is what ensures each was found.
   */
  public ActivityWordLearnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LoadingView loadingView, @NonNull TextView tvTime, @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.tvTime = tvTime;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root rather than the parent, which bind requires;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_word_learn, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordLearnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order decides the reported id when several are missing: with loadingView and vp both
    // absent, loadingView is named.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vp;
      NoScrollViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all four children were found.
      return new ActivityWordLearnBinding((RelativeLayout) rootView, ivClose, loadingView, tvTime,
          vp);
    }
    // Reached only through a break; the resource name of the first absent id ends the message, for
    // example id/vp when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
