/*
 * Binds the homeworkpic_layout resource: a LinearLayout root with 29 required child views, among
 * them the custom types RadioView, MyScrollView and NoScrollListView and a RecyclerView. The
 * constructor stores each view in a final field, getRoot returns the root, and both inflate
 * methods end in bind. bind resolves the children one id at a time in alphabetical order of their
 * ids and stops at the first that cannot be found. It reports that child by resource name in a
 * NullPointerException, and only when all 29 are found does it cast the root and build the
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RadioView;
import com.galredex.pbook.widget.MyScrollView;
import com.galredex.pbook.widget.NoScrollListView;

public final class HomeworkpicLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names are the layout ids in camel case, so desktop_taskbar becomes desktopTaskbar. Each
   * field is non-null once bind returns.
   */
  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final ImageView flowerimg1;

  @NonNull
  public final ImageView flowerimg2;

  @NonNull
  public final RelativeLayout flowerlay;

  @NonNull
  public final RelativeLayout flowerlayit;

  @NonNull
  public final View flowerline;

  @NonNull
  public final View flowerline2;

  @NonNull
  public final View flowerline3;

  @NonNull
  public final TextView flowertxt;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView homeworkstatus;

  @NonNull
  public final TextView hpicInfoHint;

  @NonNull
  public final ImageView imgHomeworkstatus;

  @NonNull
  public final View layLine;

  @NonNull
  public final LinearLayout layModel;

  @NonNull
  public final LinearLayout layTeacher;

  @NonNull
  public final ImageView leftImg;

  /**
   * This field is typed as RadioView, so the view under id radio must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadioView radio;

  @NonNull
  public final TextView recordHistory;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rightOneImg;

  @NonNull
  public final MyScrollView scrollview;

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

  public HomeworkpicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull ImageView flowerimg1,
      @NonNull ImageView flowerimg2, @NonNull RelativeLayout flowerlay,
      @NonNull RelativeLayout flowerlayit, @NonNull View flowerline, @NonNull View flowerline2,
      @NonNull View flowerline3, @NonNull TextView flowertxt, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull TextView homeworkstatus,
      @NonNull TextView hpicInfoHint, @NonNull ImageView imgHomeworkstatus,
      @NonNull View layLine, @NonNull LinearLayout layModel, @NonNull LinearLayout layTeacher,
      @NonNull ImageView leftImg, @NonNull RadioView radio, @NonNull TextView recordHistory,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rightOneImg,
      @NonNull MyScrollView scrollview, @NonNull TextView subhomeworklay,
      @NonNull NoScrollListView teacherate, @NonNull TextView teacherdesc,
      @NonNull ImageView teacherimg, @NonNull TextView teachername, @NonNull TextView teachertime) {
    // These are plain field stores. The binding never reassigns or re-resolves them, so it stays
    // tied to the views present when bind ran.
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.flowerimg1 = flowerimg1;
    this.flowerimg2 = flowerimg2;
    this.flowerlay = flowerlay;
    this.flowerlayit = flowerlayit;
    this.flowerline = flowerline;
    this.flowerline2 = flowerline2;
    this.flowerline3 = flowerline3;
    this.flowertxt = flowertxt;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.homeworkstatus = homeworkstatus;
    this.hpicInfoHint = hpicInfoHint;
    this.imgHomeworkstatus = imgHomeworkstatus;
    this.layLine = layLine;
    this.layModel = layModel;
    this.layTeacher = layTeacher;
    this.leftImg = leftImg;
    this.radio = radio;
    this.recordHistory = recordHistory;
    this.recycler = recycler;
    this.rightOneImg = rightOneImg;
    this.scrollview = scrollview;
    this.subhomeworklay = subhomeworklay;
    this.teacherate = teacherate;
    this.teacherdesc = teacherdesc;
    this.teacherimg = teacherimg;
    this.teachername = teachername;
    this.teachertime = teachertime;
  }

  /**
   * The ViewBinding interface declares getRoot as returning View; this override narrows the return
   * type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkpicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to decide where the root goes.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static HomeworkpicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. When attachToParent is true, the root is added
    // after inflating, which needs a non-null parent.
    View root = inflater.inflate(R.layout.homeworkpic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkpicLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The checks form one labeled block. Any break skips the return at its end and lands on the
    // failure lines after the block.
    missingId: {
      // Lookups follow alphabetical id order, from desktop_taskbar to teachertime.
      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.flowerimg1;
      ImageView flowerimg1 = ViewBindings.findChildViewById(rootView, id);
      if (flowerimg1 == null) {
        break missingId;
      }

      id = R.id.flowerimg2;
      ImageView flowerimg2 = ViewBindings.findChildViewById(rootView, id);
      if (flowerimg2 == null) {
        break missingId;
      }

      id = R.id.flowerlay;
      RelativeLayout flowerlay = ViewBindings.findChildViewById(rootView, id);
      if (flowerlay == null) {
        break missingId;
      }

      id = R.id.flowerlayit;
      RelativeLayout flowerlayit = ViewBindings.findChildViewById(rootView, id);
      if (flowerlayit == null) {
        break missingId;
      }

      id = R.id.flowerline;
      View flowerline = ViewBindings.findChildViewById(rootView, id);
      if (flowerline == null) {
        break missingId;
      }

      id = R.id.flowerline2;
      View flowerline2 = ViewBindings.findChildViewById(rootView, id);
      if (flowerline2 == null) {
        break missingId;
      }

      id = R.id.flowerline3;
      View flowerline3 = ViewBindings.findChildViewById(rootView, id);
      if (flowerline3 == null) {
        break missingId;
      }

      id = R.id.flowertxt;
      TextView flowertxt = ViewBindings.findChildViewById(rootView, id);
      if (flowertxt == null) {
        break missingId;
      }

      // header_left sorts before header_text, which is why the two header lookups sit between
      // flowertxt and homeworkstatus.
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
      TextView homeworkstatus = ViewBindings.findChildViewById(rootView, id);
      if (homeworkstatus == null) {
        break missingId;
      }

      id = R.id.hpic_info_hint;
      TextView hpicInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (hpicInfoHint == null) {
        break missingId;
      }

      id = R.id.img_homeworkstatus;
      ImageView imgHomeworkstatus = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeworkstatus == null) {
        break missingId;
      }

      id = R.id.lay_line;
      View layLine = ViewBindings.findChildViewById(rootView, id);
      if (layLine == null) {
        break missingId;
      }

      id = R.id.lay_model;
      LinearLayout layModel = ViewBindings.findChildViewById(rootView, id);
      if (layModel == null) {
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

      // If both radio and recycler were absent, the break here ends the search. id stays
      // R.id.radio and recycler is never checked.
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

      // recycler is returned as a plain RecyclerView. No adapter or layout manager is set here, so
      // the owner must attach them after bind.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      RelativeLayout rightOneImg = ViewBindings.findChildViewById(rootView, id);
      if (rightOneImg == null) {
        break missingId;
      }

      // If the view with id scrollview is of another class, the assignment throws
      // ClassCastException rather than breaking, because the check below only catches null.
      id = R.id.scrollview;
      MyScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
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

      // teachertime is the last check. Getting past it means every child exists and has the
      // declared type.
      id = R.id.teachertime;
      TextView teachertime = ViewBindings.findChildViewById(rootView, id);
      if (teachertime == null) {
        break missingId;
      }

      // All 29 lookups have passed at this point. The root cast throws ClassCastException if
      // homeworkpic_layout is bound to a root other than a LinearLayout.
      return new HomeworkpicLayoutBinding((LinearLayout) rootView, desktopTaskbar, flowerimg1,
          flowerimg2, flowerlay, flowerlayit, flowerline, flowerline2, flowerline3, flowertxt,
          headerLeft, headerText, homeworkstatus, hpicInfoHint, imgHomeworkstatus, layLine, layModel,
          layTeacher, leftImg, radio, recordHistory, recycler, rightOneImg, scrollview,
          subhomeworklay, teacherate, teacherdesc, teacherimg, teachername, teachertime);
    }
    // The name is resolved through the root's Resources. The message becomes the fixed prefix plus
    // that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
