/*
 * Gives typed access to the activity_weekly_share layout, whose root is a ConstraintLayout, and to
 * three required children: a PhotoView, an ImageView and a TextView. inflate builds the tree and
 * calls bind, which returns a binding only when all three ids are found and otherwise throws
 * naming the first missing one.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.galredex.pbook.R;

public final class ActivityWeeklyShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView iv;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvShare;

  public ActivityWeeklyShareBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView iv,
      @NonNull ImageView ivSave, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivSave = ivSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root for bind; attaching is
    // done after inflating, when asked for.
    View root = inflater.inflate(R.layout.activity_weekly_share, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The search order is iv, iv_save, tv_share and stops at the first miss; if iv is present and
    // iv_save is not, id is R.id.iv_save and tv_share is not looked up.
    missingId: {
      id = R.id.iv;
      PhotoView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ActivityWeeklyShareBinding((ConstraintLayout) rootView, iv, ivSave, tvShare);
    }
    // getResourceName turns the failed id into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
