/*
 * Wraps the item_text_answer layout, a LinearLayout root with one TextView for the answer. inflate
 * builds the layout and passes it to bind, and bind resolves the TextView before it builds the
 * binding. root and contentRoot are the same root view. A missing tv_answer makes bind throw a
 * NullPointerException that names that id.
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

public final class ItemTextAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView tvAnswer;

  public ItemTextAnswerBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentRoot,
      @NonNull TextView tvAnswer) {
    this.root = root;
    this.contentRoot = contentRoot;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the view stays detached until addView; a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_text_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // tv_answer is the only lookup, so the error path always reports it when reached.
    missingId: {
      // This cast comes before any lookup and throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // The same rootView becomes both root and contentRoot.
      return new ItemTextAnswerBinding((LinearLayout) rootView, contentRoot, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
