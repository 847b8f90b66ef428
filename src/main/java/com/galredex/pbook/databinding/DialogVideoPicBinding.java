/*
 * Binds the dialog_video_pic layout, rooted in a LinearLayout, to four TextView fields: cancel,
 * tvVideo and the two txtPostingAddpicDialog views. Inflating goes through the layout resource and
 * then bind, and bind can also take a root that already exists. The lookups stop at the first
 * missing ID and report it by name, so a returned binding holds no null field.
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

public final class DialogVideoPicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvVideo;

  /**
   * Filled from R.id.txt_posting_addpic_dialog_camera; the field name is the camel-case form of
   * that ID, and the same holds for the local field below.
   */
  @NonNull
  public final TextView txtPostingAddpicDialogCamera;

  @NonNull
  public final TextView txtPostingAddpicDialogLocal;

  public DialogVideoPicBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView tvVideo, @NonNull TextView txtPostingAddpicDialogCamera,
      @NonNull TextView txtPostingAddpicDialogLocal) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.tvVideo = tvVideo;
    this.txtPostingAddpicDialogCamera = txtPostingAddpicDialogCamera;
    this.txtPostingAddpicDialogLocal = txtPostingAddpicDialogLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height produce no LayoutParams
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the following if alone decides whether it joins
    // parent, and the returned root is the inflated view.
    View root = inflater.inflate(R.layout.dialog_video_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogVideoPicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // IDs are checked in the order cancel, tv_video, camera, local. With only the last two
    // missing, the exception names txt_posting_addpic_dialog_camera.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.txt_posting_addpic_dialog_camera;
      TextView txtPostingAddpicDialogCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtPostingAddpicDialogCamera == null) {
        break missingId;
      }

      id = R.id.txt_posting_addpic_dialog_local;
      TextView txtPostingAddpicDialogLocal = ViewBindings.findChildViewById(rootView, id);
      if (txtPostingAddpicDialogLocal == null) {
        break missingId;
      }

      // The LinearLayout cast matches the rootView field type and throws ClassCastException for a
      // root of any other type.
      return new DialogVideoPicBinding((LinearLayout) rootView, cancel, tvVideo,
          txtPostingAddpicDialogCamera, txtPostingAddpicDialogLocal);
    }
    // getResourceName gives the package:id/entry form, which locates the missing view in the
    // resources more readily than the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
