/*
 * Provides typed handles to the views of R.layout.activity_grammar_parsing under a
 * ConstraintLayout root: a ScrollView, a NoScrollListView, a RecyclerView, a ShadowLayout, five
 * TextViews, a close ImageView and a plain View. Calls to inflate create the tree and delegate to
 * bind. bind checks the eleven ids one after another and builds the holder only when every one
 * resolves, otherwise throwing a NullPointerException that names the first missing id. The fields
 * are final, so the binding stays tied to the tree it was built from.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.NoScrollListView;
import com.lihang.ShadowLayout;

public final class ActivityGrammarParsingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ScrollView, so the view found under bg_left must be that class or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final ScrollView bgLeft;

  @NonNull
  public final ImageView ivClose;

  /**
   * NoScrollListView is a project widget type; bind casts the view under id listView to it.
   */
  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final RecyclerView rvIndex;

  @NonNull
  public final ShadowLayout slAll;

  @NonNull
  public final TextView tvDeepseekParsing;

  @NonNull
  public final TextView tvDeepseekParsingAll;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYfd;

  @NonNull
  public final View viewLine;

  /**
   * The constructor accepts views in the order bind finds them and stores them unchecked, so
   * building a binding directly skips the missing-view checks done by bind.
   */
  public ActivityGrammarParsingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bgLeft, @NonNull ImageView ivClose, @NonNull NoScrollListView listView,
      @NonNull RecyclerView rvIndex, @NonNull ShadowLayout slAll,
      @NonNull TextView tvDeepseekParsing, @NonNull TextView tvDeepseekParsingAll,
      @NonNull TextView tvShowAll, @NonNull TextView tvTitle, @NonNull TextView tvYfd,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
    this.ivClose = ivClose;
    this.listView = listView;
    this.rvIndex = rvIndex;
    this.slAll = slAll;
    this.tvDeepseekParsing = tvDeepseekParsing;
    this.tvDeepseekParsingAll = tvDeepseekParsingAll;
    this.tvShowAll = tvShowAll;
    this.tvTitle = tvTitle;
    this.tvYfd = tvYfd;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrammarParsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrammarParsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater uses parent only for layout parameters; addView
    // then attaches the view, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grammar_parsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrammarParsingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // id is updated before every lookup, so after a break it holds the id that failed. Checking
    // stops at the first gap, so with rv_index missing the message names rv_index and the seven
    // ids after it are not looked up.
    missingId: {
      id = R.id.bg_left;
      ScrollView bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.listView;
      NoScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rv_index;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.sl_all;
      // The generic findChildViewById result is cast on assignment, so a view of another class
      // under sl_all throws ClassCastException rather than taking the null path.
      ShadowLayout slAll = ViewBindings.findChildViewById(rootView, id);
      if (slAll == null) {
        break missingId;
      }

      id = R.id.tv_deepseek_parsing;
      TextView tvDeepseekParsing = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepseekParsing == null) {
        break missingId;
      }

      id = R.id.tv_deepseek_parsing_all;
      TextView tvDeepseekParsingAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepseekParsingAll == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yfd;
      TextView tvYfd = ViewBindings.findChildViewById(rootView, id);
      if (tvYfd == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only when all eleven lookups found views; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityGrammarParsingBinding((ConstraintLayout) rootView, bgLeft, ivClose,
          listView, rvIndex, slAll, tvDeepseekParsing, tvDeepseekParsingAll, tvShowAll, tvTitle,
          tvYfd, viewLine);
    }
    // The failing id is converted to its resource name for the exception text; getResourceName
    // throws Resources.NotFoundException if the id cannot be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
