/*
 * Wraps one inflated item layout and exposes its text views, a plain view and its root as final
 * fields, so callers read them without repeated lookups. The inflate overloads build the view tree
 * from the layout resource and hand it to bind. bind looks up each required child in a fixed
 * order, then either builds the binding or throws, naming the first id it could not find. The
 * fields are set once in the constructor and never reassigned.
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

public final class ItemLiveAskQuestionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final View mcView;

  public ItemLiveAskQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descText,
      @NonNull TextView positionText, @NonNull TextView publishText, @NonNull TextView typeText,
      @NonNull View mcView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.positionText = positionText;
    this.publishText = publishText;
    this.typeText = typeText;
    this.mcView = mcView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAskQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAskQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. The view
    // is then added by hand when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_ask_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAskQuestionsBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-view message.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView positionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView publishText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.v_mc;
      View mcView = ViewBindings.findChildViewById(rootView, id);
      if (mcView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemLiveAskQuestionsBinding((ConstraintLayout) rootView, contentLayout, descText,
          positionText, publishText, typeText, mcView);
    }
    // For example, if tv_desc is found but tv_position is not, id still holds R.id.tv_position,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
