/*
 * Wraps the inflated layout_course_status_cut tree in an object holding its LinearLayout root and
 * nine views found below it: three ConstraintLayouts, three TextViews and three plain Views, each
 * set split by the suffixes pre, now and end. inflate passes its root to bind, which looks the
 * nine ids up in a fixed order and returns a complete binding or throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutCourseStatusCutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * ConstraintLayout comes from the androidx constraintlayout library, and the view under rl_end
   * must be of that class or bind throws ClassCastException at its assignment.
   */
  @NonNull
  public final ConstraintLayout rlEnd;

  @NonNull
  public final ConstraintLayout rlNow;

  @NonNull
  public final ConstraintLayout rlPre;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvPre;

  /**
   * vEnd, vNow and vPre are typed as plain View, so any view class under those ids passes the
   * assignment in bind.
   */
  @NonNull
  public final View vEnd;

  @NonNull
  public final View vNow;

  @NonNull
  public final View vPre;

  /**
   * Stores the references without checks; instances from bind get only non-null views, since bind
   * reaches this call only after every lookup succeeded.
   */
  public LayoutCourseStatusCutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout rlEnd, @NonNull ConstraintLayout rlNow,
      @NonNull ConstraintLayout rlPre, @NonNull TextView tvEnd, @NonNull TextView tvNow,
      @NonNull TextView tvPre, @NonNull View vEnd, @NonNull View vNow, @NonNull View vPre) {
    this.rootView = rootView;
    this.rlEnd = rlEnd;
    this.rlNow = rlNow;
    this.rlPre = rlPre;
    this.tvEnd = tvEnd;
    this.tvNow = tvNow;
    this.tvPre = tvPre;
    this.vEnd = vEnd;
    this.vNow = vNow;
    this.vPre = vPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseStatusCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseStatusCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind; with true it
    // would return the parent, which bind would then cast and search.
    View root = inflater.inflate(R.layout.layout_course_status_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseStatusCutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and the block is left at the first null result, so id names
    // that view. If tv_now is absent, rl_end through tv_end succeed, the tv_now lookup returns
    // null, and control leaves with id equal to R.id.tv_now; tv_pre and the three views after it
    // are never looked up.
    missingId: {
      id = R.id.rl_end;
      ConstraintLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rl_now;
      ConstraintLayout rlNow = ViewBindings.findChildViewById(rootView, id);
      if (rlNow == null) {
        break missingId;
      }

      id = R.id.rl_pre;
      ConstraintLayout rlPre = ViewBindings.findChildViewById(rootView, id);
      if (rlPre == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.v_end;
      View vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      id = R.id.v_now;
      View vNow = ViewBindings.findChildViewById(rootView, id);
      if (vNow == null) {
        break missingId;
      }

      id = R.id.v_pre;
      View vPre = ViewBindings.findChildViewById(rootView, id);
      if (vPre == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the three TextViews share a type, as do the
      // three ConstraintLayouts and the three Views, so a swapped pair would compile and bind the
      // wrong view.
      return new LayoutCourseStatusCutBinding((LinearLayout) rootView, rlEnd, rlNow, rlPre, tvEnd,
          tvNow, tvPre, vEnd, vNow, vPre);
    }
    // getResourceName gives a name of the form package:id/tv_now for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
