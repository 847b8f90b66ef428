/*
 * Holds typed references to the views of task_publish_header: two ImageViews and two EditTexts
 * under a LinearLayout root. inflate builds the tree and hands its root to bind. bind finds
 * select_icon, select_try_icon, task_desc_input and task_title_input in that order and builds the
 * binding only when all four exist. Reading or setting the input text is left to whoever holds the
 * binding.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.task_publish_header.
 */
public final class TaskPublishHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView selectTryIcon;

  @NonNull
  public final EditText taskDescInput;

  @NonNull
  public final EditText taskTitleInput;

  /**
   * Parameters are positional and come in same-typed pairs. Swapping selectIcon with
   * selectTryIcon, or the two inputs, compiles but binds the wrong views.
   */
  public TaskPublishHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectIcon,
      @NonNull ImageView selectTryIcon, @NonNull EditText taskDescInput,
      @NonNull EditText taskTitleInput) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.selectTryIcon = selectTryIcon;
    this.taskDescInput = taskDescInput;
    this.taskTitleInput = taskTitleInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPublishHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPublishHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so bind receives the layout's root. With a non-null parent,
    // its layout params still come from that parent.
    View root = inflater.inflate(R.layout.task_publish_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPublishHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.select_try_icon;
      ImageView selectTryIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectTryIcon == null) {
        break missingId;
      }

      // Example: if task_desc_input is missing, both icons were found, task_title_input is never
      // searched, and the exception names task_desc_input.
      id = R.id.task_desc_input;
      EditText taskDescInput = ViewBindings.findChildViewById(rootView, id);
      if (taskDescInput == null) {
        break missingId;
      }

      id = R.id.task_title_input;
      EditText taskTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleInput == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's outer element is not a
      // LinearLayout.
      return new TaskPublishHeaderBinding((LinearLayout) rootView, selectIcon, selectTryIcon,
          taskDescInput, taskTitleInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
