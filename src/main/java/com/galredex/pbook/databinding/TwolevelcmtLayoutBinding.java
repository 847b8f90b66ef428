/*
 * Binds the twolevelcmt_layout layout, a LinearLayout root with one required child LinearLayout,
 * lay_model. inflate delegates to bind, which finds that child by id and constructs the binding,
 * or throws a NullPointerException naming lay_model when it is absent.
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

public final class TwolevelcmtLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found among the root's descendants, so it is a separate view from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layModel;

  public TwolevelcmtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layModel) {
    this.rootView = rootView;
    this.layModel = layModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwolevelcmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwolevelcmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted here only while attachToParent is false, since addView is called
    // on parent.
    View root = inflater.inflate(R.layout.twolevelcmt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwolevelcmtLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_model;
      LinearLayout layModel = ViewBindings.findChildViewById(rootView, id);
      if (layModel == null) {
        break missingId;
      }

      return new TwolevelcmtLayoutBinding((LinearLayout) rootView, layModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
