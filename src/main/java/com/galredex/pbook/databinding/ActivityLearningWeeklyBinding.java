/*
 * Holds typed references to the views of the activity_learning_weekly layout, so callers reach
 * each widget through a field instead of repeated id lookups. Control enters through one of the
 * inflate overloads, which build the view tree and hand its root to bind. bind looks up every
 * required child by resource id and either constructs the binding or throws at the first id it
 * cannot find. The resulting object only stores references, and getRoot gives back the outer
 * RelativeLayout the lookups were made under.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.LoadingView;
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.customer.flowlayout.TagFlowLayout;
import com.galredex.pbook.widget.NoScrollListView;
import com.galredex.pbook.widget.PieChartView;

/**
 * Every field is final and assigned once in the constructor, so a binding never changes which
 * views it points to; it keeps no view state of its own, and reading or writing a widget's content
 * goes straight to the live view.
 */
public final class ActivityLearningWeeklyBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; every other field is a view found beneath it,
   * and it is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAddActivities;

  @NonNull
  public final ConstraintLayout clBase;

  /**
   * completedNumber and completionRate are container LinearLayouts with their own ids, separate
   * from the tvNumber and tvCompletionRate TextViews; updating one does not touch the other.
   */
  @NonNull
  public final LinearLayout completedNumber;

  @NonNull
  public final LinearLayout completionRate;

  /**
   * Declared as the custom TagFlowLayout, so the layout must put that class under this id; a plain
   * view there passes the null check in bind but fails the implicit cast at the assignment.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  /**
   * One of seven LinearLayout fields named after weekdays (mon through sun), each with a matching
   * plain View field (vMon through vSun); the binding treats all fourteen as independent views and
   * does not link a pair.
   */
  @NonNull
  public final LinearLayout fri;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLearningWeeklyText;

  /**
   * ivPhoto and ivQrCode are typed as RoundImageView, so callers can use that subclass's methods
   * without casting; the same class-mismatch rule as flowLayout applies.
   */
  @NonNull
  public final RoundImageView ivPhoto;

  @NonNull
  public final RoundImageView ivQrCode;

  @NonNull
  public final ImageView ivSave;

  /**
   * loading is a ConstraintLayout and loadingView a LoadingView under a different id; bind
   * requires both, so removing either from the layout makes binding fail.
   */
  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout mon;

  @NonNull
  public final LinearLayout number;

  /**
   * Typed as the custom PieChartView; like the other custom types, the class in the layout must
   * match or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final NoScrollListView rv;

  @NonNull
  public final LinearLayout sat;

  @NonNull
  public final LinearLayout sun;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final LinearLayout thu;

  @NonNull
  public final LinearLayout tue;

  @NonNull
  public final TextView tvCompletionRate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLearningContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberOfTimes;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vFri;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vMon;

  @NonNull
  public final View vSat;

  @NonNull
  public final View vSun;

  /**
   * vTab and vTab1 to vTab4 are five separate plain View fields, each with its own required id.
   */
  @NonNull
  public final View vTab;

  @NonNull
  public final View vTab1;

  @NonNull
  public final View vTab2;

  @NonNull
  public final View vTab3;

  @NonNull
  public final View vTab4;

  @NonNull
  public final View vThu;

  @NonNull
  public final View vTue;

  @NonNull
  public final View vWed;

  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout view1;

  @NonNull
  public final ConstraintLayout view2;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final LinearLayout wed;

  /**
   * The constructor checks nothing: the NonNull annotations are lint hints, not runtime checks, so
   * a direct caller passing null stores null. Many parameters share a type (for example a dozen
   * LinearLayouts), so swapping two of them still compiles and binds the wrong views; bind's call
   * must keep exactly this parameter order.
   */
  public ActivityLearningWeeklyBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAddActivities, @NonNull ConstraintLayout clBase,
      @NonNull LinearLayout completedNumber, @NonNull LinearLayout completionRate,
      @NonNull TagFlowLayout flowLayout, @NonNull LinearLayout fri, @NonNull RelativeLayout header,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18, @NonNull ImageView ivBack,
      @NonNull ImageView ivLearningWeeklyText, @NonNull RoundImageView ivPhoto,
      @NonNull RoundImageView ivQrCode, @NonNull ImageView ivSave,
      @NonNull ConstraintLayout loading, @NonNull LoadingView loadingView,
      @NonNull LinearLayout mon, @NonNull LinearLayout number, @NonNull PieChartView pieChart,
      @NonNull NoScrollListView rv, @NonNull LinearLayout sat, @NonNull LinearLayout sun,
      @NonNull TextView textView20, @NonNull LinearLayout thu, @NonNull LinearLayout tue,
      @NonNull TextView tvCompletionRate, @NonNull TextView tvDate,
      @NonNull TextView tvLearningContent, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberOfTimes, @NonNull TextView tvShare, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull View vFri,
      @NonNull View vLine, @NonNull View vMon, @NonNull View vSat, @NonNull View vSun,
      @NonNull View vTab, @NonNull View vTab1, @NonNull View vTab2, @NonNull View vTab3,
      @NonNull View vTab4, @NonNull View vThu, @NonNull View vTue, @NonNull View vWed,
      @NonNull View view, @NonNull ConstraintLayout view1, @NonNull ConstraintLayout view2,
      @NonNull LinearLayout view3, @NonNull LinearLayout wed) {
    this.rootView = rootView;
    this.clAddActivities = clAddActivities;
    this.clBase = clBase;
    this.completedNumber = completedNumber;
    this.completionRate = completionRate;
    this.flowLayout = flowLayout;
    this.fri = fri;
    this.header = header;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.ivBack = ivBack;
    this.ivLearningWeeklyText = ivLearningWeeklyText;
    this.ivPhoto = ivPhoto;
    this.ivQrCode = ivQrCode;
    this.ivSave = ivSave;
    this.loading = loading;
    this.loadingView = loadingView;
    this.mon = mon;
    this.number = number;
    this.pieChart = pieChart;
    this.rv = rv;
    this.sat = sat;
    this.sun = sun;
    this.textView20 = textView20;
    this.thu = thu;
    this.tue = tue;
    this.tvCompletionRate = tvCompletionRate;
    this.tvDate = tvDate;
    this.tvLearningContent = tvLearningContent;
    this.tvNumber = tvNumber;
    this.tvNumberOfTimes = tvNumberOfTimes;
    this.tvShare = tvShare;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.vFri = vFri;
    this.vLine = vLine;
    this.vMon = vMon;
    this.vSat = vSat;
    this.vSun = vSun;
    this.vTab = vTab;
    this.vTab1 = vTab1;
    this.vTab2 = vTab2;
    this.vTab3 = vTab3;
    this.vTab4 = vTab4;
    this.vThu = vThu;
    this.vTue = vTue;
    this.vWed = vWed;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.wed = wed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without any lookup; it is the same object bind received.
    return rootView;
  }

  @NonNull
  public static ActivityLearningWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflater builds no layout params for the root and the
    // returned view has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params for
    // the root. Attaching separately below keeps the inflated root as the view passed to bind,
    // because letting the inflater attach would make it return the parent instead.
    View root = inflater.inflate(R.layout.activity_learning_weekly, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView; callers must
    // pass a real parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attaching, but they search below the inflated root, so the outcome
    // does not depend on the parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one built by inflate. The RelativeLayout cast of
   * rootView runs only after every lookup has succeeded, so a wrong root type fails with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ActivityLearningWeeklyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step assigns id before searching, so when a break leaves this labeled block, id still
    // holds the id that failed. The return inside the block runs only when no lookup broke out.
    // Lookups follow field order, so if both iv_back and wed are absent, only iv_back is reported.
    missingId: {
      id = R.id.cl_add_activities;
      // findChildViewById is generic and returns whatever view holds the id; the cast to the
      // declared type happens at this assignment, so a type mismatch throws here, not at the null
      // check.
      ConstraintLayout clAddActivities = ViewBindings.findChildViewById(rootView, id);
      if (clAddActivities == null) {
        break missingId;
      }

      id = R.id.cl_base;
      ConstraintLayout clBase = ViewBindings.findChildViewById(rootView, id);
      if (clBase == null) {
        break missingId;
      }

      id = R.id.completed_number;
      LinearLayout completedNumber = ViewBindings.findChildViewById(rootView, id);
      if (completedNumber == null) {
        break missingId;
      }

      id = R.id.completion_rate;
      LinearLayout completionRate = ViewBindings.findChildViewById(rootView, id);
      if (completionRate == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      // Same check as every step: a null result skips all later lookups, and the views already
      // found are discarded.
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.fri;
      LinearLayout fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_learning_weekly_text;
      ImageView ivLearningWeeklyText = ViewBindings.findChildViewById(rootView, id);
      if (ivLearningWeeklyText == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      RoundImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Ids are matched exactly: loading and loadingView are two distinct resource ids, and either
      // one missing stops the binding.
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mon;
      LinearLayout mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.number;
      LinearLayout number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv;
      NoScrollListView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sat;
      LinearLayout sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sun;
      LinearLayout sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.textView20;
      // Ids like textView20 and imageView17 come straight from the layout; renaming one in the XML
      // changes both the R.id name and this field.
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.thu;
      LinearLayout thu = ViewBindings.findChildViewById(rootView, id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.tue;
      LinearLayout tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.tv_completion_rate;
      TextView tvCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionRate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_learning_content;
      TextView tvLearningContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_of_times;
      TextView tvNumberOfTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfTimes == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_fri;
      View vFri = ViewBindings.findChildViewById(rootView, id);
      if (vFri == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_mon;
      View vMon = ViewBindings.findChildViewById(rootView, id);
      if (vMon == null) {
        break missingId;
      }

      id = R.id.v_sat;
      View vSat = ViewBindings.findChildViewById(rootView, id);
      if (vSat == null) {
        break missingId;
      }

      id = R.id.v_sun;
      View vSun = ViewBindings.findChildViewById(rootView, id);
      if (vSun == null) {
        break missingId;
      }

      // Five tab-named plain Views in a row; a plain View field accepts any view class under the
      // id, so these lookups can only fail by the id being absent.
      id = R.id.v_tab;
      View vTab = ViewBindings.findChildViewById(rootView, id);
      if (vTab == null) {
        break missingId;
      }

      id = R.id.v_tab1;
      View vTab1 = ViewBindings.findChildViewById(rootView, id);
      if (vTab1 == null) {
        break missingId;
      }

      id = R.id.v_tab2;
      View vTab2 = ViewBindings.findChildViewById(rootView, id);
      if (vTab2 == null) {
        break missingId;
      }

      id = R.id.v_tab3;
      View vTab3 = ViewBindings.findChildViewById(rootView, id);
      if (vTab3 == null) {
        break missingId;
      }

      id = R.id.v_tab4;
      View vTab4 = ViewBindings.findChildViewById(rootView, id);
      if (vTab4 == null) {
        break missingId;
      }

      id = R.id.v_thu;
      View vThu = ViewBindings.findChildViewById(rootView, id);
      if (vThu == null) {
        break missingId;
      }

      id = R.id.v_tue;
      View vTue = ViewBindings.findChildViewById(rootView, id);
      if (vTue == null) {
        break missingId;
      }

      id = R.id.v_wed;
      View vWed = ViewBindings.findChildViewById(rootView, id);
      if (vWed == null) {
        break missingId;
      }

      // The id named view yields the plain View field of the same name; view1 and view2 below are
      // ConstraintLayouts and view3 a LinearLayout, so those three must match that class.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found under rootView.
      id = R.id.wed;
      LinearLayout wed = ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; since the compiler only checks
      // types, two same-typed views given in swapped order would be silently bound to each other's
      // fields.
      return new ActivityLearningWeeklyBinding((RelativeLayout) rootView, clAddActivities, clBase,
          completedNumber, completionRate, flowLayout, fri, header, imageView17, imageView18,
          ivBack, ivLearningWeeklyText, ivPhoto, ivQrCode, ivSave, loading, loadingView, mon,
          number, pieChart, rv, sat, sun, textView20, thu, tue, tvCompletionRate, tvDate,
          tvLearningContent, tvNumber, tvNumberOfTimes, tvShare, tvTip, tvTitle, tvUserName, vFri,
          vLine, vMon, vSat, vSun, vTab, vTab1, vTab2, vTab3, vTab4, vThu, vTue, vWed, view, view1,
          view2, view3, wed);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the error names the layout id, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field; if tv_date were missing, the message would end in the app's package followed by
    // ":id/tv_date".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
