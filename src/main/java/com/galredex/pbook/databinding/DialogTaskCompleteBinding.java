/*
 * Wraps the dialog_task_complete layout, a LinearLayout root with five TextViews. inflate creates
 * the tree and bind looks up cancel, tv_audio, tv_video, txt_posting_addpic_dialog_camera and
 * txt_posting_addpic_dialog_local in that order, producing a binding only if all five exist and
 * otherwise throwing with the first missing ID.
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

public final class DialogTaskCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Field names are shortened from their IDs: camera and local come from the
   * txt_posting_addpic_dialog_ IDs, audio and video from tv_audio and tv_video.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView audio;

  @NonNull
  public final TextView video;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView local;

  public DialogTaskCompleteBinding(@NonNull LinearLayout root, @NonNull TextView cancel,
      @NonNull TextView audio, @NonNull TextView video, @NonNull TextView camera,
      @NonNull TextView local) {
    this.root = root;
    this.cancel = cancel;
    this.audio = audio;
    this.video = video;
    this.camera = camera;
    this.local = local;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the following branch attaches once when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_task_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The break leaves id at this value if the camera view is absent, so the message names
      // txt_posting_addpic_dialog_camera even when the local view is missing too.
      id = R.id.txt_posting_addpic_dialog_camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.txt_posting_addpic_dialog_local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element in dialog_task_complete.
      return new DialogTaskCompleteBinding((LinearLayout) rootView, cancel, audio, video, camera,
          local);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
