/*
 * Binds the home_select_city layout, whose LinearLayout root must contain one required text view.
 * The inflate overloads build the tree and pass it to bind, which throws a NullPointerException
 * naming that view's id if it is absent.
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

public final class HomeSelectCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textHomeCity;

  public HomeSelectCityBinding(@NonNull LinearLayout rootView, @NonNull TextView textHomeCity) {
    this.rootView = rootView;
    this.textHomeCity = textHomeCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, because attachToRoot is false. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.home_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSelectCityBinding bind(@NonNull View rootView) {
    // The lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.text_home_city;
      TextView textHomeCity = ViewBindings.findChildViewById(rootView, id);
      if (textHomeCity == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new HomeSelectCityBinding((LinearLayout) rootView, textHomeCity);
    }
    // Turns id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
