/*
 * Binds activity_talvolin, a FrameLayout root holding an included header and a NoScrollViewPager.
 * The header is exposed as its own nested TitleFsabookstoryBinding rather than as a plain view.
 * bind first finds the include's root by ID and passes it to that binding's bind, then looks up
 * the pager, throwing a NullPointerException that names the first missing ID.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;

public final class ActivityTalvolinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Reach the header's child views through this nested binding rather than searching the outer
   * root.
   */
  @NonNull
  public final TitleFsabookstoryBinding header;

  @NonNull
  public final NoScrollViewPager pager;

  public ActivityTalvolinBinding(@NonNull FrameLayout rootView, @NonNull TitleFsabookstoryBinding header,
      @NonNull NoScrollViewPager pager) {
    this.rootView = rootView;
    this.header = header;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalvolinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the pager lookup, so anything the nested bind raises surfaces ahead of a
      // missing pager.
      TitleFsabookstoryBinding binding_header = TitleFsabookstoryBinding.bind(header);

      id = R.id.pager;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new ActivityTalvolinBinding((FrameLayout) rootView, binding_header, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityTalvolinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalvolinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root; when attachToParent is true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_talvolin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
