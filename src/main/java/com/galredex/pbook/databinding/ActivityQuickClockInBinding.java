/*
 * Binds the views of the activity_quick_clock_in resource, whose root is a ConstraintLayout, into
 * final, typed fields. inflate inflates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind resolves 11 children in a fixed order and returns a binding only when all of
 * them exist, throwing on the first missing id. Callers then use the fields directly, and getRoot
 * exposes the root view.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.lihang.ShadowLayout;

public final class ActivityQuickClockInBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout. A different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get just the base View API from this field without casting.
   */
  @NonNull
  public final View add;

  @NonNull
  public final View bar;

  @NonNull
  public final EditText et;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a ShadowLayout from a third-party library, so the layout must declare sl_confirm with
   * that exact class or the assignment in bind fails.
   */
  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final View subtract;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the arguments without any checks. Non-null fields are guaranteed only for instances
   * built through bind.
   */
  public ActivityQuickClockInBinding(@NonNull ConstraintLayout rootView, @NonNull View add,
      @NonNull View bar, @NonNull EditText et, @NonNull ConstraintLayout header,
      @NonNull ImageView ivBack, @NonNull ShadowLayout slConfirm, @NonNull View subtract,
      @NonNull TextView textView40, @NonNull TextView tvConfirm, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.add = add;
    this.bar = bar;
    this.et = et;
    this.header = header;
    this.ivBack = ivBack;
    this.slConfirm = slConfirm;
    this.subtract = subtract;
    this.textView40 = textView40;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, and parent only
    // supplies layout params. Attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.activity_quick_clock_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickClockInBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.add;
      View add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShadowLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.subtract;
      View subtract = ViewBindings.findChildViewById(rootView, id);
      if (subtract == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityQuickClockInBinding((ConstraintLayout) rootView, add, bar, et, header,
          ivBack, slConfirm, subtract, textView40, tvConfirm, tvCount, tvTitle);
    }
    // Reachable only through a break, so id is the first lookup that returned null. If tv_count is
    // missing, tv_title is never checked, and the message names tv_count as
    // "<package>:id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
