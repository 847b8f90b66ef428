package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.pageview.multipageview.MultiViewPager;

/**
 * ViewBinding for {@code R.layout.item_multi_loopepager}.
 */
public final class ItemMultiLoopepagerBinding implements ViewBinding {
  /**
   * This is the {@code RelativeLayout} that this {@link ViewBinding} is associated with.
   * 该view的最外层View
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The reference to the field view with ID {@code multi_looper_vp}.
   */
  @NonNull
  public final MultiViewPager multiLooperVp;

  /**
   * The root view itself.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * Stores the references without any check. content and rootView are expected to be the same
   * RelativeLayout, as bind() supplies them.
   */
  public ItemMultiLoopepagerBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiViewPager multiLooperVp, @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.multiLooperVp = multiLooperVp;
    this.content = content;
  }

  /**
   * 最外层的relative
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and binds it.
   */
  @NonNull
  public static ItemMultiLoopepagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the binding class by inflating the layout file.
   * @param inflater The {@link LayoutInflater} used to inflate this binding.
   * @param parent The parent that this binding should be inflated in.
   * @param attachToParent Whether the inflated layout should be added to the parent.
   */
  @NonNull
  public static ItemMultiLoopepagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the parent only shapes the layout params. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_multi_loopepager, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view and returns a new instance of the binding class.
   * @param rootView View to bind
   */
  @NonNull
  public static ItemMultiLoopepagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.multi_looper_vp;
      // This is the only required child. If it is absent, the labelled block is left and the
      // exception names it.
      MultiViewPager multiLooperVp = ViewBindings.findChildViewById(rootView, id);
      if (multiLooperVp == null) {
        break missingId;
      }

      // This cast runs only after the pager is found. A root that is not a RelativeLayout then
      // fails with ClassCastException, not the missing-ID message.
      RelativeLayout content = (RelativeLayout) rootView;

      return new ItemMultiLoopepagerBinding((RelativeLayout) rootView, multiLooperVp, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
