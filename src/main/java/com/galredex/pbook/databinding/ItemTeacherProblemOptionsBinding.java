/*
 * Wraps the item_teacher_problem_options layout, whose single view is a SpanTextView. That view
 * serves as both root and contentRoot. inflate builds the view, attaches it only when asked, and
 * hands it to bind. bind performs no child lookups, so it can fail only on a null or mistyped
 * root.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;

public final class ItemTeacherProblemOptionsBinding implements ViewBinding {
  @NonNull
  public final SpanTextView root;

  @NonNull
  public final SpanTextView contentRoot;

  public ItemTeacherProblemOptionsBinding(@NonNull SpanTextView root,
      @NonNull SpanTextView contentRoot) {
    this.root = root;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public SpanTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTeacherProblemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherProblemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_problem_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherProblemOptionsBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only validation; a
    // null root gives a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SpanTextView; the same object then fills both
    // fields.
    SpanTextView contentRoot = (SpanTextView) rootView;

    return new ItemTeacherProblemOptionsBinding((SpanTextView) rootView, contentRoot);
  }
}
