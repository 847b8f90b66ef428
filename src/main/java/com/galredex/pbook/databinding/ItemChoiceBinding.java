/*
 * Wraps the item_choice layout, whose root is a com.lihang ShadowLayout holding a single required
 * answer TextView. inflate builds the view and then calls bind. bind throws a NullPointerException
 * if tv_answer is absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.lihang.ShadowLayout;

public final class ItemChoiceBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout root;

  @NonNull
  public final TextView answerText;

  public ItemChoiceBinding(@NonNull ShadowLayout root, @NonNull TextView answerText) {
    this.root = root;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If it is not found, the break leaves R.id.tv_answer in id
      // and the exception names it.
      id = R.id.tv_answer;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // The cast requires a ShadowLayout root, otherwise ClassCastException is thrown.
      return new ItemChoiceBinding((ShadowLayout) rootView, answerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
