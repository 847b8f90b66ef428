/*
 * Gives typed access to the views of the activity_join_class layout: an ImageView, an EditText, a
 * GridView and six TextViews under a ConstraintLayout root. Both inflate overloads hand the
 * inflated tree to bind. bind looks up the nine children by id and constructs the binding only
 * once all are found; otherwise it throws with the resource name of the first absent id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_join_class.
 */
public final class ActivityJoinClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The only EditText in this layout; the other text-bearing views, including the ones named as
   * buttons, are plain TextViews.
   */
  @NonNull
  public final EditText classCodeInput;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView fillInButton;

  @NonNull
  public final GridView gv;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvNoAddClass;

  /**
   * Nine views follow rootView in the order bind passes them; six are TextViews, so mixing up
   * their positions would compile yet bind the wrong ones.
   */
  public ActivityJoinClassBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText classCodeInput, @NonNull TextView editButton,
      @NonNull TextView fillInButton, @NonNull GridView gv, @NonNull TextView infoText,
      @NonNull TextView joinButton, @NonNull TextView textView11, @NonNull TextView tvNoAddClass) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.classCodeInput = classCodeInput;
    this.editButton = editButton;
    this.fillInButton = fillInButton;
    this.gv = gv;
    this.infoText = infoText;
    this.joinButton = joinButton;
    this.textView11 = textView11;
    this.tvNoAddClass = tvNoAddClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout parameters, with attachToRoot false. The root
    // is attached afterwards by addView when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_join_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinClassBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it is the one to report.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.class_code_input;
      EditText classCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (classCodeInput == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.fill_in_button;
      TextView fillInButton = ViewBindings.findChildViewById(rootView, id);
      if (fillInButton == null) {
        break missingId;
      }

      id = R.id.gv;
      GridView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.join_button;
      TextView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      // Looked up like the rest; a layout lacking text_view11 fails the whole bind even though the
      // other eight views were found.
      id = R.id.text_view11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_no_add_class;
      TextView tvNoAddClass = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAddClass == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; casting rootView throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityJoinClassBinding((ConstraintLayout) rootView, backButton, classCodeInput,
          editButton, fillInButton, gv, infoText, joinButton, textView11, tvNoAddClass);
    }
    // Example: with tv_no_add_class absent, the eight earlier lookups succeed, id stays
    // R.id.tv_no_add_class, and that name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
