/*
 * Binds the views of R.layout.activity_grammar_exercise_result under a ConstraintLayout root: nine
 * TextViews, three plain Views, two ImageViews and a ListView. inflate creates the tree and
 * delegates to bind. bind looks up all fifteen ids in declaration order and stops at the first one
 * that is absent, reporting it through a NullPointerException. The public final fields are
 * assigned once in the constructor and never change, so a binding keeps pointing at the same view
 * tree for its whole life.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityGrammarExerciseResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The names TextView1 to TextView3 keep the capitalised ids they are looked up by, which is why
   * they break the lower-camel pattern of the other fields.
   */
  @NonNull
  public final TextView TextView1;

  @NonNull
  public final TextView TextView2;

  @NonNull
  public final TextView TextView3;

  /**
   * bg2, bgBottom and bgView are typed as plain View, so only base View methods are reachable
   * through them without a cast.
   */
  @NonNull
  public final View bg2;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as the framework ListView; bind casts whatever sits under id listView to this type.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvCorrectCountKey;

  @NonNull
  public final TextView tvCorrectPercent;

  @NonNull
  public final TextView tvErrorCount;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvViewAnalysis;

  /**
   * Parameters follow the same order as the lookups in bind, and nothing here checks for null, so
   * a direct caller must supply all fifteen views itself.
   */
  public ActivityGrammarExerciseResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextView1, @NonNull TextView TextView2, @NonNull TextView TextView3,
      @NonNull View bg2, @NonNull View bgBottom, @NonNull View bgView,
      @NonNull ImageView imageView1, @NonNull ImageView ivClose, @NonNull ListView listView,
      @NonNull TextView tvCorrectCount, @NonNull TextView tvCorrectCountKey,
      @NonNull TextView tvCorrectPercent, @NonNull TextView tvErrorCount,
      @NonNull TextView tvTitle3, @NonNull TextView tvViewAnalysis) {
    this.rootView = rootView;
    this.TextView1 = TextView1;
    this.TextView2 = TextView2;
    this.TextView3 = TextView3;
    this.bg2 = bg2;
    this.bgBottom = bgBottom;
    this.bgView = bgView;
    this.imageView1 = imageView1;
    this.ivClose = ivClose;
    this.listView = listView;
    this.tvCorrectCount = tvCorrectCount;
    this.tvCorrectCountKey = tvCorrectCountKey;
    this.tvCorrectPercent = tvCorrectPercent;
    this.tvErrorCount = tvErrorCount;
    this.tvTitle3 = tvTitle3;
    this.tvViewAnalysis = tvViewAnalysis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrammarExerciseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrammarExerciseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the binding's root the
    // inflated layout itself, not the parent; attachToParent true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.activity_grammar_exercise_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrammarExerciseResultBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The labelled block acts as a single failure exit: every null check breaks to the same
    // reporting code below, and id holds the last id assigned. For example, if bg_view is missing,
    // id ends as R.id.bg_view and the six lookups after it are skipped.
    missingId: {
      id = R.id.TextView1;
      TextView TextView1 = ViewBindings.findChildViewById(rootView, id);
      if (TextView1 == null) {
        break missingId;
      }

      id = R.id.TextView2;
      TextView TextView2 = ViewBindings.findChildViewById(rootView, id);
      if (TextView2 == null) {
        break missingId;
      }

      id = R.id.TextView3;
      TextView TextView3 = ViewBindings.findChildViewById(rootView, id);
      if (TextView3 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg_bottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.listView;
      // findChildViewById searches below rootView and returns null when nothing carries the id; a
      // view of the wrong type under the id fails at this assignment with ClassCastException.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_correct_count;
      TextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tv_correct_count_key;
      TextView tvCorrectCountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCountKey == null) {
        break missingId;
      }

      id = R.id.tv_correct_percent;
      TextView tvCorrectPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectPercent == null) {
        break missingId;
      }

      id = R.id.tv_error_count;
      TextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_view_analysis;
      TextView tvViewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAnalysis == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views; the cast requires the
      // layout root to be a ConstraintLayout.
      return new ActivityGrammarExerciseResultBinding((ConstraintLayout) rootView, TextView1,
          TextView2, TextView3, bg2, bgBottom, bgView, imageView1, ivClose, listView,
          tvCorrectCount, tvCorrectCountKey, tvCorrectPercent, tvErrorCount, tvTitle3,
          tvViewAnalysis);
    }
    // The id is turned into its resource name so the message is readable; getResourceName throws
    // Resources.NotFoundException if the id cannot be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
