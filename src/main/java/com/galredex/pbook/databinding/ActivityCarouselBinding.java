/*
 * Binds the activity_carousel layout, giving typed access to dot_lays, tv_title and an
 * InsideViewPager with the id vp under a LinearLayout root. inflate creates the tree and defers to
 * bind, which looks up the three ids in order. bind throws, naming the missing view, if any lookup
 * fails.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.InsideViewPager;

public final class ActivityCarouselBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dotLays;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final InsideViewPager vp;

  /**
   * Copies the root and the three child views into final fields; no check is made here.
   */
  public ActivityCarouselBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dotLays,
      @NonNull TextView tvTitle, @NonNull InsideViewPager vp) {
    this.rootView = rootView;
    this.dotLays = dotLays;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks dot_lays, then tv_title, then vp. If dot_lays is present but tv_title is absent, id
    // is left as R.id.tv_title and vp is never looked up.
    missingId: {
      id = R.id.dot_lays;
      LinearLayout dotLays = ViewBindings.findChildViewById(rootView, id);
      if (dotLays == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      InsideViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new ActivityCarouselBinding((LinearLayout) rootView, dotLays, tvTitle, vp);
    }
    // Maps the id left over from the block to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
