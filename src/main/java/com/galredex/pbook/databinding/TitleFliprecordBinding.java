/*
 * Inflates or wraps the title_fliprecord layout and gives typed access to its close image and to
 * its page count and title text views. Both inflate overloads end in bind, and bind can also be
 * called on a view the caller already has. bind looks up each child by id and throws if any is
 * absent, so a built binding never holds a null view.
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

/**
 * Binding for R.layout.title_fliprecord.
 */
public final class TitleFliprecordBinding implements ViewBinding {
  /**
   * The layout's root, cast from the bound view; bind fails with ClassCastException if that root
   * is not a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView pageCount;

  @NonNull
  public final TextView title;

  public TitleFliprecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView pageCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.pageCount = pageCount;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleFliprecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleFliprecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the view is
    // added below only when asked.
    View root = inflater.inflate(R.layout.title_fliprecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleFliprecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing. For example, if close and page_count are found but title is not, id is R.id.title
    // when the block ends, and the message names that resource.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.page_count;
      TextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TitleFliprecordBinding((RelativeLayout) rootView, close, pageCount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
