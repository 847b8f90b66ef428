/*
 * Gives typed access to the views of R.layout.activity_grammar_exercise under a ConstraintLayout
 * root: a close ImageView, a SeekBar, three TextViews and a ViewPager2. The inflate overloads
 * produce the view tree and hand it to bind. bind resolves each id in a fixed order and constructs
 * the holder only once all six are found, so callers never receive a partly filled binding.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galredex.pbook.R;

public final class ActivityGrammarExerciseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views without checking them, so the non-null guarantee on the fields comes from
   * bind, which is the only path here that calls this constructor.
   */
  public ActivityGrammarExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull SeekBar seekBar, @NonNull TextView tvLeft,
      @NonNull TextView tvPageIndex, @NonNull TextView tvRight, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.seekBar = seekBar;
    this.tvLeft = tvLeft;
    this.tvPageIndex = tvPageIndex;
    this.tvRight = tvRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrammarExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrammarExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only borrows parent for layout parameters; the addView
    // below does the attach, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_grammar_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrammarExerciseBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step writes its id before searching, so a break out of this block leaves id naming the
    // view that failed. Later ids are not tried, so only the first missing view is reported: if
    // both seekBar and tv_left are absent, the message names seekBar.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findChildViewById is generic, so the assignment casts the found view; a view of another
      // type under this id fails with ClassCastException rather than returning null.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityGrammarExerciseBinding((ConstraintLayout) rootView, ivClose, seekBar,
          tvLeft, tvPageIndex, tvRight, viewPager);
    }
    // getResourceName gives the full package-qualified name of the id, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
