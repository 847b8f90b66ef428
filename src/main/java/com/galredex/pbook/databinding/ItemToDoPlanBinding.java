/*
 * Maps the item_to_do_plan layout, a ConstraintLayout with a plan container, image, arrow, count
 * and name texts and a selection indicator, onto typed fields. inflate loads the layout and
 * delegates to bind. bind resolves six children by id in order and casts the root last. It throws
 * on the first child not found, naming its id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemToDoPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget carrying the cl_plan id satisfies the lookup, and callers
   * get no type-specific methods without casting.
   */
  @NonNull
  public final View planView;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  /**
   * Also a plain View. Its lookup checks presence only, not widget type.
   */
  @NonNull
  public final View selectStatusView;

  public ItemToDoPlanBinding(@NonNull ConstraintLayout rootView, @NonNull View planView,
      @NonNull RoundImageView icon, @NonNull ImageView arrowIcon, @NonNull TextView countText,
      @NonNull TextView nameText, @NonNull View selectStatusView) {
    this.rootView = rootView;
    this.planView = planView;
    this.icon = icon;
    this.arrowIcon = arrowIcon;
    this.countText = countText;
    this.nameText = nameText;
    this.selectStatusView = selectStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToDoPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToDoPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_to_do_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToDoPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_plan;
      // Because this lookup returns plain View, it cannot fail on type, only on absence. The typed
      // lookups that follow can also throw ClassCastException.
      View planView = ViewBindings.findChildViewById(rootView, R.id.cl_plan);
      if (planView == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView icon = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.v_select_status;
      // The last of the six lookups. Reaching the return below means all six children were
      // present.
      View selectStatusView = ViewBindings.findChildViewById(rootView, R.id.v_select_status);
      if (selectStatusView == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a wrong root type surfaces as
      // ClassCastException from here.
      return new ItemToDoPlanBinding((ConstraintLayout) rootView, planView, icon, arrowIcon,
          countText, nameText, selectStatusView);
    }

    // id holds whichever of the six ids was assigned just before the failing lookup. For example,
    // a missing iv_arrow yields its full resource name.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
