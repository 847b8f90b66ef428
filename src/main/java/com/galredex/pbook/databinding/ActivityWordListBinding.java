/*
 * Binds the activity_word_list layout into one object with a final field per view. Its
 * LinearLayout root holds an ImageView, three LinearLayouts, a ListView and four plain Views. The
 * inflate overloads turn the layout resource into a view tree and pass it to bind, and bind may
 * also be called on a tree inflated elsewhere. bind looks the nine ids up in a fixed order and
 * stops at the first one it cannot find, so the exception names a single id even if several are
 * absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * <tt>ActivityWordListBinding</tt> is the binding class for the layout activity_word_list.xml.
 * It holds references to the views in the layout that have an android:id.
 */
public final class ActivityWordListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final ListView listView;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View view;

  public ActivityWordListBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull ListView listView, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View view) {
    this.root = root;
    this.ivBack = ivBack;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.listView = listView;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView with NullPointerException;
    // the one-argument overload avoids this by passing null and false.
    View root = inflater.inflate(R.layout.activity_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break id still holds the one that was
    // not found. Some field names differ from their ids: for example, listView is looked up as
    // R.id.lv and ll1 as R.id.ll_1.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityWordListBinding((LinearLayout) rootView, ivBack, ll1, ll2, ll3, listView,
          v1, v2, v3, view);
    }
    // getResourceName turns the integer id into its full resource name, so the message is "Missing
    // required view with ID: " followed by the package, type and entry name rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
