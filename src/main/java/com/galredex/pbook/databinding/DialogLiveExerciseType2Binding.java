/*
 * Binds the dialog_live_exercise_type2 layout to a LinearLayout root and four children found by
 * id. inflate creates the tree and calls bind, which checks the ids in order. bind returns a
 * binding only when all four resolve and otherwise throws a NullPointerException naming the first
 * missing one. Its fields and checked ids are the same as DialogLiveExerciseType1Binding's; only
 * the inflated layout resource differs.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.dialog_live_exercise_type2.
 */
public final class DialogLiveExerciseType2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  public DialogLiveExerciseType2Binding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull RecyclerView c, @NonNull TextView d, @NonNull TextView e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveExerciseType2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and leaves the new view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveExerciseType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; passing attachToParent as true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_live_exercise_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveExerciseType2Binding bind(@NonNull View rootView) {
    int id;
    // The order of checks is b, c, d, e, and the block is left at the first null, so the later ids
    // are not looked up.
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // The result is cast to RecyclerView on assignment; any other view type under this id raises
      // ClassCastException.
      RecyclerView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogLiveExerciseType2Binding((LinearLayout) rootView, b, c, d, e);
    }
    // Example: if e alone is missing, the first three lookups pass, id ends as R.id.e, and the
    // message ends in id/e.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
