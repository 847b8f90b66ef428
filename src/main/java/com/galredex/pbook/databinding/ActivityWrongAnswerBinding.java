/*
 * Binds the activity_wrong_answer layout: a ConstraintLayout root holding an ImageView, a
 * RecyclerView, a TextView and an included sub-layout. The sub-layout is exposed through its own
 * LayoutEmptyViewBinding rather than as a raw View. Inflating runs through bind, which checks the
 * four ids in order and throws NullPointerException naming the first one it cannot find.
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

/**
 * <tt>ActivityWrongAnswerBinding</tt> is the binding class for the layout activity_wrong_answer.xml.
 * It holds references to the views in the layout that have an android:id.
 */
public final class ActivityWrongAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Built by passing the view found under R.id.empty to LayoutEmptyViewBinding.bind.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  public ActivityWrongAnswerBinding(@NonNull ConstraintLayout root,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.root = root;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWrongAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wrong_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces ahead
      // of the checks on iv_back, recyclerView and tv_title.
      LayoutEmptyViewBinding emptyView = LayoutEmptyViewBinding.bind(empty);

      // id is reassigned here, so a later break reports iv_back or a following id, never
      // R.id.empty.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityWrongAnswerBinding((ConstraintLayout) rootView, emptyView, ivBack,
          recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
