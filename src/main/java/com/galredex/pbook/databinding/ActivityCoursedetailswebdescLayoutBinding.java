/*
 * Wraps the views of the activity_coursedetailswebdesc_layout layout in typed fields. Callers get
 * an instance in one of two ways: from inflate, which inflates the layout and hands its root to
 * bind, or by calling bind on a view already inflated from that layout. bind looks up seven
 * children in a fixed order and wraps four of them in their own binding objects. It throws
 * NullPointerException naming the first ID it cannot find.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.activity_coursedetailswebdesc_layout.
 */
public final class ActivityCoursedetailswebdescLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SpecolwebdescBuyBarBinding b;

  @NonNull
  public final CoursedetailsBuyBarBinding buyBar;

  /**
   * Built from the view with ID web_title_bar, not from an ID named c.
   */
  @NonNull
  public final SpecolwebdescTitleBarBinding c;

  @NonNull
  public final View customerservice;

  @NonNull
  public final WebView e;

  @NonNull
  public final CoursedetailsTitleBarBinding titleBar;

  @NonNull
  public final WebView webView;

  public ActivityCoursedetailswebdescLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpecolwebdescBuyBarBinding b, @NonNull CoursedetailsBuyBarBinding buyBar,
      @NonNull SpecolwebdescTitleBarBinding c, @NonNull View customerservice, @NonNull WebView e,
      @NonNull CoursedetailsTitleBarBinding titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.b = b;
    this.buyBar = buyBar;
    this.c = c;
    this.customerservice = customerservice;
    this.e = e;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursedetailswebdescLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursedetailswebdescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because passing true would make the inflater
    // return parent instead of the layout root that bind needs. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coursedetailswebdesc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursedetailswebdescLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out past the return to the throw below, and id still holds the ID
    // that was being searched.
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }
      // The found view is wrapped with SpecolwebdescBuyBarBinding.bind before the next lookup, so
      // anything that call throws happens before buy_bar is checked.
      SpecolwebdescBuyBarBinding binding_b = SpecolwebdescBuyBarBinding.bind(b);

      id = R.id.buy_bar;
      View buyBar = ViewBindings.findChildViewById(rootView, id);
      if (buyBar == null) {
        break missingId;
      }
      CoursedetailsBuyBarBinding binding_buyBar = CoursedetailsBuyBarBinding.bind(buyBar);

      id = R.id.web_title_bar;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }
      SpecolwebdescTitleBarBinding binding_c = SpecolwebdescTitleBarBinding.bind(c);

      id = R.id.customerservice;
      View customerservice = ViewBindings.findChildViewById(rootView, id);
      if (customerservice == null) {
        break missingId;
      }

      id = R.id.e;
      WebView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CoursedetailsTitleBarBinding binding_titleBar = CoursedetailsTitleBarBinding.bind(titleBar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root of another class therefore
      // fails with ClassCastException, not with the missing-view message.
      return new ActivityCoursedetailswebdescLayoutBinding((ConstraintLayout) rootView, binding_b,
          binding_buyBar, binding_c, customerservice, e, binding_titleBar, webView);
    }
    // getResourceName gives the package:type/entry form, so a missing customerservice view yields
    // a message ending in id/customerservice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
