/*
 * Binds the finehomework_layout layout to typed fields: a RelativeLayout root, an inner
 * RelativeLayout, an ImageView and four TextViews. The inflate overloads produce the tree and pass
 * its root to bind, which searches for the six children by id in constructor order. Construction
 * happens only after all six are found. The first absent id ends the search and becomes the name
 * in a NullPointerException. Every field is final, so an instance refers to exactly the views of
 * the tree it was bound from.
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

public final class FinehomeworkLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView authorname;

  @NonNull
  public final ImageView authorpic;

  /**
   * A nested RelativeLayout found by id under the root, distinct from rootView itself.
   */
  @NonNull
  public final RelativeLayout layContext;

  @NonNull
  public final TextView periodname;

  @NonNull
  public final TextView watchnum;

  @NonNull
  public final TextView workname;

  public FinehomeworkLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorname, @NonNull ImageView authorpic,
      @NonNull RelativeLayout layContext, @NonNull TextView periodname,
      @NonNull TextView watchnum, @NonNull TextView workname) {
    this.rootView = rootView;
    this.authorname = authorname;
    this.authorpic = authorpic;
    this.layContext = layContext;
    this.periodname = periodname;
    this.watchnum = watchnum;
    this.workname = workname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinehomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinehomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root that bind needs. When
    // requested, attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.finehomework_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinehomeworkLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // id records the current search target before each lookup, so after a break it names the
      // missing view. For example, a tree with authorname, authorpic and lay_context but no
      // periodname reports periodname.
      id = R.id.authorname;
      TextView authorname = ViewBindings.findChildViewById(rootView, id);
      if (authorname == null) {
        break missingId;
      }

      id = R.id.authorpic;
      ImageView authorpic = ViewBindings.findChildViewById(rootView, id);
      if (authorpic == null) {
        break missingId;
      }

      id = R.id.lay_context;
      RelativeLayout layContext = ViewBindings.findChildViewById(rootView, id);
      if (layContext == null) {
        break missingId;
      }

      id = R.id.periodname;
      TextView periodname = ViewBindings.findChildViewById(rootView, id);
      if (periodname == null) {
        break missingId;
      }

      id = R.id.watchnum;
      TextView watchnum = ViewBindings.findChildViewById(rootView, id);
      if (watchnum == null) {
        break missingId;
      }

      id = R.id.workname;
      TextView workname = ViewBindings.findChildViewById(rootView, id);
      if (workname == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise the cast throws ClassCastException, even
      // though every child was found.
      return new FinehomeworkLayoutBinding((RelativeLayout) rootView, authorname, authorpic,
          layContext, periodname, watchnum, workname);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
