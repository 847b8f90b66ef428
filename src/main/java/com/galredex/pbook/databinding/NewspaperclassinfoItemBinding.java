/*
 * Binds the newspaperclassinfo_item layout, whose root is a RelativeLayout, and exposes that root
 * under two fields next to four views found by ID. The inflate overloads create the tree and call
 * bind. bind looks up the image, the two texts and the inner RelativeLayout in order, and throws a
 * NullPointerException naming the first ID it cannot find. The root is taken by cast, not by
 * lookup, because findChildViewById searches only the views beneath the root.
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

public final class NewspaperclassinfoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Holds the same object as rootView, set by a cast in bind, so a change made through either
   * field acts on one view.
   */
  @NonNull
  public final RelativeLayout rootRelative;

  public NewspaperclassinfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView photoImage, @NonNull TextView countText, @NonNull TextView nameText,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout rootRelative) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.countText = countText;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.rootRelative = rootRelative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewspaperclassinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed for layout parameters with attachToRoot false, and the view is added only
   * through addView. That call needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static NewspaperclassinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newspaperclassinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewspaperclassinfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its search, so a break leaves id at the missing view. Only the four
    // looked-up IDs can ever be reported, since the root needs no lookup.
    missingId: {
      id = R.id.img_life_photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.info_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.info_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.lay_cont;
      // findChildViewById infers RelativeLayout from this assignment, so a view with ID lay_cont
      // of another class throws ClassCastException here.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root layout is also exposed as a named view of its own.
      RelativeLayout rootRelative = (RelativeLayout) rootView;

      // The same root reference is passed twice. Both casts throw ClassCastException if the root
      // is not a RelativeLayout.
      return new NewspaperclassinfoItemBinding((RelativeLayout) rootView, photoImage, countText,
          nameText, contentLayout, rootRelative);
    }
    // For example, with img_life_photo found but info_count missing, id holds R.id.info_count, and
    // its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
