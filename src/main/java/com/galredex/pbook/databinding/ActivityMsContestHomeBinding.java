/*
 * Binds the activity_ms_contest_home layout to typed fields, exposing its root ConstraintLayout a
 * second time as container. The inflate overloads build the view tree and pass its root to bind.
 * bind checks the one required child, the RecyclerView rv, and throws a NullPointerException
 * naming its ID when rv is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityMsContestHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rv;

  public ActivityMsContestHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.container = container;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsContestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsContestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only on request, so bind always sees the layout root.
    View root = inflater.inflate(R.layout.activity_ms_contest_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsContestHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as container, so no lookup is made and this step cannot reach the
      // missing-ID path; a root that is not a ConstraintLayout fails with ClassCastException
      // instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityMsContestHomeBinding((ConstraintLayout) rootView, container, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
