/*
 * Binds change_layout: a back icon, header, title and confirm text views, LinearLayout sections
 * for name, address and value, and several clearable edit fields of two custom widget types.
 * inflate builds the tree and passes its root to bind. bind looks up fourteen children in a fixed
 * order, requires each one, and throws as soon as a lookup returns null. The constructor stores
 * the found views without any checks, and the root must be a LinearLayout for the final cast to
 * succeed.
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
import com.galredex.pbook.widget.WithClearEditText;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

/**
 * Binding for R.layout.change_layout.
 */
public final class ChangeLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The WithClearEditTextwithnoborder fields and the WithClearEditText fields are different
   * classes. Each lookup's result must be assignable to the field's type, so changing a widget's
   * class in the layout without changing it here fails at run time with ClassCastException.
   */
  @NonNull
  public final WithClearEditTextwithnoborder addressInput;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final WithClearEditText editChange;

  @NonNull
  public final WithClearEditText editZip;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final WithClearEditTextwithnoborder nameInput;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final WithClearEditText valueEdit;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final WithClearEditTextwithnoborder zipcodeInput;

  /**
   * The parameter order must match the argument order in bind. Several parameters share a type, so
   * a swap would compile and silently bind the wrong views.
   */
  public ChangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WithClearEditTextwithnoborder addressInput, @NonNull LinearLayout addressLayout,
      @NonNull ImageView backButton, @NonNull TextView confirmButton,
      @NonNull WithClearEditText editChange, @NonNull WithClearEditText editZip,
      @NonNull TextView headerText, @NonNull WithClearEditTextwithnoborder nameInput,
      @NonNull LinearLayout nameLayout, @NonNull TextView titleText, @NonNull TextView txtConfirm,
      @NonNull WithClearEditText valueEdit, @NonNull LinearLayout valueLayout,
      @NonNull WithClearEditTextwithnoborder zipcodeInput) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.editChange = editChange;
    this.editZip = editZip;
    this.headerText = headerText;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.titleText = titleText;
    this.txtConfirm = txtConfirm;
    this.valueEdit = valueEdit;
    this.valueLayout = valueLayout;
    this.zipcodeInput = zipcodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent. Any layout_ attributes on the root are not turned
    // into layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.change_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup and breaks on null, so control reaches the throw with id
    // naming the missing view. For example, if edit_zip is absent, the lookups for address_input
    // through edit_change succeed and the exception names edit_zip.
    missingId: {
      id = R.id.address_input;
      // The lookup's generic result is cast to the declared type on assignment. A view with this
      // ID but a different class fails here, not at the null check.
      WithClearEditTextwithnoborder addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.shuoming;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edit_change;
      WithClearEditText editChange = ViewBindings.findChildViewById(rootView, id);
      if (editChange == null) {
        break missingId;
      }

      id = R.id.edit_zip;
      WithClearEditText editZip = ViewBindings.findChildViewById(rootView, id);
      if (editZip == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.name_input;
      WithClearEditTextwithnoborder nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.value_edit;
      WithClearEditText valueEdit = ViewBindings.findChildViewById(rootView, id);
      if (valueEdit == null) {
        break missingId;
      }

      id = R.id.value_layout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.zipcode_input;
      WithClearEditTextwithnoborder zipcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeInput == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ChangeLayoutBinding((LinearLayout) rootView, addressInput, addressLayout,
          backButton, confirmButton, editChange, editZip, headerText, nameInput, nameLayout,
          titleText, txtConfirm, valueEdit, valueLayout, zipcodeInput);
    }
    // Reports only the first missing ID. Lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
