/*
 * Holds typed references to the views of the activity_new_homework_pic layout: a LinearLayout root
 * and twenty-five required children. The inflate overloads build the view tree from that layout
 * resource and hand its root to bind. bind finds each child by id and passes them all to the
 * constructor, and it can also be called directly on a tree already inflated from the same layout.
 * When built by bind, every field is non-null. The binding keeps no other state and needs no call
 * order beyond being created first.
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
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.widget.NoScrollListView;
import com.lihang.ShadowLayout;

/**
 * Implements ViewBinding only through getRoot; callers read the public view fields directly, and
 * none of them can be reassigned.
 */
public final class ActivityNewHomeworkPicBinding implements ViewBinding {
  /**
   * The outer view that bind received, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field shares the simple name of its type com.lihang.ShadowLayout, so inside this class a
   * bare ShadowLayout in an expression resolves to the field; reaching a static member of the type
   * here needs the fully qualified name.
   */
  @NonNull
  public final ShadowLayout ShadowLayout;

  @NonNull
  public final View bar;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final ImageView flowerimg1;

  @NonNull
  public final ImageView flowerimg2;

  @NonNull
  public final RelativeLayout flowerlay;

  @NonNull
  public final View flowerline;

  @NonNull
  public final TextView flowertxt;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView homeworkstatus;

  @NonNull
  public final ImageView imgHomeworkstatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View layLine;

  @NonNull
  public final LinearLayout layTeacher;

  @NonNull
  public final LinearLayout model;

  @NonNull
  public final RadioView radio;

  @NonNull
  public final TextView recordHistory;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NoScrollListView teacherate;

  @NonNull
  public final TextView teacherdesc;

  @NonNull
  public final RoundImageView teacherimg;

  @NonNull
  public final TextView teachername;

  @NonNull
  public final TextView teachertime;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvModify;

  /**
   * Stores the given views without checking them, so a caller that builds the binding directly
   * must ensure none is null; bind is the path that checks each one first.
   */
  public ActivityNewHomeworkPicBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout ShadowLayout, @NonNull View bar,
      @NonNull RelativeLayout desktopTaskbar, @NonNull ImageView flowerimg1,
      @NonNull ImageView flowerimg2, @NonNull RelativeLayout flowerlay, @NonNull View flowerline,
      @NonNull TextView flowertxt, @NonNull TextView headerText, @NonNull TextView homeworkstatus,
      @NonNull ImageView imgHomeworkstatus, @NonNull ImageView ivBack, @NonNull View layLine,
      @NonNull LinearLayout layTeacher, @NonNull LinearLayout model, @NonNull RadioView radio,
      @NonNull TextView recordHistory, @NonNull RecyclerView recycler,
      @NonNull NoScrollListView teacherate, @NonNull TextView teacherdesc,
      @NonNull RoundImageView teacherimg, @NonNull TextView teachername,
      @NonNull TextView teachertime, @NonNull TextView tvCommit, @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.ShadowLayout = ShadowLayout;
    this.bar = bar;
    this.desktopTaskbar = desktopTaskbar;
    this.flowerimg1 = flowerimg1;
    this.flowerimg2 = flowerimg2;
    this.flowerlay = flowerlay;
    this.flowerline = flowerline;
    this.flowertxt = flowertxt;
    this.headerText = headerText;
    this.homeworkstatus = homeworkstatus;
    this.imgHomeworkstatus = imgHomeworkstatus;
    this.ivBack = ivBack;
    this.layLine = layLine;
    this.layTeacher = layTeacher;
    this.model = model;
    this.radio = radio;
    this.recordHistory = recordHistory;
    this.recycler = recycler;
    this.teacherate = teacherate;
    this.teacherdesc = teacherdesc;
    this.teacherimg = teacherimg;
    this.teachername = teachername;
    this.teachertime = teachertime;
    this.tvCommit = tvCommit;
    this.tvModify = tvModify;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root has no parent yet.
   */
  @NonNull
  public static ActivityNewHomeworkPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it;
   * with attachToParent false a null parent is allowed.
   */
  @NonNull
  public static ActivityNewHomeworkPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false: with true, inflate would return the parent instead of the inflated view, and
    // bind would then be handed the wrong root.
    View root = inflater.inflate(R.layout.activity_new_homework_pic, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated layout while still
      // adding it as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches below rootView rather than matching
   * rootView itself. The root must be a LinearLayout, or the cast in the return throws
   * ClassCastException once all children are found.
   */
  @NonNull
  public static ActivityNewHomeworkPicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // break missingId leaves this labeled block with id still holding the id that failed, skipping
    // the return and falling to the throw; for example, if flowerimg2 is absent, id is
    // R.id.flowerimg2 and flowerlay through tvModify are never searched.
    missingId: {
      id = R.id.ShadowLayout;
      ShadowLayout ShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShadowLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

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

      id = R.id.flowerline;
      View flowerline = ViewBindings.findChildViewById(rootView, id);
      if (flowerline == null) {
        break missingId;
      }

      id = R.id.flowertxt;
      TextView flowertxt = ViewBindings.findChildViewById(rootView, id);
      if (flowertxt == null) {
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

      id = R.id.img_homeworkstatus;
      ImageView imgHomeworkstatus = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeworkstatus == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.model;
      LinearLayout model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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
      RoundImageView teacherimg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; the arguments follow the constructor's
      // parameter order, which must stay in step if a view is added or removed.
      return new ActivityNewHomeworkPicBinding((LinearLayout) rootView, ShadowLayout, bar,
          desktopTaskbar, flowerimg1, flowerimg2, flowerlay, flowerline, flowertxt, headerText,
          homeworkstatus, imgHomeworkstatus, ivBack, layLine, layTeacher, model, radio,
          recordHistory, recycler, teacherate, teacherdesc, teacherimg, teachername, teachertime,
          tvCommit, tvModify);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, for
    // example one ending in :id/tv_modify when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null binding, so callers never
    // receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
