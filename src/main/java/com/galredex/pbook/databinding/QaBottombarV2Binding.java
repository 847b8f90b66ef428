/*
 * Gives typed references to the views of the qa_bottombar_v2 layout. Both inflate overloads build
 * the tree and pass its root to bind. bind finds a RecyclerView, a TextView and a ViewPager under
 * that root and hands them, with the LinearLayout root, to the constructor. A binding exists only
 * when every required view was found.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.qa_bottombar_v2.
 */
public final class QaBottombarV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView barList;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ViewPager viewPager;

  public QaBottombarV2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView barList,
      @NonNull TextView nextButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.barList = barList;
    this.nextButton = nextButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaBottombarV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaBottombarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with true returns the parent, not the layout
    // root that bind needs. Attaching happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.qa_bottombar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaBottombarV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. For
    // example, if next_button is absent, view_pager is never searched and the message names
    // next_button.
    missingId: {
      id = R.id.bar_list;
      RecyclerView barList = ViewBindings.findChildViewById(rootView, id);
      if (barList == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new QaBottombarV2Binding((LinearLayout) rootView, barList, nextButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
