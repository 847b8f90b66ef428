/*
 * Gives typed access to the views of the activity_versionupdate_layout resource. Both inflate
 * overloads build the view tree and pass it to bind, which finds nine required child views by id
 * and stores them, with the root, in final fields. An instance is only made once every view is
 * found, and it never changes after that.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.controller.versionupdatedownload.NumberProgressBar;

public final class ActivityVersionupdateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnlay;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final View downEmptylay;

  @NonNull
  public final View fgLine;

  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final TextView newversioninfo;

  @NonNull
  public final NumberProgressBar numberBar;

  @NonNull
  public final TextView updatelog;

  /**
   * Stores the views it is given without checking them, so bind is the route that guarantees each
   * field matches an id in the layout.
   */
  public ActivityVersionupdateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnlay, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull View downEmptylay, @NonNull View fgLine, @NonNull RelativeLayout lay1,
      @NonNull TextView newversioninfo, @NonNull NumberProgressBar numberBar,
      @NonNull TextView updatelog) {
    this.rootView = rootView;
    this.btnlay = btnlay;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.downEmptylay = downEmptylay;
    this.fgLine = fgLine;
    this.lay1 = lay1;
    this.newversioninfo = newversioninfo;
    this.numberBar = numberBar;
    this.updatelog = updatelog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionupdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionupdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so the call returns the layout's own root for
    // bind; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_versionupdate_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionupdateLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Views are looked up in a fixed order, and the first missing one ends the search. For
    // example, if btnlay is found but cancel_btn is not, id ends as R.id.cancel_btn and
    // confirm_btn onward are never looked up.
    missingId: {
      id = R.id.btnlay;
      LinearLayout btnlay = ViewBindings.findChildViewById(rootView, id);
      if (btnlay == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.down_emptylay;
      View downEmptylay = ViewBindings.findChildViewById(rootView, id);
      if (downEmptylay == null) {
        break missingId;
      }

      id = R.id.fg_line;
      View fgLine = ViewBindings.findChildViewById(rootView, id);
      if (fgLine == null) {
        break missingId;
      }

      id = R.id.lay1;
      RelativeLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.newversioninfo;
      TextView newversioninfo = ViewBindings.findChildViewById(rootView, id);
      if (newversioninfo == null) {
        break missingId;
      }

      id = R.id.number_bar;
      NumberProgressBar numberBar = ViewBindings.findChildViewById(rootView, id);
      if (numberBar == null) {
        break missingId;
      }

      id = R.id.updatelog;
      TextView updatelog = ViewBindings.findChildViewById(rootView, id);
      if (updatelog == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs the layout root to be a
      // LinearLayout, or a ClassCastException is thrown in place of the missing-id error.
      return new ActivityVersionupdateLayoutBinding((LinearLayout) rootView, btnlay, cancelBtn,
          confirmBtn, downEmptylay, fgLine, lay1, newversioninfo, numberBar, updatelog);
    }
    // id still holds the id that failed, and getResourceName turns it into a full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
