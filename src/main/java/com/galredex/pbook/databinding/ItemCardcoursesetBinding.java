/*
 * Holds typed references to the views of the item_cardcourseset layout, so callers do not have to
 * look each one up by id. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each required child by id and constructs the instance. Code that already has the inflated
 * view can call bind directly. All fields are final and are set once, in the constructor.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemCardcoursesetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutSecond;

  /**
   * This is the same LinearLayout object as root, because bind casts rootView for both fields
   * instead of looking up a separate child.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView text;

  public ItemCardcoursesetBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull RelativeLayout layoutFirst, @NonNull RelativeLayout layoutSecond,
      @NonNull LinearLayout rootContainer, @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.rootContainer = rootContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardcoursesetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardcoursesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching happens below only when asked for, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cardcourseset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardcoursesetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves the id of the first view
    // not found. For example, if img1 and lay1 are found but lay2 is not, the exception names lay2
    // and txt1 is never searched.
    missingId: {
      id = R.id.img1;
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

      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.txt1;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      return new ItemCardcoursesetBinding((LinearLayout) rootView, image, layoutFirst, layoutSecond,
          rootContainer, text);
    }
    // getResourceName turns the numeric id left by the break into its resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
