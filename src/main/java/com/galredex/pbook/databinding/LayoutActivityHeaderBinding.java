/*
 * Binds layout_activity_header, a RelativeLayout root with a back container and two text views.
 * inflate goes through bind, which looks up ll_back, casts the root, then looks up tv_other and
 * tv_title, throwing with the first missing id's resource name.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class LayoutActivityHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout llBack;

  /**
   * The same RelativeLayout object as root; bind passes the cast root view for both.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  public LayoutActivityHeaderBinding(@NonNull RelativeLayout root, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout layout, @NonNull TextView tvOther, @NonNull TextView tvTitle) {
    this.root = root;
    this.llBack = llBack;
    this.layout = layout;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the header root is what gets bound; a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.layout_activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // The cast comes after the ll_back lookup, so a missing back container is reported before a
      // wrong root type would raise ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      // Reached only once ll_back was found; id now moves on, so a later break names tv_other or
      // tv_title.
      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutActivityHeaderBinding((RelativeLayout) rootView, llBack, layout, tvOther,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
