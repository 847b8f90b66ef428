/*
 * Maps the activity_yhqregister_layout layout onto one object whose final fields reference a
 * LinearLayout root, two ImageViews, a RelativeLayout, a RecyclerView and one plain View. The
 * inflate overloads build the tree and delegate to bind. bind looks up each of the five ids in
 * sequence and returns the object only when every lookup succeeds. Otherwise it throws
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * <tt>ActivityYhqregisterLayoutBinding</tt> is the binding class for the layout activity_yhqregister_layout.xml.
 * It holds references to the views in the layout that have an android:id.
 */
public final class ActivityYhqregisterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * Found under R.id.lay2; the field name does not match the id.
   */
  @NonNull
  public final RelativeLayout layout2;

  /**
   * Looked up as R.id.ryclist1 in bind.
   */
  @NonNull
  public final RecyclerView recyclerList1;

  @NonNull
  public final View view1;

  public ActivityYhqregisterLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull RelativeLayout layout2,
      @NonNull RecyclerView recyclerList1, @NonNull View view1) {
    this.root = root;
    this.img1 = img1;
    this.img2 = img2;
    this.layout2 = layout2;
    this.recyclerList1 = recyclerList1;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityYhqregisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhqregisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, when given, only contributes layout parameters.
    // The conditional addView then attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_yhqregister_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhqregisterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lay2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ryclist1;
      RecyclerView recyclerList1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityYhqregisterLayoutBinding((LinearLayout) rootView, img1, img2, layout2,
          recyclerList1, view1);
    }
    // For example, if R.id.lay2 is absent, img1 and img2 were found and the walk stops there. The
    // message then names lay2 even if ryclist1 or view1 are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
