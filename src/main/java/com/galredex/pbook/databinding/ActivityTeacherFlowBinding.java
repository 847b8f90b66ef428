/*
 * Gives typed access to the root and seven child views of an inflated layout: three ImageViews,
 * two TextViews, a LinearLayout and a ViewPager. Either inflate overload hands the new root to
 * bind, and bind can also be called on a view that already holds this layout. bind looks the ids
 * up in a fixed order and either returns an instance with every field set or throws at the first
 * missing id. The fields are final and set only in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_teacher_flow.
 */
public final class ActivityTeacherFlowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final LinearLayout layoutComplete;

  @NonNull
  public final ViewPager viewPager;

  public ActivityTeacherFlowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnExit, @NonNull ImageView btnNext, @NonNull ImageView btnPrevious,
      @NonNull TextView btnRestart, @NonNull LinearLayout layoutComplete,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnRestart = btnRestart;
    this.layoutComplete = layoutComplete;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the new root rather than parent, while
    // parent still provides layout params when non-null.
    View root = inflater.inflate(R.layout.activity_teacher_flow, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherFlowBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, a break leaves it holding the failed id; for
    // example, if only btn_restart is missing, id ends as R.id.btn_restart and layout_complete and
    // view_pager are not looked up.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      // btnExit is typed as a TextView, unlike the ImageView buttons; a view of another type under
      // this id throws ClassCastException at this assignment.
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.layout_complete;
      LinearLayout layoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplete == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityTeacherFlowBinding((ConstraintLayout) rootView, btnBack, btnExit, btnNext,
          btnPrevious, btnRestart, layoutComplete, viewPager);
    }
    // Reached only after a break; the failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
