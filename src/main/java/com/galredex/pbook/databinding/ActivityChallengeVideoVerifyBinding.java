/*
 * Binds the challenge video verification layout: a LinearLayout root with a back button, the app's
 * SlideRecyclerView inside a SwipeRefreshLayout, and a plain view. inflate creates the tree and
 * hands it to bind, which finds each child by id and throws, naming the id, on the first one that
 * is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.SlideRecyclerView;

public final class ActivityChallengeVideoVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The app's own SlideRecyclerView, found under the id rv. The field type decides the cast at
   * lookup, so the layout must declare this class under that id.
   */
  @NonNull
  public final SlideRecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final View view;

  public ActivityChallengeVideoVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull SlideRecyclerView rv, @NonNull SwipeRefreshLayout srl,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rv = rv;
    this.srl = srl;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeVideoVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeVideoVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent, so attaching is left to addView
    // to keep the returned binding wrapped around this layout's root.
    View root = inflater.inflate(R.layout.activity_challenge_video_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeVideoVerifyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A failed lookup breaks out with id still naming the view that was not found, in the order
    // ivBack, rv, srl, view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      SlideRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All four children were found. A root that is not a LinearLayout makes this cast throw.
      return new ActivityChallengeVideoVerifyBinding((LinearLayout) rootView, ivBack, rv, srl,
          view);
    }
    // The numeric id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
