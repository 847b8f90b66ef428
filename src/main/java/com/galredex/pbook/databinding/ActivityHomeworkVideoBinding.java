/*
 * Binds the views of the activity_homework_video layout to typed final fields, so callers reach
 * each view without repeated lookups. inflate builds the layout from XML and passes its root to
 * bind. bind looks up each of the thirty-five required child ids in a fixed order, casts each
 * result to its declared field type and hands them all, with the root, to the constructor. The
 * root must be a LinearLayout and every required id must be present, or bind fails at the first id
 * it cannot find.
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
import com.galredex.pbook.customer.RadioView;
import com.galredex.pbook.widget.MyGridView;
import com.galredex.pbook.widget.MyScrollView;
import com.galredex.pbook.widget.NoScrollListView;

public final class ActivityHomeworkVideoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to LinearLayout, so a layout whose root is any
   * other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by R.id.desktop_taskbar. This is the first id bind checks, so it is the one reported
   * when rootView is some other layout that lacks it.
   */
  @NonNull
  public final RelativeLayout desktopTaskbar;

  /**
   * Bound from id flowerimg1. Several field names here differ from their ids in case and
   * underscores, so search the layout for the id used in bind, not for the field name.
   */
  @NonNull
  public final ImageView flowerImg1;

  @NonNull
  public final ImageView flowerImg2;

  @NonNull
  public final RelativeLayout flowerLay;

  @NonNull
  public final RelativeLayout flowerLayIt;

  @NonNull
  public final View flowerLine;

  @NonNull
  public final View flowerLine2;

  @NonNull
  public final View flowerLine3;

  @NonNull
  public final TextView flowerTxt;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  /**
   * Bound from id homeworkstatus, while imgHomeworkStatus comes from img_homeworkstatus.
   */
  @NonNull
  public final TextView homeworkStatus;

  @NonNull
  public final ImageView imgHomeworkStatus;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShooting;

  @NonNull
  public final View layLine;

  @NonNull
  public final LinearLayout layTeacher;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llHint;

  /**
   * Declared as MyGridView under the id noScrollgridview. The declared type, not the id, decides
   * the cast made in bind.
   */
  @NonNull
  public final MyGridView noScrollGridView;

  @NonNull
  public final RadioView radio;

  @NonNull
  public final TextView recordHistory;

  /**
   * rightOneImg is a RelativeLayout from id right_one_img, while rightOneImg1 is a separate
   * ImageView from right_one_img1. Keep the two apart when editing.
   */
  @NonNull
  public final RelativeLayout rightOneImg;

  @NonNull
  public final ImageView rightOneImg1;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final MyScrollView scrollview;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView subhomeworklay;

  @NonNull
  public final NoScrollListView teacherate;

  @NonNull
  public final TextView teacherdesc;

  @NonNull
  public final ImageView teacherimg;

  @NonNull
  public final TextView teachername;

  @NonNull
  public final TextView teachertime;

  @NonNull
  public final TextView tvHint;

  /**
   * Stores views that bind has already found. The parameter order must match the argument list in
   * bind exactly, because many parameters share a type and a swap would still compile but put
   * views in the wrong fields.
   */
  public ActivityHomeworkVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull ImageView flowerImg1,
      @NonNull ImageView flowerImg2, @NonNull RelativeLayout flowerLay,
      @NonNull RelativeLayout flowerLayIt, @NonNull View flowerLine, @NonNull View flowerLine2,
      @NonNull View flowerLine3, @NonNull TextView flowerTxt, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull TextView homeworkStatus,
      @NonNull ImageView imgHomeworkStatus, @NonNull ImageView ivPlay,
      @NonNull ImageView ivShooting, @NonNull View layLine, @NonNull LinearLayout layTeacher,
      @NonNull ImageView leftImg, @NonNull LinearLayout llEdit, @NonNull LinearLayout llHint,
      @NonNull MyGridView noScrollGridView, @NonNull RadioView radio,
      @NonNull TextView recordHistory, @NonNull RelativeLayout rightOneImg,
      @NonNull ImageView rightOneImg1, @NonNull ImageView rightTwoImg,
      @NonNull MyScrollView scrollview, @NonNull TextView shuoming,
      @NonNull TextView subhomeworklay, @NonNull NoScrollListView teacherate,
      @NonNull TextView teacherdesc, @NonNull ImageView teacherimg,
      @NonNull TextView teachername, @NonNull TextView teachertime, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.flowerImg1 = flowerImg1;
    this.flowerImg2 = flowerImg2;
    this.flowerLay = flowerLay;
    this.flowerLayIt = flowerLayIt;
    this.flowerLine = flowerLine;
    this.flowerLine2 = flowerLine2;
    this.flowerLine3 = flowerLine3;
    this.flowerTxt = flowerTxt;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.homeworkStatus = homeworkStatus;
    this.imgHomeworkStatus = imgHomeworkStatus;
    this.ivPlay = ivPlay;
    this.ivShooting = ivShooting;
    this.layLine = layLine;
    this.layTeacher = layTeacher;
    this.leftImg = leftImg;
    this.llEdit = llEdit;
    this.llHint = llHint;
    this.noScrollGridView = noScrollGridView;
    this.radio = radio;
    this.recordHistory = recordHistory;
    this.rightOneImg = rightOneImg;
    this.rightOneImg1 = rightOneImg1;
    this.rightTwoImg = rightTwoImg;
    this.scrollview = scrollview;
    this.shuoming = shuoming;
    this.subhomeworklay = subhomeworklay;
    this.teacherate = teacherate;
    this.teacherdesc = teacherdesc;
    this.teacherimg = teacherimg;
    this.teachername = teachername;
    this.teachertime = teachertime;
    this.tvHint = tvHint;
  }

  /**
   * Returns the same view bind received. The LinearLayout return type lets callers use it as a
   * LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no container to produce LayoutParams,
   * and the view is left detached for the caller to attach.
   */
  @NonNull
  public static ActivityHomeworkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and uses parent only to build LayoutParams for the
    // root. Attaching is done by hand below so that bind receives the layout's own root; inflate
    // would return parent instead if it attached.
    View root = inflater.inflate(R.layout.activity_homework_video, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. The generic findChildViewById result is cast to each
   * declared local type, so a view of the wrong class under the right id throws ClassCastException
   * instead of yielding null.
   */
  @NonNull
  public static ActivityHomeworkVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break, id still names the view that
      // was not found. Example: if radio and tv_hint are both absent, the checks pass through
      // noScrollgridview, stop at radio, and only radio is reported.
      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.flowerimg1;
      ImageView flowerImg1 = ViewBindings.findChildViewById(rootView, id);
      if (flowerImg1 == null) {
        break missingId;
      }

      id = R.id.flowerimg2;
      ImageView flowerImg2 = ViewBindings.findChildViewById(rootView, id);
      if (flowerImg2 == null) {
        break missingId;
      }

      id = R.id.flowerlay;
      RelativeLayout flowerLay = ViewBindings.findChildViewById(rootView, id);
      if (flowerLay == null) {
        break missingId;
      }

      id = R.id.flowerlayit;
      RelativeLayout flowerLayIt = ViewBindings.findChildViewById(rootView, id);
      if (flowerLayIt == null) {
        break missingId;
      }

      id = R.id.flowerline;
      View flowerLine = ViewBindings.findChildViewById(rootView, id);
      if (flowerLine == null) {
        break missingId;
      }

      id = R.id.flowerline2;
      View flowerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (flowerLine2 == null) {
        break missingId;
      }

      id = R.id.flowerline3;
      View flowerLine3 = ViewBindings.findChildViewById(rootView, id);
      if (flowerLine3 == null) {
        break missingId;
      }

      id = R.id.flowertxt;
      TextView flowerTxt = ViewBindings.findChildViewById(rootView, id);
      if (flowerTxt == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.homeworkstatus;
      TextView homeworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeworkStatus == null) {
        break missingId;
      }

      id = R.id.img_homeworkstatus;
      ImageView imgHomeworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeworkStatus == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_shooting;
      ImageView ivShooting = ViewBindings.findChildViewById(rootView, id);
      if (ivShooting == null) {
        break missingId;
      }

      id = R.id.lay_line;
      View layLine = ViewBindings.findChildViewById(rootView, id);
      if (layLine == null) {
        break missingId;
      }

      id = R.id.lay_teacher;
      LinearLayout layTeacher = ViewBindings.findChildViewById(rootView, id);
      if (layTeacher == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.noScrollgridview;
      MyGridView noScrollGridView = ViewBindings.findChildViewById(rootView, id);
      if (noScrollGridView == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.record_history;
      TextView recordHistory = ViewBindings.findChildViewById(rootView, id);
      if (recordHistory == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      RelativeLayout rightOneImg = ViewBindings.findChildViewById(rootView, id);
      if (rightOneImg == null) {
        break missingId;
      }

      id = R.id.right_one_img1;
      ImageView rightOneImg1 = ViewBindings.findChildViewById(rootView, id);
      if (rightOneImg1 == null) {
        break missingId;
      }

      id = R.id.right_two_img;
      ImageView rightTwoImg = ViewBindings.findChildViewById(rootView, id);
      if (rightTwoImg == null) {
        break missingId;
      }

      id = R.id.scrollview;
      MyScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.subhomeworklay;
      TextView subhomeworklay = ViewBindings.findChildViewById(rootView, id);
      if (subhomeworklay == null) {
        break missingId;
      }

      id = R.id.teacherate;
      NoScrollListView teacherate = ViewBindings.findChildViewById(rootView, id);
      if (teacherate == null) {
        break missingId;
      }

      id = R.id.teacherdesc;
      TextView teacherdesc = ViewBindings.findChildViewById(rootView, id);
      if (teacherdesc == null) {
        break missingId;
      }

      id = R.id.teacherimg;
      ImageView teacherimg = ViewBindings.findChildViewById(rootView, id);
      if (teacherimg == null) {
        break missingId;
      }

      id = R.id.teachername;
      TextView teachername = ViewBindings.findChildViewById(rootView, id);
      if (teachername == null) {
        break missingId;
      }

      id = R.id.teachertime;
      TextView teachertime = ViewBindings.findChildViewById(rootView, id);
      if (teachertime == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded. The return skips the throw below.
      return new ActivityHomeworkVideoBinding((LinearLayout) rootView, desktopTaskbar, flowerImg1,
          flowerImg2, flowerLay, flowerLayIt, flowerLine, flowerLine2, flowerLine3, flowerTxt,
          headerLeft, headerText, homeworkStatus, imgHomeworkStatus, ivPlay, ivShooting, layLine,
          layTeacher, leftImg, llEdit, llHint, noScrollGridView, radio, recordHistory, rightOneImg,
          rightOneImg1, rightTwoImg, scrollview, shuoming, subhomeworklay, teacherate, teacherdesc,
          teacherimg, teachername, teachertime, tvHint);
    }
    // getResourceName gives the full name, for example '<package>:id/tv_hint' when tv_hint is
    // absent, so the message names the exact id to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown in place of a partial binding, so callers never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
