/*
 * Binds the transfer_list_header layout: a LinearLayout root with two required children, an
 * ImageView and a TextView. Inflation goes through bind, which checks both ids in order. It builds
 * the binding only when both are found, otherwise throwing a NullPointerException that carries the
 * missing view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class TransferListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeaderRemove;

  @NonNull
  public final TextView textHeaderInfo;

  public TransferListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHeaderRemove, @NonNull TextView textHeaderInfo) {
    this.rootView = rootView;
    this.imgHeaderRemove = imgHeaderRemove;
    this.textHeaderInfo = textHeaderInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through the addView call,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.transfer_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // img_header_remove is checked first, so if both children are absent the message names that
    // one. id is set before each lookup, so the break always reports the view that failed.
    missingId: {
      id = R.id.img_header_remove;
      ImageView imgHeaderRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderRemove == null) {
        break missingId;
      }

      id = R.id.text_header_info;
      TextView textHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderInfo == null) {
        break missingId;
      }

      return new TransferListHeaderBinding((LinearLayout) rootView, imgHeaderRemove, textHeaderInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
