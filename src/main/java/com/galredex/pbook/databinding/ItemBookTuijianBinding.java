/*
 * Binds the item_book_tuijian layout: a LinearLayout root holding one image and one text view.
 * Both inflate paths end in bind, which finds imageView and then textView by id, and throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

  public final class ItemBookTuijianBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public ItemBookTuijianBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
        @NonNull TextView textView) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemBookTuijianBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookTuijianBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated detached, then added to parent by hand below when attachToParent is true; parent
      // must then be non-null.
      View root = inflater.inflate(R.layout.item_book_tuijian, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemBookTuijianBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing child view.
      int id;
      // id is set before each lookup so the break carries the missing id out. If only textView is
      // absent, imageView is found, id is R.id.textView, and that name goes into the message.
      missingId: {
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
          break missingId;
        }

        // The root is cast only after both children are found, so a root of another ViewGroup type
        // surfaces as ClassCastException here.
        return new ItemBookTuijianBinding((LinearLayout) rootView, imageView, textView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
