/*
 * Binds the item_qa_list layout: a LinearLayout root, two images, two RelativeLayouts and two
 * texts, in "less" and "more" pairs. Both inflate overloads end in bind, which resolves all six
 * children by id in declaration order. The first child that is not found stops construction with a
 * NullPointerException that names it. The root is cast only when the binding is built, after every
 * child was found.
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

public final class ItemQaListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgMore;

  /**
   * Typed as RelativeLayout; a view of another class under lay_less makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout layLess;

  @NonNull
  public final RelativeLayout layMore;

  @NonNull
  public final TextView txtLess;

  @NonNull
  public final TextView txtMore;

  public ItemQaListBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgMore, @NonNull RelativeLayout layLess, @NonNull RelativeLayout layMore,
      @NonNull TextView txtLess, @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.img = img;
    this.imgMore = imgMore;
    this.layLess = layLess;
    this.layMore = layMore;
    this.txtLess = txtLess;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no container and false, so the row is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does it only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_qa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaListBinding bind(@NonNull View rootView) {
    int id;
    // The order is img, img_more, lay_less, lay_more, txt_less, txt_more; id always holds the one
    // being searched, so the error path reports the first gap.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.lay_less;
      RelativeLayout layLess = ViewBindings.findChildViewById(rootView, id);
      if (layLess == null) {
        break missingId;
      }

      id = R.id.lay_more;
      RelativeLayout layMore = ViewBindings.findChildViewById(rootView, id);
      if (layMore == null) {
        break missingId;
      }

      id = R.id.txt_less;
      TextView txtLess = ViewBindings.findChildViewById(rootView, id);
      if (txtLess == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root cast can still throw
      // ClassCastException if the root is not a LinearLayout.
      return new ItemQaListBinding((LinearLayout) rootView, img, imgMore, layLess, layMore, txtLess,
          txtMore);
    }
    // Example: if img, img_more and lay_less are found but lay_more is not, id is R.id.lay_more,
    // and the two text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
