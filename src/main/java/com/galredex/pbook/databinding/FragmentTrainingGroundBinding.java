/*
 * Binds the fragment_training_ground layout, whose root is itself a RecyclerView, and looks up no
 * children. bind casts the root and passes that object as both recyclerView and rootRecyclerView,
 * so the two fields always alias and getRoot returns that same view.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galredex.pbook.R;

public final class FragmentTrainingGroundBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rootRecyclerView;

  public FragmentTrainingGroundBinding(@NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rootRecyclerView) {
    this.recyclerView = recyclerView;
    this.rootRecyclerView = rootRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return recyclerView;
  }

  @NonNull
  public static FragmentTrainingGroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_training_ground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingGroundBinding bind(@NonNull View rootView) {
    // A null rootView fails here, with the parameter name as the message. No child is looked up,
    // so the cast below is the only other way bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentTrainingGroundBinding(recyclerView, recyclerView);
  }
}
