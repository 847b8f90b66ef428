/*
 * Binds the activity_fm_radiolist layout, exposing its back image, pager, RecyclerView and the
 * view with ID ccc as final fields. inflate builds the layout and passes its root to bind. bind
 * looks up the four children in turn and throws a NullPointerException naming the first ID that is
 * absent, so a returned binding never has a null field.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;

public final class ActivityFmRadiolistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View ccc;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityFmRadiolistBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View ccc, @NonNull ViewPager pager, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.ccc = ccc;
    this.pager = pager;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmRadiolistBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure path reports the view that was being searched for
    // when the block was left.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ccc;
      View ccc = ViewBindings.findChildViewById(rootView, id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to LinearLayout, so a layout
      // whose top element is another type fails here.
      return new ActivityFmRadiolistBinding((LinearLayout) rootView, back, ccc, pager,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFmRadiolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmRadiolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done separately, so both cases
    // go through the same bind path.
    View root = inflater.inflate(R.layout.activity_fm_radiolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
