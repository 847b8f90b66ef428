/*
 * Binds the fragment_lexicontype3_cut layout: a ConstraintLayout root holding the app's
 * DragCurtainLayout, five ImageViews, a content LinearLayout, two RecyclerViews and a word
 * TextView. Callers create it through inflate, which builds the view tree and delegates, or call
 * bind on an existing root. bind resolves the ten children in declaration order and throws
 * NullPointerException with the name of the first absent ID. A successful result keeps final
 * references into the hierarchy under rootView.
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
import com.galredex.pbook.activity.dictionary.view.DragCurtainLayout;

/**
 * Binding for R.layout.fragment_lexicontype3_cut.
 */
public final class FragmentLexicontype3CutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the app's DragCurtainLayout, so the view under R.id.drag_layout must be of that
   * class, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final DragCurtainLayout dragLayout;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final ImageView ivExcellent;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * rv and rvOption are separate RecyclerViews, found by R.id.rv and R.id.rv_option.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView tvWord;

  /**
   * Stores the root and the ten child references as given. It performs no lookups, so only bind
   * checks that each one exists.
   */
  public FragmentLexicontype3CutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragCurtainLayout dragLayout, @NonNull ImageView ivConfirm, @NonNull ImageView ivCut,
      @NonNull ImageView ivExcellent, @NonNull ImageView ivReset, @NonNull ImageView ivSpeaker,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView rv, @NonNull RecyclerView rvOption,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.ivConfirm = ivConfirm;
    this.ivCut = ivCut;
    this.ivExcellent = ivExcellent;
    this.ivReset = ivReset;
    this.ivSpeaker = ivSpeaker;
    this.layoutContent = layoutContent;
    this.rv = rv;
    this.rvOption = rvOption;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLexicontype3CutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLexicontype3CutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters; attaching is handled below so the method returns the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_lexicontype3_cut, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLexicontype3CutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child being searched. If drag_layout through iv_speaker are found but
    // layout_content is not, the break leaves id at R.id.layout_content and rv, rv_option and
    // tv_word are not looked up.
    missingId: {
      id = R.id.drag_layout;
      DragCurtainLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_cut;
      ImageView ivCut = ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.iv_excellent;
      ImageView ivExcellent = ViewBindings.findChildViewById(rootView, id);
      if (ivExcellent == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed, and the cast needs a ConstraintLayout root.
      return new FragmentLexicontype3CutBinding((ConstraintLayout) rootView, dragLayout, ivConfirm,
          ivCut, ivExcellent, ivReset, ivSpeaker, layoutContent, rv, rvOption, tvWord);
    }
    // Builds the message from the ID captured at the break, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
