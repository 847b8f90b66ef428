/*
 * Binds the dialog_live_ban layout: a LinearLayout root holding six TextViews whose ids name a
 * message, three options, and confirm and cancel. The two inflate overloads create the view tree
 * and delegate to bind. bind finds each TextView by id and only then constructs the binding; the
 * first id it cannot find becomes a NullPointerException. All six children are typed as TextView,
 * so a view under these ids must be a TextView or a subclass, or the assignment in bind throws
 * ClassCastException.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.dialog_live_ban.
 */
public final class DialogLiveBanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView firstOption;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView secondOption;

  @NonNull
  public final TextView thirdOption;

  public DialogLiveBanBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView firstOption, @NonNull TextView messageText,
      @NonNull TextView secondOption, @NonNull TextView thirdOption) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.firstOption = firstOption;
    this.messageText = messageText;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBanBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The manual addView runs only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_live_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBanBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in alphabetical order, not option order. If both message_text and
    // second_option are missing, message_text is the one reported, because its lookup comes first
    // and the block is left at that point.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.first_option;
      TextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.second_option;
      TextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.third_option;
      TextView thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new DialogLiveBanBinding((LinearLayout) rootView, cancelButton, confirmButton,
          firstOption, messageText, secondOption, thirdOption);
    }
    // Example: if only third_option is absent, the first five lookups succeed, id ends as
    // R.id.third_option, and the message ends in id/third_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
