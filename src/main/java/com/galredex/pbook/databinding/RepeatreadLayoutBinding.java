/*
 * Binds the larger screen layout: a LinearLayout root and 24 required child views, among them a
 * ViewPager, a ScrollView and a TwolevercmtRadioBtn. Construction always goes through bind, either
 * directly on an existing tree or via the inflate overloads, which inflate this layout first. bind
 * resolves the children one by one in a fixed order and aborts with a NullPointerException naming
 * the first id it cannot find. Several ids here match fields of RepeatreadHeaderLayoutBinding and
 * RepeatreadSubmitLayoutBinding, but this class binds those views directly as its own fields, not
 * through those classes.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.TwolevercmtRadioBtn;

/**
 * Once bind returns, none of the 25 view fields is null; they stay fixed for the life of the
 * instance.
 */
public final class RepeatreadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout dotLays;

  /**
   * gensoundlay, gensoundtxt and subhomeworklay use the same ids as the fields of
   * RepeatreadSubmitLayoutBinding.
   */
  @NonNull
  public final LinearLayout gensoundlay;

  @NonNull
  public final TextView gensoundtxt;

  /**
   * headerLeft, headerText, leftImg, rightTwoImg and shuoming use the same ids as fields in
   * RepeatreadHeaderLayoutBinding.
   */
  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView homeworkstatus;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgHomeworkstatus;

  @NonNull
  public final LinearLayout layTeacher;

  @NonNull
  public final LinearLayout layTrybuy;

  @NonNull
  public final ImageView leftImg;

  /**
   * This is the androidx ViewPager, imported from androidx.viewpager.widget, not a framework
   * class.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Typed as the app's own TwolevercmtRadioBtn; a view of any other class under the radio id fails
   * in bind with ClassCastException at the assignment.
   */
  @NonNull
  public final TwolevercmtRadioBtn radio;

  /**
   * Bound from right_one_img1, a different id from the right_one_img that
   * RepeatreadHeaderLayoutBinding looks up.
   */
  @NonNull
  public final ImageView rightOneImg1;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final LinearLayout subhomeworklay;

  @NonNull
  public final TextView teacherdesc;

  @NonNull
  public final ImageView teacherimg;

  @NonNull
  public final TextView teachername;

  @NonNull
  public final TextView teachertime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eight TextView, six ImageView and seven LinearLayout parameters (counting rootView) share
   * types. A swapped pair compiles silently and binds the wrong view, so the order must match the
   * constructor call in bind exactly.
   */
  public RepeatreadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout dotLays,
      @NonNull LinearLayout gensoundlay, @NonNull TextView gensoundtxt,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
      @NonNull TextView homeworkstatus, @NonNull ImageView imageView2,
      @NonNull ImageView imgHomeworkstatus, @NonNull LinearLayout layTeacher,
      @NonNull LinearLayout layTrybuy, @NonNull ImageView leftImg, @NonNull ViewPager pager,
      @NonNull TwolevercmtRadioBtn radio, @NonNull ImageView rightOneImg1,
      @NonNull ImageView rightTwoImg, @NonNull ScrollView scrollview, @NonNull TextView shuoming,
      @NonNull LinearLayout subhomeworklay, @NonNull TextView teacherdesc,
      @NonNull ImageView teacherimg, @NonNull TextView teachername, @NonNull TextView teachertime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.dotLays = dotLays;
    this.gensoundlay = gensoundlay;
    this.gensoundtxt = gensoundtxt;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.homeworkstatus = homeworkstatus;
    this.imageView2 = imageView2;
    this.imgHomeworkstatus = imgHomeworkstatus;
    this.layTeacher = layTeacher;
    this.layTrybuy = layTrybuy;
    this.leftImg = leftImg;
    this.pager = pager;
    this.radio = radio;
    this.rightOneImg1 = rightOneImg1;
    this.rightTwoImg = rightTwoImg;
    this.scrollview = scrollview;
    this.shuoming = shuoming;
    this.subhomeworklay = subhomeworklay;
    this.teacherdesc = teacherdesc;
    this.teacherimg = teacherimg;
    this.teachername = teachername;
    this.teachertime = teachertime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the root stays detached without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root while a non-null parent
    // still supplies layout params; attaching happens below. attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.repeatread_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatreadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // The lookups run in alphabetical order of id name, from desktop_taskbar to tv_title. When
    // several views are missing, the message names the alphabetically first one, and no partly
    // built binding is ever returned.
    missingId: {
      id = R.id.desktop_taskbar;
      // findChildViewById is generic, so each local's declared type acts as an unchecked cast. A
      // view with the right id but the wrong class throws ClassCastException here instead of
      // reaching the missing-id path.
      RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.dot_lays;
      LinearLayout dotLays = ViewBindings.findChildViewById(rootView, id);
      if (dotLays == null) {
        break missingId;
      }

      id = R.id.gensoundlay;
      LinearLayout gensoundlay = ViewBindings.findChildViewById(rootView, id);
      if (gensoundlay == null) {
        break missingId;
      }

      id = R.id.gensoundtxt;
      TextView gensoundtxt = ViewBindings.findChildViewById(rootView, id);
      if (gensoundtxt == null) {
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
      TextView homeworkstatus = ViewBindings.findChildViewById(rootView, id);
      if (homeworkstatus == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_homeworkstatus;
      ImageView imgHomeworkstatus = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeworkstatus == null) {
        break missingId;
      }

      id = R.id.lay_teacher;
      LinearLayout layTeacher = ViewBindings.findChildViewById(rootView, id);
      if (layTeacher == null) {
        break missingId;
      }

      id = R.id.lay_trybuy;
      LinearLayout layTrybuy = ViewBindings.findChildViewById(rootView, id);
      if (layTrybuy == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.radio;
      TwolevercmtRadioBtn radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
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
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.subhomeworklay;
      LinearLayout subhomeworklay = ViewBindings.findChildViewById(rootView, id);
      if (subhomeworklay == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all 24 lookups succeed, so a wrong root type
      // surfaces as ClassCastException and only when no child is missing.
      return new RepeatreadLayoutBinding((LinearLayout) rootView, desktopTaskbar, dotLays,
          gensoundlay, gensoundtxt, headerLeft, headerText, homeworkstatus, imageView2,
          imgHomeworkstatus, layTeacher, layTrybuy, leftImg, pager, radio, rightOneImg1,
          rightTwoImg, scrollview, shuoming, subhomeworklay, teacherdesc, teacherimg, teachername,
          teachertime, tvTitle);
    }
    // getResourceName returns the package:id/name form, for example ending in id/tv_title when
    // only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
