/*
 * Binds the activity_ms_enroll layout to typed fields. inflate turns the layout resource into a
 * view tree. bind looks up each required child by id beneath that tree's root, and the constructor
 * stores the root and every found view in final fields that callers read directly. Both inflate
 * overloads end in bind, so a binding obtained either way has passed the same checks. bind stops
 * at the first id it cannot find and throws, so no binding built through inflate or bind ever
 * holds a null field.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Holds one final reference per required view, fixed at construction, so if a view is later
 * replaced in the tree, the field still points at the old one.
 */
public final class ActivityMsEnrollBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The lookup uses the id TextView1, with a capital T, unlike this field's spelling; the
   * exception message from bind uses the id spelling.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Typed as plain View, so callers get only View methods unless they cast, as with viewBg,
   * viewBg01, viewBg02 and viewBottomBg.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final ConstraintLayout clPlayoffWait;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ConstraintLayout clWait;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgBottom;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEnroll;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPlayoffConfirm;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStartTest;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg01;

  @NonNull
  public final View viewBg02;

  @NonNull
  public final View viewBottomBg;

  public ActivityMsEnrollBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull View bar, @NonNull ConstraintLayout clPlayoffWait, @NonNull ConstraintLayout clStart,
      @NonNull ConstraintLayout clWait, @NonNull ImageView imageView25,
      @NonNull ImageView imageView26, @NonNull ImageView iv, @NonNull ImageView ivBack,
      @NonNull ImageView ivBgBottom, @NonNull ImageView ivBgTop, @NonNull LinearLayout ll,
      @NonNull LinearLayout llEmpty, @NonNull ScrollView scrollView2, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView textView35, @NonNull TextView tv01,
      @NonNull TextView tv02, @NonNull TextView tv03, @NonNull TextView tv04,
      @NonNull TextView tvConfirm, @NonNull TextView tvEnroll, @NonNull TextView tvInfo,
      @NonNull TextView tvPlayoffConfirm, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvScore, @NonNull TextView tvStartTest, @NonNull TextView tvTime,
      @NonNull View viewBg, @NonNull View viewBg01, @NonNull View viewBg02,
      @NonNull View viewBottomBg) {
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.bar = bar;
    this.clPlayoffWait = clPlayoffWait;
    this.clStart = clStart;
    this.clWait = clWait;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivBgBottom = ivBgBottom;
    this.ivBgTop = ivBgTop;
    this.ll = ll;
    this.llEmpty = llEmpty;
    this.scrollView2 = scrollView2;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tvConfirm = tvConfirm;
    this.tvEnroll = tvEnroll;
    this.tvInfo = tvInfo;
    this.tvPlayoffConfirm = tvPlayoffConfirm;
    this.tvQuestionCount = tvQuestionCount;
    this.tvScore = tvScore;
    this.tvStartTest = tvStartTest;
    this.tvTime = tvTime;
    this.viewBg = viewBg;
    this.viewBg01 = viewBg01;
    this.viewBg02 = viewBg02;
    this.viewBottomBg = viewBottomBg;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout so callers can
   * use its layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no parent to
   * build LayoutParams from; whoever later adds the root decides its params.
   */
  @NonNull
  public static ActivityMsEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only lets the inflater build LayoutParams for the root. The false passed to
   * inflate keeps the inflater from attaching, so the view returned and bound is always the
   * layout's own root rather than parent.
   */
  @NonNull
  public static ActivityMsEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ms_enroll, parent, false);
    // attachToParent true requires a non-null parent: with parent null this call throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Checks every required id in a fixed order. Finding all of them reaches the return; the first
   * failure breaks out to the throw, so exactly one missing id is reported even when several are
   * absent. The lookups search only views beneath rootView, never rootView itself.
   */
  @NonNull
  public static ActivityMsEnrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return, so the code after this block runs only when a lookup came back
    // null, with id still holding the id that failed.
    missingId: {
      id = R.id.TextView1;
      // findChildViewById is generic, so its result is cast to TextView at this assignment; a view
      // of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.TextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.TextView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cl_playoff_wait;
      ConstraintLayout clPlayoffWait = ViewBindings.findChildViewById(rootView, id);
      if (clPlayoffWait == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.cl_wait;
      ConstraintLayout clWait = ViewBindings.findChildViewById(rootView, id);
      if (clWait == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_bottom;
      ImageView ivBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv04;
      TextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_enroll;
      TextView tvEnroll = ViewBindings.findChildViewById(rootView, id);
      if (tvEnroll == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_playoff_confirm;
      TextView tvPlayoffConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayoffConfirm == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_start_test;
      TextView tvStartTest = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTest == null) {
        break missingId;
      }

      // Example: if the layout lacked both tv_time and view_bg, tv_time is checked first, so id
      // ends as R.id.tv_time, the message names tv_time, and view_bg is never checked.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg01;
      View viewBg01 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg01 == null) {
        break missingId;
      }

      id = R.id.view_bg02;
      View viewBg02 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg02 == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // throws ClassCastException even after every child lookup succeeded.
      return new ActivityMsEnrollBinding((ConstraintLayout) rootView, textView1, textView2,
          textView3, bar, clPlayoffWait, clStart, clWait, imageView25, imageView26, iv, ivBack,
          ivBgBottom, ivBgTop, ll, llEmpty, scrollView2, textView33, textView34, textView35, tv01,
          tv02, tv03, tv04, tvConfirm, tvEnroll, tvInfo, tvPlayoffConfirm, tvQuestionCount, tvScore,
          tvStartTest, tvTime, viewBg, viewBg01, viewBg02, viewBottomBg);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_time produces a message
    // ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this get no partial binding, because the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
