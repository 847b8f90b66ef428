/*
 * Inflates or wraps the layout_unlock_new_flower layout. It exposes the ConstraintLayout root
 * along with a FrameAnimView, an image view, a StrokeTextView and a plain text view. inflate
 * builds the tree and calls bind. bind resolves the four children by id in order and either
 * constructs the binding or throws a NullPointerException naming the first id it could not find.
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
import com.galredex.pbook.activity.homeactivity.garden.view.StrokeTextView;
import com.galredex.pbook.customer.FrameAnimView;

public final class LayoutUnlockNewFlowerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameAnimView background;

  @NonNull
  public final ImageView flowerImage;

  /**
   * strokeText comes from id textView and label from id textView1; only the first is a
   * StrokeTextView.
   */
  @NonNull
  public final StrokeTextView strokeText;

  @NonNull
  public final TextView label;

  public LayoutUnlockNewFlowerBinding(@NonNull ConstraintLayout root,
      @NonNull FrameAnimView background, @NonNull ImageView flowerImage,
      @NonNull StrokeTextView strokeText, @NonNull TextView label) {
    this.root = root;
    this.background = background;
    this.flowerImage = flowerImage;
    this.strokeText = strokeText;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutUnlockNewFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnlockNewFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout parameters but not attached by the
    // inflater; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.layout_unlock_new_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockNewFlowerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bg1;
      // The generic lookup casts to FrameAnimView on assignment, so a bg1 view of another type
      // throws ClassCastException here.
      FrameAnimView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_flower;
      ImageView flowerImage = ViewBindings.findChildViewById(rootView, id);
      if (flowerImage == null) {
        break missingId;
      }

      id = R.id.textView;
      // A view with id textView that is a plain TextView rather than a StrokeTextView fails this
      // cast instead of being reported as missing.
      StrokeTextView strokeText = ViewBindings.findChildViewById(rootView, id);
      if (strokeText == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayoutUnlockNewFlowerBinding((ConstraintLayout) rootView, background, flowerImage,
          strokeText, label);
    }
    // For example, if iv_flower is absent, the message names iv_flower and textView is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
