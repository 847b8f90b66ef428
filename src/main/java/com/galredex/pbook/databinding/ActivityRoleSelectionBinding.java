/*
 * Holds typed references to the views of the role selection layout so callers can reach them
 * without their own ID lookups. The inflate overloads build the view tree from
 * R.layout.activity_role_selection and pass its root to bind. bind looks up five required children
 * by ID, binds the included start layout through ActivityDramaGameStartBinding, and then calls the
 * constructor. The fields are final, so a binding stays tied to the one tree it was made from. The
 * root must be a FrameLayout and every ID must be present, or bind throws.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;

public final class ActivityRoleSelectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout enterLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding for the view with ID start, built by ActivityDramaGameStartBinding.bind rather than
   * kept as a raw View, so that layout's children are reached through this object's fields.
   */
  @NonNull
  public final ActivityDramaGameStartBinding startBinding;

  @NonNull
  public final View placeholderView;

  public ActivityRoleSelectionBinding(@NonNull FrameLayout rootView, @NonNull ViewPager pager,
      @NonNull LinearLayout enterLayout, @NonNull RecyclerView recyclerView,
      @NonNull ActivityDramaGameStartBinding startBinding, @NonNull View placeholderView) {
    this.rootView = rootView;
    this.pager = pager;
    this.enterLayout = enterLayout;
    this.recyclerView = recyclerView;
    this.startBinding = startBinding;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout params here,
    // and attaching happens below through addView so that bind still receives the layout's own
    // root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_role_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the first one that returns null breaks
    // out of this block with id still naming that view. Only the first missing view, in the order
    // written here, is reported.
    missingId: {
      id = R.id.id_viewpager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.ll_enter;
      LinearLayout enterLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }
      // Any exception from the nested bind passes out of this method unchanged, and the lookup of
      // view runs only after it returns.
      ActivityDramaGameStartBinding startBinding = ActivityDramaGameStartBinding.bind(startView);

      id = R.id.view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      return new ActivityRoleSelectionBinding((FrameLayout) rootView, pager, enterLayout,
          recyclerView, startBinding, placeholderView);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
