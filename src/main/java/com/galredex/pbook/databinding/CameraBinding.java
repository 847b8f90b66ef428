/*
 * Binds the camera layout, whose RelativeLayout root contains one FrameLayout under
 * fl_zxing_container, and exposes both as final fields. Both inflate overloads go through bind, so
 * a returned binding always has the container.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class CameraBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flZxingContainer;

  public CameraBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flZxingContainer) {
    this.rootView = rootView;
    this.flZxingContainer = flZxingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; a parent only shapes layout
    // params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_zxing_container;
      FrameLayout flZxingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flZxingContainer == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to RelativeLayout, so passing a root of
      // another type throws ClassCastException.
      return new CameraBinding((RelativeLayout) rootView, flZxingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
