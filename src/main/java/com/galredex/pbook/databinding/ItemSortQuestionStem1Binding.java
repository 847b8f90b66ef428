/*
 * Gives typed access to the views of the item_sort_question_stem1 layout. The inflate overloads
 * build the layout and pass its root to bind. bind casts the root to ConstraintLayout and finds an
 * image, an index text view and a plain View by id. The constructor sets each field once, and
 * rootView and layout are the same object.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemSortQuestionStem1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView index;

  @NonNull
  public final View blankView;

  public ItemSortQuestionStem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RoundImageView image, @NonNull TextView index,
      @NonNull View blankView) {
    this.rootView = rootView;
    this.layout = layout;
    this.image = image;
    this.index = index;
    this.blankView = blankView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortQuestionStem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortQuestionStem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than parent, while parent
    // still supplies layout params; attaching is a separate step.
    View root = inflater.inflate(R.layout.item_sort_question_stem1, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortQuestionStem1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id naming the first missing view; for
    // example, a missing v_blank is reported only after iv and tv_index were found.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.v_blank;
      // v_blank is read as a plain View, so any view type with this id passes the lookup.
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      return new ItemSortQuestionStem1Binding((ConstraintLayout) rootView, layout, image, index,
          blankView);
    }
    // The failed id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
