/*
 * Gives typed access to every required view of the activity_learning_settings layout, so callers
 * need not look children up by id. The two inflate overloads build the view tree from that layout
 * and pass its root to bind. bind resolves each child and passes them all to the constructor.
 * getRoot returns the LinearLayout at the top of that tree, ready to be shown or attached. All
 * fields are final and set once, so one binding always refers to one inflated tree, and a fresh
 * tree needs a fresh binding.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Each field mirrors one id in the layout; ids written with underscores, such as iv_1 or
 * tv_confirm, appear here in camel case, such as iv1 or tvConfirm.
 */
public final class ActivityLearningSettingsBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it is given to LinearLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The add, subtract, today and review text views, and the ll and iv views, come in parallel sets
   * numbered 1 to 4.
   */
  @NonNull
  public final TextView add1;

  @NonNull
  public final TextView add2;

  @NonNull
  public final TextView add3;

  @NonNull
  public final TextView add4;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView review1;

  @NonNull
  public final TextView review2;

  @NonNull
  public final TextView review3;

  @NonNull
  public final TextView review4;

  @NonNull
  public final TextView subtract1;

  @NonNull
  public final TextView subtract2;

  @NonNull
  public final TextView subtract3;

  @NonNull
  public final TextView subtract4;

  @NonNull
  public final TextView today1;

  @NonNull
  public final TextView today2;

  @NonNull
  public final TextView today3;

  @NonNull
  public final TextView today4;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as plain View, so this id can hold any widget class without the binding changing.
   */
  @NonNull
  public final View view;

  public ActivityLearningSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView add1,
      @NonNull TextView add2, @NonNull TextView add3, @NonNull TextView add4,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView ivBack, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull TextView review1, @NonNull TextView review2, @NonNull TextView review3,
      @NonNull TextView review4, @NonNull TextView subtract1, @NonNull TextView subtract2,
      @NonNull TextView subtract3, @NonNull TextView subtract4, @NonNull TextView today1,
      @NonNull TextView today2, @NonNull TextView today3, @NonNull TextView today4,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvConfirm, @NonNull View view) {
    this.rootView = rootView;
    this.add1 = add1;
    this.add2 = add2;
    this.add3 = add3;
    this.add4 = add4;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivBack = ivBack;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.review1 = review1;
    this.review2 = review2;
    this.review3 = review3;
    this.review4 = review4;
    this.subtract1 = subtract1;
    this.subtract2 = subtract2;
    this.subtract3 = subtract3;
    this.subtract4 = subtract4;
    this.today1 = today1;
    this.today2 = today2;
    this.today3 = today3;
    this.today4 = today4;
    this.tvCompleteTime = tvCompleteTime;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityLearningSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to resolve against, so the
    // caller must supply layout params if it later adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_learning_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws while the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLearningSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the id just
    // searched; the code after the block turns that id into the error message. The return inside
    // the block is the only way out that produces a binding.
    missingId: {
      id = R.id.add1;
      // findChildViewById searches the views below the root, not the root itself, so each child
      // may sit at any depth.
      TextView add1 = ViewBindings.findChildViewById(rootView, id);
      if (add1 == null) {
        break missingId;
      }

      id = R.id.add2;
      TextView add2 = ViewBindings.findChildViewById(rootView, id);
      if (add2 == null) {
        break missingId;
      }

      id = R.id.add3;
      TextView add3 = ViewBindings.findChildViewById(rootView, id);
      if (add3 == null) {
        break missingId;
      }

      id = R.id.add4;
      TextView add4 = ViewBindings.findChildViewById(rootView, id);
      if (add4 == null) {
        break missingId;
      }

      // Layout ids iv_1 to iv_4 are bound to fields iv1 to iv4.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.review1;
      TextView review1 = ViewBindings.findChildViewById(rootView, id);
      if (review1 == null) {
        break missingId;
      }

      id = R.id.review2;
      TextView review2 = ViewBindings.findChildViewById(rootView, id);
      if (review2 == null) {
        break missingId;
      }

      id = R.id.review3;
      TextView review3 = ViewBindings.findChildViewById(rootView, id);
      if (review3 == null) {
        break missingId;
      }

      id = R.id.review4;
      TextView review4 = ViewBindings.findChildViewById(rootView, id);
      if (review4 == null) {
        break missingId;
      }

      id = R.id.subtract1;
      TextView subtract1 = ViewBindings.findChildViewById(rootView, id);
      if (subtract1 == null) {
        break missingId;
      }

      id = R.id.subtract2;
      TextView subtract2 = ViewBindings.findChildViewById(rootView, id);
      if (subtract2 == null) {
        break missingId;
      }

      id = R.id.subtract3;
      TextView subtract3 = ViewBindings.findChildViewById(rootView, id);
      if (subtract3 == null) {
        break missingId;
      }

      id = R.id.subtract4;
      TextView subtract4 = ViewBindings.findChildViewById(rootView, id);
      if (subtract4 == null) {
        break missingId;
      }

      id = R.id.today1;
      TextView today1 = ViewBindings.findChildViewById(rootView, id);
      if (today1 == null) {
        break missingId;
      }

      id = R.id.today2;
      TextView today2 = ViewBindings.findChildViewById(rootView, id);
      if (today2 == null) {
        break missingId;
      }

      id = R.id.today3;
      TextView today3 = ViewBindings.findChildViewById(rootView, id);
      if (today3 == null) {
        break missingId;
      }

      id = R.id.today4;
      TextView today4 = ViewBindings.findChildViewById(rootView, id);
      if (today4 == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share the type TextView, so
      // a swap would still compile but bind the wrong view to a field.
      return new ActivityLearningSettingsBinding((LinearLayout) rootView, add1, add2, add3, add4,
          iv1, iv2, iv3, iv4, ivBack, ll1, ll2, ll3, ll4, review1, review2, review3, review4,
          subtract1, subtract2, subtract3, subtract4, today1, today2, today3, today4,
          tvCompleteTime, tvConfirm, view);
    }
    // getResourceName yields the full form package:type/name, so a missing add3 is reported with a
    // name ending in id/add3 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup stops at the first gap, so each failed call reports one missing id, even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
