/*
 * Binds coursedetails_buy_bar: a LinearLayout root with three text views named as buy and pay
 * controls and an image view named for service. inflate builds the tree and passes the root to
 * bind. bind finds the four children in a fixed order and throws on the first missing one. The
 * constructor stores them, so each field stays non-null for the object's life.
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

/**
 * Binding for R.layout.coursedetails_buy_bar.
 */
public final class CoursedetailsBuyBarBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. bind casts the passed view to LinearLayout, so another root
   * type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final ImageView serviceButton;

  /**
   * Arguments arrive in bind's lookup order. The three TextView parameters share a type, so
   * swapping them would still compile.
   */
  public CoursedetailsBuyBarBinding(@NonNull LinearLayout rootView, @NonNull TextView buyButton,
      @NonNull TextView buyText, @NonNull TextView payButton, @NonNull ImageView serviceButton) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.buyText = buyText;
    this.payButton = payButton;
    this.serviceButton = serviceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetailsBuyBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Placing getRoot is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetailsBuyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.coursedetails_buy_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetailsBuyBarBinding bind(@NonNull View rootView) {
    int id;
    // If, say, pay_button is absent, the buy_button and buy_text lookups succeed, id becomes
    // R.id.pay_button, and the break jumps to the throw naming it.
    missingId: {
      id = R.id.buy_button;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buy_text;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.service_button;
      ImageView serviceButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceButton == null) {
        break missingId;
      }

      return new CoursedetailsBuyBarBinding((LinearLayout) rootView, buyButton, buyText, payButton,
          serviceButton);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
