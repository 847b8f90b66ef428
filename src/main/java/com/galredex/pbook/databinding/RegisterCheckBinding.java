/*
 * Binds the register_check screen, a LinearLayout with two buttons, two WithClearEditText fields,
 * four text views and two included sub-layouts. bind resolves the children in a fixed order, turns
 * the header and yuyinlay includes into their own bindings along the way, and throws with the
 * resource name of the first id it cannot find. inflate builds the tree from the layout and
 * delegates to bind, so both entry points apply the same checks. The finished object holds only
 * final references, one per view or nested binding.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.WithClearEditText;

public final class RegisterCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final WithClearEditText editLoginCheck;

  @NonNull
  public final WithClearEditText editLoginPhone;

  /**
   * A nested binding built from the included view with id header; its own children are checked by
   * LayoutHeaderBinding.bind.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView registerPlan;

  /**
   * Looked up by R.id.t1, and textTwo and textThree by t2 and t3, so these field names do not
   * match the ids in the layout.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * A nested binding built from the included view with id yuyinlay and checked by
   * YuyinLayoutBinding.bind.
   */
  @NonNull
  public final YuyinLayoutBinding yuyinlay;

  public RegisterCheckBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnNext, @NonNull WithClearEditText editLoginCheck,
      @NonNull WithClearEditText editLoginPhone, @NonNull LayoutHeaderBinding header,
      @NonNull TextView registerPlan, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull YuyinLayoutBinding yuyinlay) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnNext = btnNext;
    this.editLoginCheck = editLoginCheck;
    this.editLoginPhone = editLoginPhone;
    this.header = header;
    this.registerPlan = registerPlan;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.yuyinlay = yuyinlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // caller must set params when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind expects. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.register_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterCheckBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_login_check;
      WithClearEditText editLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (editLoginCheck == null) {
        break missingId;
      }

      id = R.id.edit_login_phone;
      WithClearEditText editLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPhone == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the header here means that errors from its own lookups come from
      // LayoutHeaderBinding.bind before the ids that follow are checked.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.register_plan;
      TextView registerPlan = ViewBindings.findChildViewById(rootView, id);
      if (registerPlan == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.yuyinlay;
      View yuyinlay = ViewBindings.findChildViewById(rootView, id);
      if (yuyinlay == null) {
        break missingId;
      }
      // yuyinlay is checked last, so if both it and an earlier view are missing, the exception
      // names the earlier one.
      YuyinLayoutBinding binding_yuyinlay = YuyinLayoutBinding.bind(yuyinlay);

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new RegisterCheckBinding((LinearLayout) rootView, btnCheck, btnNext, editLoginCheck,
          editLoginPhone, binding_header, registerPlan, textOne, textTwo, textThree,
          binding_yuyinlay);
    }
    // Reached only by a break. For example, if btn_check and btn_next are found but
    // edit_login_check is not, id still holds R.id.edit_login_check and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
