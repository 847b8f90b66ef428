/*
 * Holds the views of the dialog_manager layout: a LinearLayout root, two ImageViews and a
 * TextView. Both inflate overloads turn the layout resource into a view tree and pass it to bind,
 * the one place where children are resolved and checked. The constructor stores its arguments
 * without checking them.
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

public final class DialogManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final ImageView dialogVoice;

  @NonNull
  public final TextView recorderDialogText;

  public DialogManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogIcon,
      @NonNull ImageView dialogVoice, @NonNull TextView recorderDialogText) {
    this.rootView = rootView;
    this.dialogIcon = dialogIcon;
    this.dialogVoice = dialogVoice;
    this.recorderDialogText = recorderDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent only lends layout
    // params during inflation, and the explicit addView below does the attaching, which therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run dialog_icon, dialog_voice, recorder_dialogtext in that order. If both image
      // views are absent, only dialog_icon is named in the exception.
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, R.id.dialog_icon);
      if (dialogIcon == null) {
        id = R.id.dialog_icon;
        break missingId;
      }
      ImageView dialogVoice = ViewBindings.findChildViewById(rootView, R.id.dialog_voice);
      if (dialogVoice == null) {
        id = R.id.dialog_voice;
        break missingId;
      }
      TextView recorderDialogText = ViewBindings.findChildViewById(rootView, R.id.recorder_dialogtext);
      if (recorderDialogText == null) {
        id = R.id.recorder_dialogtext;
        break missingId;
      }
      return new DialogManagerBinding((LinearLayout) rootView, dialogIcon, dialogVoice,
          recorderDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
