/*
 * Binds the register_birthday screen: a RelativeLayout root with an included header, two
 * LinearLayout rows, two ImageViews named radioMan and radioWoman, and a plain view. bind looks
 * each of these up in order, wraps the included header in its own LayoutHeaderBinding, and stops
 * at the first absent id by throwing with that id's resource name. inflate only builds the tree
 * from the layout and delegates to bind, so both paths run the same checks.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class RegisterBirthdayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding rather than a raw view; its root is the included view found under
   * R.id.header.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final LinearLayout layoutMan;

  @NonNull
  public final LinearLayout layoutWomen;

  @NonNull
  public final ImageView radioMan;

  @NonNull
  public final ImageView radioWoman;

  /**
   * Typed as plain View, so the layout can use any view class for vid and bind will still accept
   * it.
   */
  @NonNull
  public final View vid;

  public RegisterBirthdayBinding(@NonNull RelativeLayout rootView, @NonNull LayoutHeaderBinding header,
      @NonNull LinearLayout layoutMan, @NonNull LinearLayout layoutWomen,
      @NonNull ImageView radioMan, @NonNull ImageView radioWoman, @NonNull View vid) {
    this.rootView = rootView;
    this.header = header;
    this.layoutMan = layoutMan;
    this.layoutWomen = layoutWomen;
    this.radioMan = radioMan;
    this.radioWoman = radioWoman;
    this.vid = vid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the layout's root. Adding the view to the
    // parent happens separately and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.register_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBirthdayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include is bound right after it is found, so a failure inside LayoutHeaderBinding.bind
      // is thrown from there, before this layout's remaining ids are checked.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.layout_man;
      LinearLayout layoutMan = ViewBindings.findChildViewById(rootView, id);
      if (layoutMan == null) {
        break missingId;
      }

      id = R.id.layout_women;
      LinearLayout layoutWomen = ViewBindings.findChildViewById(rootView, id);
      if (layoutWomen == null) {
        break missingId;
      }

      id = R.id.radio_man;
      ImageView radioMan = ViewBindings.findChildViewById(rootView, id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.radio_woman;
      ImageView radioWoman = ViewBindings.findChildViewById(rootView, id);
      if (radioWoman == null) {
        break missingId;
      }

      id = R.id.vid;
      View vid = ViewBindings.findChildViewById(rootView, id);
      if (vid == null) {
        break missingId;
      }

      // The root is cast last, so a root of an unexpected type shows up as ClassCastException only
      // after every child was found.
      return new RegisterBirthdayBinding((RelativeLayout) rootView, binding_header, layoutMan,
          layoutWomen, radioMan, radioWoman, vid);
    }
    // id holds the id of the lookup that broke out of the block. For example, if radio_man is
    // present but radio_woman is not, the message carries the full resource name of radio_woman.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
