/*
 * Binds the fragment_tf_type15 layout to typed references: a ConstraintLayout root, five image
 * views, a recycler view, a text view and a plain view. inflate builds the view tree and hands it
 * to bind. bind looks up each child by id in a fixed order and constructs the binding only if all
 * eight are present. Otherwise it throws NullPointerException naming the first id it could not
 * find. The instance does not change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class FragmentTfType15Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root, because bind takes it from rootView itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivQipao;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View vBg;

  public FragmentTfType15Binding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivCheck,
      @NonNull ImageView ivQipao, @NonNull ImageView ivResult, @NonNull ImageView ivSpeaker,
      @NonNull ImageView ivTeacher, @NonNull RecyclerView rv, @NonNull TextView tvDesc,
      @NonNull View vBg) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.ivCheck = ivCheck;
    this.ivQipao = ivQipao;
    this.ivResult = ivResult;
    this.ivSpeaker = ivSpeaker;
    this.ivTeacher = ivTeacher;
    this.rv = rv;
    this.tvDesc = tvDesc;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTfType15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTfType15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. With
    // attachToParent true the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tf_type15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTfType15Binding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one
    int id;
    // Any null lookup breaks out to the error path below. For example, if iv_result is absent, id
    // still holds R.id.iv_result at the break, so the message names iv_result even if later ids
    // are also missing.
    missingId: {
      // There is no id lookup for this one, so this step cannot fail on a missing view. It does
      // throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_qipao;
      ImageView ivQipao = ViewBindings.findChildViewById(rootView, id);
      if (ivQipao == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new FragmentTfType15Binding((ConstraintLayout) rootView, contentLayout, ivCheck,
          ivQipao, ivResult, ivSpeaker, ivTeacher, rv, tvDesc, vBg);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
