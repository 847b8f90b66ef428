/*
 * Maps the item_text_options layout, a LinearLayout with one answer text, onto typed fields.
 * Inflation loads the layout and delegates to bind, which casts the root and then requires the
 * tv_answer child. bind either returns a binding with both references set or throws a
 * NullPointerException naming the id it did not find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemTextOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView answerText;

  public ItemTextOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootAlias,
      @NonNull TextView answerText) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextOptionsBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException before the child is
    // looked up. The alias and rootView are one object.
    LinearLayout rootAlias = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.tv_answer;
      // If the tv_answer view exists but is not a TextView, the implicit cast at this assignment
      // throws ClassCastException instead of reaching the null check.
      TextView answerText = ViewBindings.findChildViewById(rootView, R.id.tv_answer);
      if (answerText == null) {
        break missingId;
      }

      return new ItemTextOptionsBinding((LinearLayout) rootView, rootAlias, answerText);
    }

    // Only one lookup exists, so on this path id is always R.id.tv_answer.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
