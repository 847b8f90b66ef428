/*
 * Builds a typed holder for the views of the item_to_do_plan_child layout, either by inflating it
 * or by wrapping a root that is already inflated. Both inflate overloads end in bind, which looks
 * up seven required children by id in a fixed order and passes them, with the root, to the
 * constructor. The first lookup that returns null stops the search, and its id is reported by
 * resource name in a NullPointerException, so a partly bound holder is never returned.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ItemToDoPlanChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView taskTagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View pointView;

  public ItemToDoPlanChildBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ConstraintLayout layout, @NonNull Group group, @NonNull TextView descText,
      @NonNull TextView nameText, @NonNull TextView taskTagText, @NonNull TextView timeText,
      @NonNull View pointView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.layout = layout;
    this.group = group;
    this.descText = descText;
    this.nameText = nameText;
    this.taskTagText = taskTagText;
    this.timeText = timeText;
    this.pointView = pointView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the item's root, since there
   * is no container to resolve them against.
   */
  @NonNull
  public static ItemToDoPlanChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToDoPlanChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because LayoutInflater returns the parent
    // rather than the new view when it attaches, and bind needs the new view; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_to_do_plan_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToDoPlanChildBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path below; the success path returns from inside it.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view error, even though bgView was already found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The view with id group1 is stored in the group field.
      id = R.id.group1;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_task_tag;
      TextView taskTagText = ViewBindings.findChildViewById(rootView, id);
      if (taskTagText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_point;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      return new ItemToDoPlanChildBinding((ConstraintLayout) rootView, bgView, layout, group,
          descText, nameText, taskTagText, timeText, pointView);
    }
    // getResourceName gives the full package:type/entry name, so a failed tv_time lookup yields a
    // message ending in ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
