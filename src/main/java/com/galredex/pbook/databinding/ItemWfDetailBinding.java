/*
 * Wraps item_wf_detail, a ConstraintLayout root with an image and three text views, in a typed
 * holder. bind looks up iv, tv_detail, tv_time and tv_type in that order, and the first null
 * result ends the search with a NullPointerException carrying that id's resource name. inflate
 * reaches bind after inflating unattached and, if asked, adding the view to the parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemWfDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  public ItemWfDetailBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull TextView detailText, @NonNull TextView timeText, @NonNull TextView typeText) {
    this.root = root;
    this.imageView = imageView;
    this.detailText = detailText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item, not the parent, as the view handed to bind;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_wf_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWfDetailBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that the error path after the block can name the view that
    // broke out.
    int id;
    missingId: {
      id = R.id.iv;
      // The view with id iv must be an ImageView or a subclass, or this assignment fails with
      // ClassCastException.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemWfDetailBinding((ConstraintLayout) rootView, imageView, detailText, timeText,
          typeText);
    }
    // A missing tv_type, for example, produces a message ending in "id/tv_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
