/*
 * Binds the views of the activity_making_plans layout to typed final fields so callers can reach
 * them without their own findViewById calls. Control enters through either inflate overload, which
 * inflates the layout and hands its root to bind, or goes straight to bind when a root view
 * already exists. bind looks up every child by resource id in a fixed order. Only when all forty
 * are found does it call the constructor, so every field of a returned object is non-null. The
 * first id that is absent stops the search and is reported in a NullPointerException naming that
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.recyclerview.recyclerwheelview.RecyclerWheelView;
import com.galredex.pbook.widget.multiphotoselecter.NoScrollGridView;
import com.lihang.ShadowLayout;

public final class ActivityMakingPlansBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the same object getRoot returns; bind fills it by casting the
   * view it was given, so the layout's top element has to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held under the name gridView but looked up in bind by the id gv, so searching the layout for
   * gridView will not find it.
   */
  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llIntervalMode;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llZero;

  @NonNull
  public final View oneSelectStatus;

  @NonNull
  public final RecyclerWheelView recyclerView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final View threeSelectStatus;

  @NonNull
  public final TextView tvAddTeacher;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvOneDay;

  @NonNull
  public final TextView tvOneTask;

  @NonNull
  public final TextView tvSaveQr;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvThreeDay;

  @NonNull
  public final TextView tvThreeTask;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwoDay;

  @NonNull
  public final TextView tvTwoTask;

  @NonNull
  public final TextView tvZeroDay;

  @NonNull
  public final TextView tvZeroTask;

  @NonNull
  public final View twoSelectStatus;

  @NonNull
  public final View vCycle;

  @NonNull
  public final View vInterval;

  @NonNull
  public final View vOne;

  @NonNull
  public final View vThree;

  @NonNull
  public final View vTwo;

  @NonNull
  public final View vZero;

  @NonNull
  public final View view;

  @NonNull
  public final View zeroSelectStatus;

  /**
   * Stores each given view unchanged and checks none of them; the non-null guarantee comes from
   * bind, so code that calls this constructor directly must supply every view itself.
   */
  public ActivityMakingPlansBinding(@NonNull RelativeLayout rootView, @NonNull NoScrollGridView gridView,
      @NonNull ImageView ivBack, @NonNull ImageView ivQr, @NonNull LinearLayout llIntervalMode,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llQr, @NonNull LinearLayout llThree,
      @NonNull LinearLayout llTwo, @NonNull LinearLayout llZero, @NonNull View oneSelectStatus,
      @NonNull RecyclerWheelView recyclerView, @NonNull RelativeLayout rlHeader,
      @NonNull ShadowLayout slConfirm, @NonNull TextView textView30, @NonNull View threeSelectStatus,
      @NonNull TextView tvAddTeacher, @NonNull TextView tvConfirm, @NonNull TextView tvCycle,
      @NonNull TextView tvHint, @NonNull TextView tvInterval, @NonNull TextView tvOneDay,
      @NonNull TextView tvOneTask, @NonNull TextView tvSaveQr, @NonNull TextView tvSetting,
      @NonNull TextView tvThreeDay, @NonNull TextView tvThreeTask, @NonNull TextView tvTitle,
      @NonNull TextView tvTwoDay, @NonNull TextView tvTwoTask, @NonNull TextView tvZeroDay,
      @NonNull TextView tvZeroTask, @NonNull View twoSelectStatus, @NonNull View vCycle,
      @NonNull View vInterval, @NonNull View vOne, @NonNull View vThree, @NonNull View vTwo,
      @NonNull View vZero, @NonNull View view, @NonNull View zeroSelectStatus) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivBack = ivBack;
    this.ivQr = ivQr;
    this.llIntervalMode = llIntervalMode;
    this.llOne = llOne;
    this.llQr = llQr;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.llZero = llZero;
    this.oneSelectStatus = oneSelectStatus;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.slConfirm = slConfirm;
    this.textView30 = textView30;
    this.threeSelectStatus = threeSelectStatus;
    this.tvAddTeacher = tvAddTeacher;
    this.tvConfirm = tvConfirm;
    this.tvCycle = tvCycle;
    this.tvHint = tvHint;
    this.tvInterval = tvInterval;
    this.tvOneDay = tvOneDay;
    this.tvOneTask = tvOneTask;
    this.tvSaveQr = tvSaveQr;
    this.tvSetting = tvSetting;
    this.tvThreeDay = tvThreeDay;
    this.tvThreeTask = tvThreeTask;
    this.tvTitle = tvTitle;
    this.tvTwoDay = tvTwoDay;
    this.tvTwoTask = tvTwoTask;
    this.tvZeroDay = tvZeroDay;
    this.tvZeroTask = tvZeroTask;
    this.twoSelectStatus = twoSelectStatus;
    this.vCycle = vCycle;
    this.vInterval = vInterval;
    this.vOne = vOne;
    this.vThree = vThree;
    this.vTwo = vTwo;
    this.vZero = vZero;
    this.view = view;
    this.zeroSelectStatus = zeroSelectStatus;
  }

  /**
   * Satisfies ViewBinding with the RelativeLayout that bind received, which is why the return type
   * is narrower than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout_ attributes get no parent
   * to apply them and the caller must place the view itself.
   */
  @NonNull
  public static ActivityMakingPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent and then binds it; parent may be null only when
   * attachToParent is false, because otherwise it is dereferenced to add the view.
   */
  @NonNull
  public static ActivityMakingPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the parent can supply layout params while
    // the call still returns the inflated root rather than the parent; with true it would return
    // parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_making_plans, parent, false);
    // Attaching is done here by hand after inflation, giving the same view tree as inflating with
    // attach set while keeping the root reference for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a root view whose tree holds every id below; each lookup goes through
   * ViewBindings.findChildViewById, which searches beneath rootView, and the result is assigned to
   * the declared type, so a view with a matching id but another class fails with
   * ClassCastException at that line.
   */
  @NonNull
  public static ActivityMakingPlansBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup leave with the offending id still held in id; its
    // only normal exit is the return at its end, so reaching the code after it always means a view
    // was missing.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // gv and tv_hint were absent, the search stops here with id equal to R.id.gv and tv_hint is
      // never looked up.
      id = R.id.gv;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ll_interval_mode;
      LinearLayout llIntervalMode = ViewBindings.findChildViewById(rootView, id);
      if (llIntervalMode == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.ll_zero;
      LinearLayout llZero = ViewBindings.findChildViewById(rootView, id);
      if (llZero == null) {
        break missingId;
      }

      id = R.id.one_select_status;
      View oneSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (oneSelectStatus == null) {
        break missingId;
      }

      // This id is spelled recyclerView in camel case, unlike most ids here, so the layout entry
      // must use that exact spelling.
      id = R.id.recyclerView;
      RecyclerWheelView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShadowLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.three_select_status;
      View threeSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (threeSelectStatus == null) {
        break missingId;
      }

      id = R.id.tv_add_teacher;
      TextView tvAddTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeacher == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_one_day;
      TextView tvOneDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDay == null) {
        break missingId;
      }

      id = R.id.tv_one_task;
      TextView tvOneTask = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTask == null) {
        break missingId;
      }

      id = R.id.tv_save_qr;
      TextView tvSaveQr = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQr == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_three_day;
      TextView tvThreeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDay == null) {
        break missingId;
      }

      id = R.id.tv_three_task;
      TextView tvThreeTask = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeTask == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_two_day;
      TextView tvTwoDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoDay == null) {
        break missingId;
      }

      id = R.id.tv_two_task;
      TextView tvTwoTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTask == null) {
        break missingId;
      }

      id = R.id.tv_zero_day;
      TextView tvZeroDay = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroDay == null) {
        break missingId;
      }

      id = R.id.tv_zero_task;
      TextView tvZeroTask = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroTask == null) {
        break missingId;
      }

      id = R.id.two_select_status;
      View twoSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (twoSelectStatus == null) {
        break missingId;
      }

      id = R.id.v_cycle;
      View vCycle = ViewBindings.findChildViewById(rootView, id);
      if (vCycle == null) {
        break missingId;
      }

      id = R.id.v_interval;
      View vInterval = ViewBindings.findChildViewById(rootView, id);
      if (vInterval == null) {
        break missingId;
      }

      id = R.id.v_one;
      View vOne = ViewBindings.findChildViewById(rootView, id);
      if (vOne == null) {
        break missingId;
      }

      id = R.id.v_three;
      View vThree = ViewBindings.findChildViewById(rootView, id);
      if (vThree == null) {
        break missingId;
      }

      id = R.id.v_two;
      View vTwo = ViewBindings.findChildViewById(rootView, id);
      if (vTwo == null) {
        break missingId;
      }

      id = R.id.v_zero;
      View vZero = ViewBindings.findChildViewById(rootView, id);
      if (vZero == null) {
        break missingId;
      }

      // The id here is literally view, matching the field named view, which is easy to confuse
      // with the many parameters whose type is View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.zero_select_status;
      View zeroSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (zeroSelectStatus == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list exactly, since many
      // neighbouring parameters share the type TextView or View and a swap would still compile;
      // the cast of rootView throws ClassCastException if the top element is not a RelativeLayout.
      return new ActivityMakingPlansBinding((RelativeLayout) rootView, gridView, ivBack, ivQr,
          llIntervalMode, llOne, llQr, llThree, llTwo, llZero, oneSelectStatus, recyclerView,
          rlHeader, slConfirm, textView30, threeSelectStatus, tvAddTeacher, tvConfirm, tvCycle,
          tvHint, tvInterval, tvOneDay, tvOneTask, tvSaveQr, tvSetting, tvThreeDay, tvThreeTask,
          tvTitle, tvTwoDay, tvTwoTask, tvZeroDay, tvZeroTask, twoSelectStatus, vCycle, vInterval,
          vOne, vThree, vTwo, vZero, view, zeroSelectStatus);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so a missing gv
    // gives a name ending in :id/gv and the message points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so code that wants to
    // handle a missing view must catch that type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
