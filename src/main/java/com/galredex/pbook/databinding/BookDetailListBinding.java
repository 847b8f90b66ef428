/*
 * Gives typed access to the fourteen required children of the book_detail_list layout under a
 * LinearLayout root. Control runs from either inflate overload into bind, which resolves each
 * child by ID in declaration order and hands them all to the constructor in one call. If any child
 * is absent, no binding is created, and bind throws a NullPointerException naming the first absent
 * ID instead. Instances hold only final view references and carry no other state.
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

// Binding class for book detail list
public final class BookDetailListBinding implements ViewBinding {
  /**
   * The same object getRoot returns; when built by bind it is the view passed in, cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView allContentImg;

  @NonNull
  public final TextView bookAllContent;

  @NonNull
  public final TextView bookBrief;

  @NonNull
  public final TextView borrowBookName;

  @NonNull
  public final ImageView borrowBooksIcon;

  @NonNull
  public final TextView borrowBooksauthor;

  @NonNull
  public final TextView infoTag;

  @NonNull
  public final TextView isbnTitle;

  @NonNull
  public final TextView isbnValue;

  @NonNull
  public final TextView pressTimeTitle;

  @NonNull
  public final TextView pressTimeValue;

  @NonNull
  public final TextView pressTitle;

  @NonNull
  public final TextView pressValue;

  @NonNull
  public final TextView tagTitle;

  public BookDetailListBinding(@NonNull LinearLayout rootView, @NonNull ImageView allContentImg,
      @NonNull TextView bookAllContent, @NonNull TextView bookBrief,
      @NonNull TextView borrowBookName, @NonNull ImageView borrowBooksIcon,
      @NonNull TextView borrowBooksauthor, @NonNull TextView infoTag, @NonNull TextView isbnTitle,
      @NonNull TextView isbnValue, @NonNull TextView pressTimeTitle,
      @NonNull TextView pressTimeValue, @NonNull TextView pressTitle, @NonNull TextView pressValue,
      @NonNull TextView tagTitle) {
    // Plain assignments with no checks of their own; bind calls this only after every argument has
    // been found non-null.
    this.rootView = rootView;
    this.allContentImg = allContentImg;
    this.bookAllContent = bookAllContent;
    this.bookBrief = bookBrief;
    this.borrowBookName = borrowBookName;
    this.borrowBooksIcon = borrowBooksIcon;
    this.borrowBooksauthor = borrowBooksauthor;
    this.infoTag = infoTag;
    this.isbnTitle = isbnTitle;
    this.isbnValue = isbnValue;
    this.pressTimeTitle = pressTimeTitle;
    this.pressTimeValue = pressTimeValue;
    this.pressTitle = pressTitle;
    this.pressValue = pressValue;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Inflate method for view binding
  @NonNull
  public static BookDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Because there is no parent to build them from, the root's layout_ attributes are not turned
    // into layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the returned view is the layout's root rather
    // than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.book_detail_list, parent, false);
    // Attaching after inflation keeps the return value the layout root; a null parent with
    // attachToParent true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Binding method to bind views to IDs
  @NonNull
  public static BookDetailListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names exactly the view that was not
    // found.
    int id;
    // Each failed lookup leaves this block at once, so later IDs are never searched and only the
    // first absence is reported.
    missingId: {
      id = R.id.all_content_img;
      ImageView allContentImg = ViewBindings.findChildViewById(rootView, id);
      if (allContentImg == null) {
        break missingId;
      }

      id = R.id.book_all_content;
      TextView bookAllContent = ViewBindings.findChildViewById(rootView, id);
      if (bookAllContent == null) {
        break missingId;
      }

      id = R.id.book_brief;
      TextView bookBrief = ViewBindings.findChildViewById(rootView, id);
      if (bookBrief == null) {
        break missingId;
      }

      id = R.id.borrow_book_name;
      TextView borrowBookName = ViewBindings.findChildViewById(rootView, id);
      if (borrowBookName == null) {
        break missingId;
      }

      id = R.id.borrow_booksIcon;
      ImageView borrowBooksIcon = ViewBindings.findChildViewById(rootView, id);
      if (borrowBooksIcon == null) {
        break missingId;
      }

      id = R.id.borrow_booksauthor;
      TextView borrowBooksauthor = ViewBindings.findChildViewById(rootView, id);
      if (borrowBooksauthor == null) {
        break missingId;
      }

      id = R.id.info_tag;
      TextView infoTag = ViewBindings.findChildViewById(rootView, id);
      if (infoTag == null) {
        break missingId;
      }

      id = R.id.isbn_title;
      TextView isbnTitle = ViewBindings.findChildViewById(rootView, id);
      if (isbnTitle == null) {
        break missingId;
      }

      id = R.id.isbn_value;
      TextView isbnValue = ViewBindings.findChildViewById(rootView, id);
      if (isbnValue == null) {
        break missingId;
      }

      id = R.id.press_time_title;
      TextView pressTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pressTimeTitle == null) {
        break missingId;
      }

      id = R.id.press_time_value;
      TextView pressTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (pressTimeValue == null) {
        break missingId;
      }

      id = R.id.press_title;
      TextView pressTitle = ViewBindings.findChildViewById(rootView, id);
      if (pressTitle == null) {
        break missingId;
      }

      id = R.id.press_value;
      TextView pressValue = ViewBindings.findChildViewById(rootView, id);
      if (pressValue == null) {
        break missingId;
      }

      id = R.id.tag_title;
      TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups passed. Arguments must stay in the constructor's
      // parameter order, since most are TextViews and a swap would still compile.
      return new BookDetailListBinding((LinearLayout) rootView, allContentImg, bookAllContent,
          bookBrief, borrowBookName, borrowBooksIcon, borrowBooksauthor, infoTag, isbnTitle,
          isbnValue, pressTimeTitle, pressTimeValue, pressTitle, pressValue, tagTitle);
    }
    // Example: if all_content_img and book_all_content exist but book_brief does not, the third
    // check breaks with id equal to R.id.book_brief, and getResourceName turns it into that ID's
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
