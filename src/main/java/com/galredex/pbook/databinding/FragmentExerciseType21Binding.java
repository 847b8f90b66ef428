/*
 * Wraps the fragment_exercise_type2_1 layout by holding final references to its ConstraintLayout
 * root and eight required children, among them a GridView and a RoundImageView. Both inflate
 * overloads build the layout and then delegate to bind. bind resolves each child by id in a fixed
 * order and builds the instance only when all of them are present. A root that was inflated
 * elsewhere can be passed straight to bind, which gives the same result without inflating anything
 * again.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class FragmentExerciseType21Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fl;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final GridView rv;

  @NonNull
  public final TextView tvText;

  public FragmentExerciseType21Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fl, @NonNull RoundImageView iv, @NonNull ImageView ivAudio,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull LinearLayout ll,
      @NonNull GridView rv, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.fl = fl;
    this.iv = iv;
    this.ivAudio = ivAudio;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ll = ll;
    this.rv = rv;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseType21Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseType21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and the parent is used only for layout params.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_exercise_type2_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseType21Binding bind(@NonNull View rootView) {
    int id;
    // id is updated just before each lookup, so when a break leaves this block it names the view
    // that was missing, and the views after it are not searched.
    missingId: {
      id = R.id.fl;
      LinearLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv;
      // The lookup's result is cast to the declared type on assignment. If the view with this id
      // is not a RoundImageView, a ClassCastException is thrown instead of the missing-view error.
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rv;
      GridView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root cast fails if the layout's
      // top view is not a ConstraintLayout.
      return new FragmentExerciseType21Binding((ConstraintLayout) rootView, fl, iv, ivAudio, ivNext,
          ivPrevious, ll, rv, tvText);
    }
    // getResourceName turns the stored id into its package:type/entry form. For example, a missing
    // rv yields a message ending in package:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
