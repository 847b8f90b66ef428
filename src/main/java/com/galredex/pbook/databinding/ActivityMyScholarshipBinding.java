/*
 * Binds the activity_my_scholarship layout to final typed fields: three text buttons, a back
 * image, two LinearLayout containers, a list and four text views. inflate builds the tree and
 * hands it to bind, or callers can bind a tree they already have. bind resolves eleven ids one
 * after another and returns a binding only when every one is found. The first absent id stops the
 * search and is reported by resource name in a NullPointerException. Both layoutContent and
 * layoutEmpty are required lookups, so removing either from the layout makes bind throw.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_my_scholarship.
 */
public final class ActivityMyScholarshipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as TextView, so btn_intro must be a TextView or a subclass of it for bind to succeed.
   */
  @NonNull
  public final TextView btnIntro;

  @NonNull
  public final TextView btnList;

  @NonNull
  public final TextView btnRecommend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvInvitedCount;

  /**
   * Takes the root plus eleven views in the same order that bind resolves them; no null checks are
   * made here.
   */
  public ActivityMyScholarshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnIntro, @NonNull TextView btnList, @NonNull TextView btnRecommend,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel, @NonNull TextView tvCountLabel,
      @NonNull TextView tvInvitedCount) {
    this.rootView = rootView;
    this.btnIntro = btnIntro;
    this.btnList = btnList;
    this.btnRecommend = btnRecommend;
    this.ivBack = ivBack;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCountLabel = tvCountLabel;
    this.tvInvitedCount = tvInvitedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately makes the returned root the
    // layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_scholarship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyScholarshipBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it holds the id that came back null; if
    // both tv_amount and tv_invited_count are missing, the search stops at tv_amount first and
    // that is the name reported.
    missingId: {
      id = R.id.btn_intro;
      TextView btnIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnIntro == null) {
        break missingId;
      }

      id = R.id.btn_list;
      TextView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_recommend;
      TextView btnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      // The last of eleven checks; reaching the return below means every lookup succeeded.
      id = R.id.tv_invited_count;
      TextView tvInvitedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedCount == null) {
        break missingId;
      }

      return new ActivityMyScholarshipBinding((ConstraintLayout) rootView, btnIntro, btnList,
          btnRecommend, ivBack, layoutContent, layoutEmpty, recyclerView, tvAmount, tvAmountLabel,
          tvCountLabel, tvInvitedCount);
    }
    // The message is built from the resource name, so it identifies the layout entry rather than
    // printing the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
