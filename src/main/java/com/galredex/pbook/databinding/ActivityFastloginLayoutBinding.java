/*
 * Binds the activity_fastlogin_layout layout to typed fields for fifteen required child views.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up every
 * child in a fixed order and builds the binding only if all are found; otherwise it throws with
 * the resource name of the first missing id. The root must be a LinearLayout, and each field is
 * assigned once in the constructor and never reassigned.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

public final class ActivityFastloginLayoutBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts the root view it is given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View avv;

  @NonNull
  public final ImageView close;

  /**
   * Found under R.id.edit_login_phone. The lookup result is assigned to this custom type, so the
   * element with that id must be a WithClearEditTextwithnoborder.
   */
  @NonNull
  public final WithClearEditTextwithnoborder editLoginPhone;

  /**
   * Found under R.id.fastreg, whose spelling differs in case from this field's name.
   */
  @NonNull
  public final TextView fastReg;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * Found under R.id.justlookaround. Searching for the field name will not find the id.
   */
  @NonNull
  public final TextView justLookAround;

  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  /**
   * Found under R.id.loginit, a LinearLayout nested under the root.
   */
  @NonNull
  public final LinearLayout loginIt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  /**
   * Takes views that have already been located. bind is the path that guarantees each argument is
   * non-null.
   */
  public ActivityFastloginLayoutBinding(@NonNull LinearLayout rootView, @NonNull View avv,
      @NonNull ImageView close, @NonNull WithClearEditTextwithnoborder editLoginPhone,
      @NonNull TextView fastReg, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull TextView justLookAround, @NonNull RelativeLayout lay1, @NonNull View line1,
      @NonNull View line3, @NonNull LinearLayout loginIt, @NonNull TextView title,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3) {
    this.rootView = rootView;
    this.avv = avv;
    this.close = close;
    this.editLoginPhone = editLoginPhone;
    this.fastReg = fastReg;
    this.img1 = img1;
    this.img2 = img2;
    this.justLookAround = justLookAround;
    this.lay1 = lay1;
    this.line1 = line1;
    this.line3 = line3;
    this.loginIt = loginIt;
    this.title = title;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastloginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastloginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the inflated root rather than the parent. The
    // parent still provides the layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_fastlogin_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastloginLayoutBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first null stops the chain, so only one missing id is
      // ever reported even if several are absent.
      id = R.id.avv;
      View avv = ViewBindings.findChildViewById(rootView, id);
      if (avv == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_login_phone;
      // The search runs beneath rootView and returns the view typed as the local variable.
      WithClearEditTextwithnoborder editLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPhone == null) {
        break missingId;
      }

      id = R.id.fastreg;
      TextView fastReg = ViewBindings.findChildViewById(rootView, id);
      if (fastReg == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.justlookaround;
      TextView justLookAround = ViewBindings.findChildViewById(rootView, id);
      if (justLookAround == null) {
        break missingId;
      }

      id = R.id.lay1;
      RelativeLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.loginit;
      LinearLayout loginIt = ViewBindings.findChildViewById(rootView, id);
      if (loginIt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityFastloginLayoutBinding((LinearLayout) rootView, avv, close,
          editLoginPhone, fastReg, img1, img2, justLookAround, lay1, line1, line3, loginIt, title,
          txt1, txt2, txt3);
    }
    // Example: if line3 and txt2 are both absent, the first nine lookups succeed and id holds
    // R.id.line3. The message therefore ends with <package>:id/line3, and txt2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
