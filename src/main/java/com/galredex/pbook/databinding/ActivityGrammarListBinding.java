/*
 * Exposes the views of R.layout.activity_grammar_list under a ConstraintLayout root, including two
 * RecyclerViews, a ShadowLayout, a LinearLayout and several TextViews. Each inflate overload
 * builds the tree and calls bind. bind resolves the twelve child ids in order and either returns a
 * complete holder or throws for the first id it cannot find. Callers reach every view through
 * these final fields, and getRoot returns the ConstraintLayout that heads the tree.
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
import com.lihang.ShadowLayout;

public final class ActivityGrammarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is named imageView but bind looks it up under id iv, so the id and the field name
   * differ.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Despite its prefix this field is a TextView, and bind casts the view under iv_wrong_answer to
   * TextView.
   */
  @NonNull
  public final TextView ivWrongAnswer;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final View mengCeng;

  /**
   * recyclerView and rvFilter share a type but come from separate ids, recyclerView and rv_filter,
   * so each refers to its own list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * ShadowLayout comes from the com.lihang library and is cast to that type when bind finds id
   * sl_filter.
   */
  @NonNull
  public final ShadowLayout slFilter;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Takes the twelve children in the order bind resolves them; arguments are stored as given with
   * no check, so the non-null fields rely on callers such as bind.
   */
  public ActivityGrammarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivBack, @NonNull TextView ivWrongAnswer,
      @NonNull LinearLayout llFilter, @NonNull View mengCeng, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvFilter, @NonNull ShadowLayout slFilter, @NonNull TextView tvBottom,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivWrongAnswer = ivWrongAnswer;
    this.llFilter = llFilter;
    this.mengCeng = mengCeng;
    this.recyclerView = recyclerView;
    this.rvFilter = rvFilter;
    this.slFilter = slFilter;
    this.tvBottom = tvBottom;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrammarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment happens just below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_grammar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrammarListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id first so that the failure path after the block can name it. The block ends
    // at the first missing view, so with iv_back absent the error names iv_back and the ten
    // lookups after it are skipped.
    missingId: {
      id = R.id.iv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wrong_answer;
      TextView ivWrongAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivWrongAnswer == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.meng_ceng;
      View mengCeng = ViewBindings.findChildViewById(rootView, id);
      if (mengCeng == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.sl_filter;
      // The generic lookup casts to the declared type on assignment, so a view of another class
      // under sl_filter fails here with ClassCastException.
      ShadowLayout slFilter = ViewBindings.findChildViewById(rootView, id);
      if (slFilter == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All twelve lookups succeeded to get here; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityGrammarListBinding((ConstraintLayout) rootView, imageView, ivBack,
          ivWrongAnswer, llFilter, mengCeng, recyclerView, rvFilter, slFilter, tvBottom, tvDesc,
          tvTitle, tvType);
    }
    // Converts the failing id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
