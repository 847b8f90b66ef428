/*
 * Binds the audio text layout: a LinearLayout root containing one SpanTextView found by id.
 * inflate creates the root and can attach it, then bind looks up the child and either builds the
 * binding or throws.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;

public final class LayoutAudioTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the tv_teacher_point id inside the root.
   */
  @NonNull
  public final SpanTextView teacherPointText;

  public LayoutAudioTextBinding(@NonNull LinearLayout rootView,
      @NonNull SpanTextView teacherPointText) {
    this.rootView = rootView;
    this.teacherPointText = teacherPointText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps the returned value the layout root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_audio_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_teacher_point;
      SpanTextView teacherPointText = ViewBindings.findChildViewById(rootView, id);
      if (teacherPointText == null) {
        break missingId;
      }

      return new LayoutAudioTextBinding((LinearLayout) rootView, teacherPointText);
    }
    // Reached only through break. getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
