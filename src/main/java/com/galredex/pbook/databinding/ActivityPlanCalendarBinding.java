/*
 * Holds typed references to the views of the activity_plan_calendar layout: a ConstraintLayout
 * root and eleven required children. Among them are a CalendarLayout and a CalendarView from the
 * com.haibin.calendarview library, a RecyclerView and a TextView. The inflate overloads build the
 * tree and pass its root to bind, which finds each child by id and passes them in order to the
 * constructor. bind may also be used on a tree already inflated from the same layout.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.galredex.pbook.R;

public final class ActivityPlanCalendarBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root is a ConstraintLayout, and getRoot returns
   * it with that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMonthN;

  @NonNull
  public final ImageView ivMonthP;

  @NonNull
  public final ImageView ivPlanRemind;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Stores the views as given without null checks; bind is the path that checks them.
   */
  public ActivityPlanCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMonthN, @NonNull ImageView ivMonthP,
      @NonNull ImageView ivPlanRemind, @NonNull LinearLayout ll, @NonNull RelativeLayout rl,
      @NonNull RecyclerView rv, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.bar = bar;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivBack = ivBack;
    this.ivMonthN = ivMonthN;
    this.ivMonthP = ivMonthP;
    this.ivPlanRemind = ivPlanRemind;
    this.ll = ll;
    this.rl = rl;
    this.rv = rv;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the returned root is detached.
   */
  @NonNull
  public static ActivityPlanCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityPlanCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_plan_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks here with id holding the failing id; for example, without iv_month_p
    // the lookups stop after ivMonthN and the message names iv_month_p, leaving iv_plan_remind
    // through tv_year_month unsearched.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_month_n;
      ImageView ivMonthN = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthN == null) {
        break missingId;
      }

      id = R.id.iv_month_p;
      ImageView ivMonthP = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthP == null) {
        break missingId;
      }

      id = R.id.iv_plan_remind;
      ImageView ivPlanRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanRemind == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ActivityPlanCalendarBinding((ConstraintLayout) rootView, bar, calendarLayout,
          calendarView, ivBack, ivMonthN, ivMonthP, ivPlanRemind, ll, rl, rv, tvYearMonth);
    }
    // The numeric id becomes its resource name for the message, and the exception takes the place
    // of a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
