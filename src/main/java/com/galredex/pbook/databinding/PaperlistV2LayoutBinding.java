/*
 * Binds paperlist_v2_layout, a LinearLayout tree with five required children: two ImageViews, a
 * RecyclerView, a SwipeRefreshLayout and a TextView. Both inflate overloads end in bind, which
 * looks the children up by ID in a fixed order. It returns a binding only if every one is found;
 * otherwise it throws NullPointerException naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.paperlist_v2_layout.
 */
public final class PaperlistV2LayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightOneImg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Fields are assigned once here and are final, so the references stay fixed for the binding's
   * lifetime.
   */
  public PaperlistV2LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImg,
      @NonNull RecyclerView recyclerView, @NonNull ImageView rightOneImg,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.recyclerView = recyclerView;
    this.rightOneImg = rightOneImg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperlistV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperlistV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used for layout parameters only. Attaching is done by addView below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.paperlist_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperlistV2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      ImageView rightOneImg = ViewBindings.findChildViewById(rootView, id);
      if (rightOneImg == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // leftImg and rightOneImg are both ImageViews, so their positions must not be swapped; the
      // compiler would not catch it.
      return new PaperlistV2LayoutBinding((LinearLayout) rootView, leftImg, recyclerView,
          rightOneImg, swipeRefreshLayout, titleText);
    }
    // Example: a tree missing title_text, the last lookup, fails only after the four other
    // children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
