/*
 * Holds typed references to the views of the activity_cyrovik_layout layout: a FrameLayout root
 * with an ImageView, a NoScrollViewPager and a TextView beneath it. Callers either inflate the
 * layout through one of the inflate overloads or hand an existing view tree to bind. Both paths
 * end in bind, which looks up each id in turn and builds the object only if all three are found.
 * Otherwise it throws NullPointerException naming the first absent id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;

/**
 * <tt>ActivityCyrovikLayoutBinding</tt> is the binding class for the layout activity_cyrovik_layout.xml.
 * It holds references to the views in the layout that have an android:id.
 */
public final class ActivityCyrovikLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final TextView txt1;

  public ActivityCyrovikLayoutBinding(@NonNull FrameLayout root, @NonNull ImageView img1,
      @NonNull NoScrollViewPager pager, @NonNull TextView txt1) {
    this.root = root;
    this.img1 = img1;
    this.pager = pager;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCyrovikLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCyrovikLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters. When
    // attachToParent is true the view is added afterwards, which requires parent to be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_cyrovik_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCyrovikLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.pager;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top-level view is a FrameLayout; any other root
      // type throws ClassCastException here.
      return new ActivityCyrovikLayoutBinding((FrameLayout) rootView, img1, pager, txt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
