/*
 * Gives typed access to the item_cardcourseset_v3 layout, whose root is a RelativeLayout, and to
 * its image, layout and text children. inflate always inflates without attaching, adds the root to
 * parent only when asked, and then delegates to bind. bind resolves each child by id in a fixed
 * order and stops at the first one that is absent. The fields are final and set only by the
 * constructor.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemCardcoursesetV3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  public ItemCardcoursesetV3Binding(@NonNull RelativeLayout root, @NonNull ImageView image,
      @NonNull RelativeLayout layoutFirst, @NonNull RelativeLayout layoutSecond,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.root = root;
    this.image = image;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardcoursesetV3Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so no parent layout params are applied and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardcoursesetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The manual addView below does that only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cardcourseset_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardcoursesetV3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit. Every break follows an assignment to id, so
    // id always names the lookup that returned null.
    missingId: {
      id = R.id.img1;
      // findChildViewById returns null when no view with this id is found. That null, not an
      // exception, is what sends control to the error path.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lay1;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.lay2;
      RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor means all six children were found.
      id = R.id.txt3;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new ItemCardcoursesetV3Binding((RelativeLayout) rootView, image, layoutFirst,
          layoutSecond, textFirst, textSecond, textThird);
    }
    // For example, if txt2 is absent, id still holds R.id.txt2 at the break, and its resource name
    // is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
