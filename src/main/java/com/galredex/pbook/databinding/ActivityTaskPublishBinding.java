/*
 * Gives typed access to an inflated layout with two included sub-layouts, each wrapped in its own
 * binding class, plus several direct child views, two of them custom view types. Either inflate
 * overload hands the new root to bind, which walks the ids in a fixed order and returns a filled
 * instance or throws at the first missing view. A nested binding is built only after its included
 * view has been found.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.classmanage.customer.RichEditTextView;
import com.galredex.pbook.customer.LoadingView;

/**
 * Binding for R.layout.activity_task_publish.
 */
public final class ActivityTaskPublishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding object of the included layout, not the view itself; bind creates it from the
   * view found under footer_binding.
   */
  @NonNull
  public final LayoutCreateQuestionFootviewBinding footerBinding;

  @NonNull
  public final TaskPublishHeaderBinding headerBinding;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RichEditTextView richEditView;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  public ActivityTaskPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCreateQuestionFootviewBinding footerBinding,
      @NonNull TaskPublishHeaderBinding headerBinding, @NonNull ImageView ivBack,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull RichEditTextView richEditView, @NonNull TextView tvPublish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.richEditView = richEditView;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated root rather than parent, which bind
    // needs; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_task_publish, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskPublishBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break leaves id set to the first view that was not
    // found.
    missingId: {
      id = R.id.footer_binding;
      // Looked up as a plain View because it only serves as the root handed to the nested
      // binding's bind.
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; any exception it
      // throws is not caught here and leaves this method directly instead of producing the message
      // below.
      LayoutCreateQuestionFootviewBinding binding_footerBinding =
          LayoutCreateQuestionFootviewBinding.bind(footerBinding);

      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Built the same way as the footer binding: find the included view, check it, then wrap it.
      TaskPublishHeaderBinding binding_headerBinding = TaskPublishHeaderBinding.bind(headerBinding);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // LoadingView is a custom type; a view with this id of another type throws
      // ClassCastException at this assignment.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rich_edit_view;
      RichEditTextView richEditView = ViewBindings.findChildViewById(rootView, id);
      if (richEditView == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityTaskPublishBinding((ConstraintLayout) rootView, binding_footerBinding,
          binding_headerBinding, ivBack, loadingView, recyclerView, richEditView, tvPublish,
          tvTitle);
    }
    // Only reached through a break; the id is resolved to its resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
