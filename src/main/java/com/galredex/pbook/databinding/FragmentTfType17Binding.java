/*
 * Binds the fragment_tf_type17 layout, whose root is a ConstraintLayout. Its children are two
 * image views, a LinearLayout and four text views: tv_desc and tv_text1 through tv_text3. inflate
 * builds the tree and always delegates to bind. bind looks up all seven children by id in a fixed
 * order and constructs the binding only when none is missing. Otherwise it throws with the
 * resource name of the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class FragmentTfType17Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  public FragmentTfType17Binding(@NonNull ConstraintLayout root, @NonNull ImageView ivBg,
      @NonNull ImageView ivSpeaker, @NonNull LinearLayout linearLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3) {
    this.root = root;
    this.ivBg = ivBg;
    this.ivSpeaker = ivSpeaker;
    this.linearLayout = linearLayout;
    this.tvDesc = tvDesc;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTfType17Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTfType17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent provide layout parameters without adding
    // the view yet. The manual addView below then needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_tf_type17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTfType17Binding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one
    int id;
    // Each failed lookup leaves its id in place and jumps past the return. For example, if
    // tv_text2 is missing, lookups stop there: tv_text3 is never checked and the message names
    // tv_text2.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      // This child is found by the exact id name linearLayout. A rename in the layout must be
      // mirrored here.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, and any other root type throws
      // ClassCastException.
      return new FragmentTfType17Binding((ConstraintLayout) rootView, ivBg, ivSpeaker, linearLayout,
          tvDesc, tvText1, tvText2, tvText3);
    }
    // The resource name makes the error readable. An id unknown to these resources would instead
    // throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
