/*
 * Binds the fragment_new_home_page layout, whose root is a ConstraintLayout, to ten child views
 * held in final fields. The inflate overloads build the tree and pass its root to bind. bind
 * resolves each child by id in a fixed order and returns the binding only when all ten are
 * present. Several fields are named differently from the ids they come from, for instance
 * messageLayout from R.id.cl_message, fairyImage from R.id.iv_fairy and countText from
 * R.id.tv_count, so a field name cannot be used to find its id in the layout.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.SlideRecyclerView;

public final class FragmentNewHomePageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final ImageView fairyImage;

  @NonNull
  public final ImageView gardenImage;

  @NonNull
  public final LinearLayout footerTipsLayout;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final SlideRecyclerView rv;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView fairyMessageText;

  /**
   * Only assigns each argument; bind passes the views in the same order in which the fields are
   * declared.
   */
  public FragmentNewHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout messageLayout, @NonNull ImageView fairyImage,
      @NonNull ImageView gardenImage, @NonNull LinearLayout footerTipsLayout,
      @NonNull SwipeRefreshLayout refreshView, @NonNull SlideRecyclerView rv,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView countText,
      @NonNull TextView fairyMessageText) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.fairyImage = fairyImage;
    this.gardenImage = gardenImage;
    this.footerTipsLayout = footerTipsLayout;
    this.refreshView = refreshView;
    this.rv = rv;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.countText = countText;
    this.fairyMessageText = fairyMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done below, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_new_home_page, parent, false);
    // A null parent with attachToParent true fails here, so callers must pair true with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks to the throw after this block, skipping every later lookup.
    missingId: {
      // Each id is paired with a local whose name differs from it; when editing, keep every id
      // matched to its own variable and constructor argument.
      id = R.id.cl_message;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.iv_fairy;
      ImageView fairyImage = ViewBindings.findChildViewById(rootView, id);
      if (fairyImage == null) {
        break missingId;
      }

      id = R.id.iv_garden;
      ImageView gardenImage = ViewBindings.findChildViewById(rootView, id);
      if (gardenImage == null) {
        break missingId;
      }

      id = R.id.ll_footer_tips;
      LinearLayout footerTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerTipsLayout == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // Found as a child here, unlike FragmentNewsListBinding, where the refresh layout is the
      // root view itself.
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv;
      // Only its presence under rootView is checked; SlideRecyclerView is the app's own class.
      SlideRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_fairy_message;
      TextView fairyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (fairyMessageText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or a ClassCastException follows after all
      // lookups succeeded.
      return new FragmentNewHomePageBinding((ConstraintLayout) rootView, messageLayout, fairyImage,
          gardenImage, footerTipsLayout, refreshView, rv, cancelText, confirmText, countText,
          fairyMessageText);
    }
    // id holds the first failed lookup. For example, if cl_message through ll_footer_tips are
    // found but refreshView is not, the message carries the resource name of R.id.refreshView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
