/*
 * Binds the item_audio_op layout, whose ConstraintLayout root holds an audio image, a
 * result-status image, two text views and a line view. Both inflate methods inflate the layout and
 * pass its root to bind, and bind can also wrap a view inflated elsewhere. bind looks up the five
 * children in a fixed order and stops at the first absent one, reporting its id by resource name
 * in a NullPointerException.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

  public final class ItemAudioOpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView ivResultStatus;

    /**
     * Refers to the root itself: bind casts rootView to fill it, so it is not a separate child.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvOptions;

    @NonNull
    public final View viewLine;

    public ItemAudioOpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAudio,
        @NonNull ImageView ivResultStatus, @NonNull ConstraintLayout layout,
        @NonNull TextView tvCommit, @NonNull TextView tvOptions, @NonNull View viewLine) {
      this.rootView = rootView;
      this.ivAudio = ivAudio;
      this.ivResultStatus = ivResultStatus;
      this.layout = layout;
      this.tvCommit = tvCommit;
      this.tvOptions = tvOptions;
      this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemAudioOpBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioOpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is forced off so that parent only supplies layout parameters. The explicit
      // addView below does the attaching and needs a non-null parent.
      View root = inflater.inflate(R.layout.item_audio_op, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemAudioOpBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing child view.
      int id;
      // Each lookup first stores its id, so a null view breaks out with that id kept for the
      // message. For example, if tv_commit is absent, both images have been found, id holds
      // R.id.tv_commit, and the thrown message names it.
      missingId: {
        id = R.id.iv_audio;
        ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
        if (ivAudio == null) {
          break missingId;
        }

        id = R.id.iv_result_status;
        ImageView ivResultStatus = ViewBindings.findChildViewById(rootView, id);
        if (ivResultStatus == null) {
          break missingId;
        }

        // The cast comes after the first two lookups, so a root that is another ViewGroup type
        // throws ClassCastException only once both images are found.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        id = R.id.tv_commit;
        TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
        if (tvCommit == null) {
          break missingId;
        }

        id = R.id.tv_options;
        TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
        if (tvOptions == null) {
          break missingId;
        }

        id = R.id.view_line;
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) {
          break missingId;
        }

        return new ItemAudioOpBinding((ConstraintLayout) rootView, ivAudio, ivResultStatus, layout,
            tvCommit, tvOptions, viewLine);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
