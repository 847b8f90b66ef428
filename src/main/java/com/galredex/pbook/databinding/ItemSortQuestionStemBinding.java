/*
 * Gives typed access to the views of the item_sort_question_stem layout, whose root is a
 * RelativeLayout. The inflate overloads build the layout and pass its root to bind. bind casts the
 * root and finds two text views and a plain View by id. The constructor stores them in final
 * fields, and rootView and layout are the same object.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemSortQuestionStemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView index;

  @NonNull
  public final View blankView;

  public ItemSortQuestionStemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView text, @NonNull TextView index,
      @NonNull View blankView) {
    this.rootView = rootView;
    this.layout = layout;
    this.text = text;
    this.index = index;
    this.blankView = blankView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortQuestionStemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortQuestionStemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root rather than parent, so bind gets the
    // item view; attaching is done separately if asked for.
    View root = inflater.inflate(R.layout.item_sort_question_stem, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortQuestionStemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing child among
    // tv, tv_index and v_blank.
    missingId: {
      // A root that is not a RelativeLayout fails this cast before any child lookup runs.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      return new ItemSortQuestionStemBinding((RelativeLayout) rootView, layout, text, index,
          blankView);
    }
    // getResourceName turns the failed id into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
