/*
 * Gives typed access to the eleven required child views of the music task publishing layout, whose
 * root is a LinearLayout, including two EditText fields for the task text. inflate builds the
 * layout and passes its root to bind. bind looks each child up by id in a fixed order, then either
 * builds the binding or throws naming the first one absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityMusicTaskPublishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectTry;

  @NonNull
  public final LinearLayout llCanreply;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvPublish;

  /**
   * Typed as EditText, so bind needs the view with id tv_task_desc to be an EditText or a
   * subclass; the same holds for tvTaskTitle.
   */
  @NonNull
  public final EditText tvTaskDesc;

  @NonNull
  public final EditText tvTaskTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Stores each argument unchecked; bind is the path that verifies every view exists first.
   */
  public ActivityMusicTaskPublishBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout header, @NonNull ImageView ivBack, @NonNull ImageView ivSelectTry,
      @NonNull LinearLayout llCanreply, @NonNull RecyclerView rv, @NonNull TextView tvAll,
      @NonNull TextView tvPublish, @NonNull EditText tvTaskDesc, @NonNull EditText tvTaskTitle,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.ivSelectTry = ivSelectTry;
    this.llCanreply = llCanreply;
    this.rv = rv;
    this.tvAll = tvAll;
    this.tvPublish = tvPublish;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicTaskPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicTaskPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only contributes layout params at this point; the view is attached
    // afterwards, and only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_task_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicTaskPublishBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order; a null result leaves id on that view and breaks out, so
    // the constructor call below runs only when all eleven exist.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_try;
      ImageView ivSelectTry = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTry == null) {
        break missingId;
      }

      id = R.id.ll_canreply;
      LinearLayout llCanreply = ViewBindings.findChildViewById(rootView, id);
      if (llCanreply == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      EditText tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      EditText tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Requested as a plain View, so any widget type under id view satisfies it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new ActivityMusicTaskPublishBinding((LinearLayout) rootView, header, ivBack,
          ivSelectTry, llCanreply, rv, tvAll, tvPublish, tvTaskDesc, tvTaskTitle, tvTitle, view);
    }
    // With both tv_publish and view missing, id still holds tv_publish here, since the first
    // failed lookup ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
