/*
 * Gives typed access to the four required children of the bookcycle_dialog_sure layout, whose root
 * is a LinearLayout. Inflation goes through inflate into bind, which either returns a complete
 * binding or throws, naming the first child it could not find.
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

// ViewBinding class for the bookcycle_dialog_sure layout
public final class BookcycleDialogSureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the view it receives, so a root of another type
   * throws ClassCastException once all four children are found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fxmdesc;

  @NonNull
  public final ImageView imgBookCycle;

  @NonNull
  public final RelativeLayout laySharingcode;

  @NonNull
  public final TextView textTitile;

  public BookcycleDialogSureBinding(@NonNull LinearLayout rootView, @NonNull TextView fxmdesc,
      @NonNull ImageView imgBookCycle, @NonNull RelativeLayout laySharingcode,
      @NonNull TextView textTitile) {
    this.rootView = rootView;
    this.fxmdesc = fxmdesc;
    this.imgBookCycle = imgBookCycle;
    this.laySharingcode = laySharingcode;
    this.textTitile = textTitile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Static method to inflate the layout
  @NonNull
  public static BookcycleDialogSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Method to handle layout inflation with optional parent and attach to parent flag
  @NonNull
  public static BookcycleDialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, when asked for, happens on the next
    // lines, so the layout root is what gets bound.
    View root = inflater.inflate(R.layout.bookcycle_dialog_sure, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  // Method to bind the views from the layout XML file
  @NonNull
  public static BookcycleDialogSureBinding bind(@NonNull View rootView) {
    // Tracks the last ID tried, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.fxmdesc;
      TextView fxmdesc = ViewBindings.findChildViewById(rootView, id);
      if (fxmdesc == null) {
        break missingId;
      }

      id = R.id.img_book_cycle;
      ImageView imgBookCycle = ViewBindings.findChildViewById(rootView, id);
      if (imgBookCycle == null) {
        break missingId;
      }

      id = R.id.lay_sharingcode;
      RelativeLayout laySharingcode = ViewBindings.findChildViewById(rootView, id);
      if (laySharingcode == null) {
        break missingId;
      }

      id = R.id.text_titile;
      TextView textTitile = ViewBindings.findChildViewById(rootView, id);
      if (textTitile == null) {
        break missingId;
      }

      // The argument order must match the constructor, since the two TextViews could be swapped
      // without a compile error.
      return new BookcycleDialogSureBinding((LinearLayout) rootView, fxmdesc, imgBookCycle,
          laySharingcode, textTitile);
    }
    // Example: if fxmdesc is found but img_book_cycle is not, the second check breaks with id set
    // to R.id.img_book_cycle, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
