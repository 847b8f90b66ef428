/*
 * Binds the homeworkflower_popwindow resource, whose RelativeLayout root contains an ImageView
 * with id img. bind looks up only that one child and reuses the root for a second field, so
 * rootView and layHomeworkpic hold the same object. The inflate methods create the root and pass
 * it to bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class HomeworkflowerPopwindowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout layHomeworkpic;

  public HomeworkflowerPopwindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout layHomeworkpic) {
    this.rootView = rootView;
    this.img = img;
    this.layHomeworkpic = layHomeworkpic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkflowerPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkflowerPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homeworkflower_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkflowerPopwindowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only img can be missing here. If it is, id stays R.id.img and the throw below names it.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root layout itself is also exposed as layHomeworkpic.
      RelativeLayout layHomeworkpic = (RelativeLayout) rootView;

      // Because the same reference is passed twice, changes made through either field affect the
      // one root view. A root that is not a RelativeLayout fails at the cast before this point.
      return new HomeworkflowerPopwindowBinding(layHomeworkpic, img, layHomeworkpic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
