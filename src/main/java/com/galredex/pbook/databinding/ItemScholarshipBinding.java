/*
 * Binds the item_scholarship layout: a ConstraintLayout root with four TextView children for a
 * consumption entry's count, date, description and type. inflate inflates the layout detached,
 * optionally adds it to a parent, then calls bind. bind looks up the four children in a fixed
 * order and stops at the first one missing, throwing NullPointerException that names that id.
 * Otherwise it casts the root and returns a binding whose fields stay fixed.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemScholarshipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConsumptionCount;

  @NonNull
  public final TextView tvConsumptionDate;

  @NonNull
  public final TextView tvConsumptionDesc;

  @NonNull
  public final TextView tvConsumptionType;

  public ItemScholarshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConsumptionCount, @NonNull TextView tvConsumptionDate,
      @NonNull TextView tvConsumptionDesc, @NonNull TextView tvConsumptionType) {
    this.rootView = rootView;
    this.tvConsumptionCount = tvConsumptionCount;
    this.tvConsumptionDate = tvConsumptionDate;
    this.tvConsumptionDesc = tvConsumptionDesc;
    this.tvConsumptionType = tvConsumptionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout params be built for that parent
    // without adding it. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_scholarship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScholarshipBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is count, date, desc, type. If both date and type are missing, only
    // tv_consumption_date is reported, because the block exits at the first null.
    missingId: {
      id = R.id.tv_consumption_count;
      TextView tvConsumptionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionCount == null) {
        break missingId;
      }

      id = R.id.tv_consumption_date;
      TextView tvConsumptionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionDate == null) {
        break missingId;
      }

      id = R.id.tv_consumption_desc;
      TextView tvConsumptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionDesc == null) {
        break missingId;
      }

      id = R.id.tv_consumption_type;
      TextView tvConsumptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionType == null) {
        break missingId;
      }

      // The root cast is reached only once all four children were found.
      return new ItemScholarshipBinding((ConstraintLayout) rootView, tvConsumptionCount,
          tvConsumptionDate, tvConsumptionDesc, tvConsumptionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
