/*
 * Binds the fragment_learning_course layout: a LinearLayout root with two entry LinearLayouts, a
 * clear ImageView, a RecyclerView, a SwipeRefreshLayout and an EditText. Callers obtain it through
 * inflate or bind. bind looks up the six children in declaration order and throws
 * NullPointerException naming the first absent one. Otherwise it wraps them in an object whose
 * fields are final.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.fragment_learning_course.
 */
public final class FragmentLearningCourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addCourseEntry;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout myCourseEntry;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SwipeRefreshLayout, so the view under R.id.refresh_layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEdit;

  /**
   * Assigns the references without checks; bind is the path that ensures each one is non-null.
   */
  public FragmentLearningCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCourseEntry, @NonNull ImageView clearButton,
      @NonNull LinearLayout myCourseEntry, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.addCourseEntry = addCourseEntry;
    this.clearButton = clearButton;
    this.myCourseEntry = myCourseEntry;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container: the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root. When attachToParent
    // is true, the root is added to parent just after, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_learning_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, so a break leaves id on the missing view. If
    // add_course_entry and clear_button exist but my_course_entry does not, id ends as
    // R.id.my_course_entry and the last three lookups do not run.
    missingId: {
      id = R.id.add_course_entry;
      LinearLayout addCourseEntry = ViewBindings.findChildViewById(rootView, id);
      if (addCourseEntry == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.my_course_entry;
      LinearLayout myCourseEntry = ViewBindings.findChildViewById(rootView, id);
      if (myCourseEntry == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new FragmentLearningCourseBinding((LinearLayout) rootView, addCourseEntry, clearButton,
          myCourseEntry, recyclerView, refreshLayout, searchEdit);
    }
    // Resolves the captured ID to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
