/*
 * Gives typed access to the seven child views of the activity_reading_comprehension_result layout,
 * plus its ConstraintLayout root. Both inflate overloads end in bind. bind resolves every id in a
 * fixed order and either builds the object or throws, naming the first id it could not find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityReadingComprehensionResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvAccuracy;

  /**
   * Typed as Button despite its prefix, so the layout must hold a Button or a subclass under
   * R.id.tv_restart. The same holds for tvResult under R.id.tv_result.
   */
  @NonNull
  public final Button tvRestart;

  @NonNull
  public final Button tvResult;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view15;

  public ActivityReadingComprehensionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivStar, @NonNull TextView tvAccuracy,
      @NonNull Button tvRestart, @NonNull Button tvResult, @NonNull TextView tvTime,
      @NonNull View view15) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStar = ivStar;
    this.tvAccuracy = tvAccuracy;
    this.tvRestart = tvRestart;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingComprehensionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingComprehensionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation rather than by the inflater. parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_reading_comprehension_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingComprehensionResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // A break leaves id set to the lookup that failed and skips the constructor. The order here
    // decides which id the error names when several are absent.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      // The generic lookup result is cast to Button here. A plain TextView under this id throws
      // ClassCastException instead of taking the missing-view path.
      Button tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_result;
      Button tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // Only reached when all seven children were found. rootView is cast here, so a root of
      // another class fails at this point.
      return new ActivityReadingComprehensionResultBinding((ConstraintLayout) rootView, ivClose,
          ivStar, tvAccuracy, tvRestart, tvResult, tvTime, view15);
    }
    // Turns the numeric id back into its resource name for the exception text, for example a name
    // ending in :id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
