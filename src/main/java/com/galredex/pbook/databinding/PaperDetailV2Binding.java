/*
 * Binds paper_detail_v2, whose root is a FrameLayout with seven required children: four
 * ImageViews, a CommentBanner, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree
 * and passes the root to bind. bind finds each child by ID in a fixed order and constructs the
 * binding only when all are present. The first missing child stops the process with a
 * NullPointerException carrying its resource name.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.CommentBanner;

/**
 * Binding for R.layout.paper_detail_v2.
 */
public final class PaperDetailV2Binding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so getRoot can return that type directly.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView centerImg;

  @NonNull
  public final ImageView collectImg;

  /**
   * Typed as the project's CommentBanner; bind requires the comment_banner ID to resolve to that
   * class.
   */
  @NonNull
  public final CommentBanner commentBanner;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rightImg;

  public PaperDetailV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView centerImg,
      @NonNull ImageView collectImg, @NonNull CommentBanner commentBanner,
      @NonNull ImageView leftImg, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView rightImg) {
    this.rootView = rootView;
    this.centerImg = centerImg;
    this.collectImg = collectImg;
    this.commentBanner = commentBanner;
    this.leftImg = leftImg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightImg = rightImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach. When attachToParent is true the root is
    // added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.paper_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperDetailV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups proceed center_img, collect_img, comment_banner, left_img, recycler_view,
      // refresh_layout, right_img; only the first missing one is reported.
      id = R.id.center_img;
      ImageView centerImg = ViewBindings.findChildViewById(rootView, id);
      if (centerImg == null) {
        break missingId;
      }

      id = R.id.collect_img;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.comment_banner;
      CommentBanner commentBanner = ViewBindings.findChildViewById(rootView, id);
      if (commentBanner == null) {
        break missingId;
      }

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

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      // Four of the seven children are ImageViews, so argument positions must line up with the
      // constructor's parameters. A swap would compile and put the wrong view in a field.
      return new PaperDetailV2Binding((FrameLayout) rootView, centerImg, collectImg, commentBanner,
          leftImg, recyclerView, refreshLayout, rightImg);
    }
    // For example, a tree lacking refresh_layout but containing the other six arrives here with id
    // set to R.id.refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
