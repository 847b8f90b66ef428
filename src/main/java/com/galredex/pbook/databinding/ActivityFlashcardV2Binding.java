/*
 * Binds R.layout.activity_flashcard_v2 to six typed views plus its LinearLayout root. inflate
 * builds the tree and passes its root to bind. bind looks up allflag, centersu, closesu, leftsu,
 * pager and rightsu in that order, and stops with a NullPointerException that names the first id
 * it cannot find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;

/**
 * The pager field is typed as NoScrollViewPager from the app's own activity package, so this
 * binding depends on that class and not only on framework widgets.
 */
public final class ActivityFlashcardV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The layout ids are all lowercase, for example allflag, while the fields are camelCase, for
   * example allFlag. Searching the layout for a field name will not find the view.
   */
  @NonNull
  public final RelativeLayout allFlag;

  @NonNull
  public final ImageView centerSu;

  @NonNull
  public final ImageView closeSu;

  @NonNull
  public final ImageView leftSu;

  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final ImageView rightSu;

  public ActivityFlashcardV2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allFlag, @NonNull ImageView centerSu, @NonNull ImageView closeSu,
      @NonNull ImageView leftSu, @NonNull NoScrollViewPager pager, @NonNull ImageView rightSu) {
    this.rootView = rootView;
    this.allFlag = allFlag;
    this.centerSu = centerSu;
    this.closeSu = closeSu;
    this.leftSu = leftSu;
    this.pager = pager;
    this.rightSu = rightSu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashcardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashcardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind gets the layout root and not the parent. The
    // parent is only used for addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flashcard_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashcardV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If allflag is found and centersu is missing, the block is left with id set to
      // R.id.centersu, and the message names centersu.
      id = R.id.allflag;
      RelativeLayout allFlag = ViewBindings.findChildViewById(rootView, id);
      if (allFlag == null) {
        break missingId;
      }

      id = R.id.centersu;
      ImageView centerSu = ViewBindings.findChildViewById(rootView, id);
      if (centerSu == null) {
        break missingId;
      }

      id = R.id.closesu;
      ImageView closeSu = ViewBindings.findChildViewById(rootView, id);
      if (closeSu == null) {
        break missingId;
      }

      id = R.id.leftsu;
      ImageView leftSu = ViewBindings.findChildViewById(rootView, id);
      if (leftSu == null) {
        break missingId;
      }

      id = R.id.pager;
      // The cast to NoScrollViewPager happens at this assignment. A view with id pager that is of
      // another class fails here with ClassCastException rather than the missing-view error.
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rightsu;
      ImageView rightSu = ViewBindings.findChildViewById(rootView, id);
      if (rightSu == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded. The LinearLayout cast of the root comes
      // last.
      return new ActivityFlashcardV2Binding((LinearLayout) rootView, allFlag, centerSu, closeSu,
          leftSu, pager, rightSu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
