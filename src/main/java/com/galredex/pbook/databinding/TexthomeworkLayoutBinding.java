/*
 * Holds typed references to the twenty-three views of texthomework_layout under a LinearLayout
 * root. They include an EditText, a ListView, LinearLayouts, image and text views, a RadioView and
 * six fields typed only as View. inflate builds the tree and passes the root to bind, which looks
 * up each id in field order and stops at the first absent one. Only when all lookups succeed does
 * it call the constructor, so every field of a returned binding is non-null; getRoot returns the
 * root for placing in a container.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RadioView;

/**
 * Binding for R.layout.texthomework_layout.
 */
public final class TexthomeworkLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final TextView commentTimeTv;

  @NonNull
  public final TextView historyBtn;

  @NonNull
  public final EditText homeworkDescEt;

  /**
   * RadioView comes from the project's customer package. The view under homework_panel_body must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadioView homeworkPanelBody;

  @NonNull
  public final LinearLayout homeworkPanelLay;

  @NonNull
  public final ImageView homeworkStatusImg;

  @NonNull
  public final TextView homeworkStatusTv;

  /**
   * Typed as plain View, so any element class under homeworkstatus passes the lookup, but callers
   * get only the View API unless they cast. The same holds for imgHomeworkstatus, layTeacher,
   * line4, lineTeacher and txtTeacher.
   */
  @NonNull
  public final View homeworkstatus;

  @NonNull
  public final View imgHomeworkstatus;

  @NonNull
  public final View layTeacher;

  @NonNull
  public final View line4;

  @NonNull
  public final View lineTeacher;

  @NonNull
  public final LinearLayout modelContainer;

  /**
   * Only the reference is kept; no adapter is set in this class.
   */
  @NonNull
  public final ListView ratingListView;

  @NonNull
  public final TextView stepNameTv;

  @NonNull
  public final TextView subhomeworklay;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView teacherCommentTv;

  @NonNull
  public final ImageView teacherImg;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final View txtTeacher;

  /**
   * Twenty-four positional parameters with many repeated types, including nine TextViews and six
   * Views. Two same-typed arguments swapped in a direct call compile but bind the wrong views;
   * bind passes them in field order.
   */
  public TexthomeworkLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView commentBtn, @NonNull TextView commentTimeTv, @NonNull TextView historyBtn,
      @NonNull EditText homeworkDescEt, @NonNull RadioView homeworkPanelBody,
      @NonNull LinearLayout homeworkPanelLay, @NonNull ImageView homeworkStatusImg,
      @NonNull TextView homeworkStatusTv, @NonNull View homeworkstatus,
      @NonNull View imgHomeworkstatus, @NonNull View layTeacher, @NonNull View line4,
      @NonNull View lineTeacher, @NonNull LinearLayout modelContainer,
      @NonNull ListView ratingListView, @NonNull TextView stepNameTv,
      @NonNull TextView subhomeworklay, @NonNull TextView submitBtn,
      @NonNull TextView teacherCommentTv, @NonNull ImageView teacherImg,
      @NonNull TextView teacherNameTv, @NonNull View txtTeacher) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.commentBtn = commentBtn;
    this.commentTimeTv = commentTimeTv;
    this.historyBtn = historyBtn;
    this.homeworkDescEt = homeworkDescEt;
    this.homeworkPanelBody = homeworkPanelBody;
    this.homeworkPanelLay = homeworkPanelLay;
    this.homeworkStatusImg = homeworkStatusImg;
    this.homeworkStatusTv = homeworkStatusTv;
    this.homeworkstatus = homeworkstatus;
    this.imgHomeworkstatus = imgHomeworkstatus;
    this.layTeacher = layTeacher;
    this.line4 = line4;
    this.lineTeacher = lineTeacher;
    this.modelContainer = modelContainer;
    this.ratingListView = ratingListView;
    this.stepNameTv = stepNameTv;
    this.subhomeworklay = subhomeworklay;
    this.submitBtn = submitBtn;
    this.teacherCommentTv = teacherCommentTv;
    this.teacherImg = teacherImg;
    this.teacherNameTv = teacherNameTv;
    this.txtTeacher = txtTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TexthomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params; the
    // container that later adds the view decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexthomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own root, which bind needs. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.texthomework_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexthomeworkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-three lookups run in field order. Each assigns id first, so after a break id holds
    // exactly the id that failed.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_time_tv;
      TextView commentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTimeTv == null) {
        break missingId;
      }

      id = R.id.history_btn;
      TextView historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.homework_desc_et;
      EditText homeworkDescEt = ViewBindings.findChildViewById(rootView, id);
      if (homeworkDescEt == null) {
        break missingId;
      }

      // Example: if homework_panel_body is absent, the first five lookups have succeeded and the
      // sixth breaks. The remaining seventeen are never searched, and the message names
      // homework_panel_body.
      id = R.id.homework_panel_body;
      RadioView homeworkPanelBody = ViewBindings.findChildViewById(rootView, id);
      if (homeworkPanelBody == null) {
        break missingId;
      }

      id = R.id.homework_panel_lay;
      LinearLayout homeworkPanelLay = ViewBindings.findChildViewById(rootView, id);
      if (homeworkPanelLay == null) {
        break missingId;
      }

      id = R.id.homework_status_img;
      ImageView homeworkStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (homeworkStatusImg == null) {
        break missingId;
      }

      id = R.id.homework_status_tv;
      TextView homeworkStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (homeworkStatusTv == null) {
        break missingId;
      }

      id = R.id.homeworkstatus;
      // Because the result is assigned to View, any View subclass is accepted here, so the null
      // check is the only way this lookup can fail.
      View homeworkstatus = ViewBindings.findChildViewById(rootView, id);
      if (homeworkstatus == null) {
        break missingId;
      }

      id = R.id.img_homeworkstatus;
      View imgHomeworkstatus = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeworkstatus == null) {
        break missingId;
      }

      id = R.id.lay_teacher;
      View layTeacher = ViewBindings.findChildViewById(rootView, id);
      if (layTeacher == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_teacher;
      View lineTeacher = ViewBindings.findChildViewById(rootView, id);
      if (lineTeacher == null) {
        break missingId;
      }

      id = R.id.model_container;
      LinearLayout modelContainer = ViewBindings.findChildViewById(rootView, id);
      if (modelContainer == null) {
        break missingId;
      }

      id = R.id.rating_list_view;
      // The view under rating_list_view must be a ListView or a subclass, or the assignment throws
      // ClassCastException before the null check runs.
      ListView ratingListView = ViewBindings.findChildViewById(rootView, id);
      if (ratingListView == null) {
        break missingId;
      }

      id = R.id.step_name_tv;
      TextView stepNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stepNameTv == null) {
        break missingId;
      }

      id = R.id.subhomeworklay;
      TextView subhomeworklay = ViewBindings.findChildViewById(rootView, id);
      if (subhomeworklay == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.teacher_comment_tv;
      TextView teacherCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherCommentTv == null) {
        break missingId;
      }

      id = R.id.teacher_img;
      ImageView teacherImg = ViewBindings.findChildViewById(rootView, id);
      if (teacherImg == null) {
        break missingId;
      }

      id = R.id.teacher_name_tv;
      TextView teacherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTv == null) {
        break missingId;
      }

      id = R.id.txt_teacher;
      View txtTeacher = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacher == null) {
        break missingId;
      }

      // The cast needs the layout's outer element to be a LinearLayout; otherwise
      // ClassCastException is thrown after all twenty-three lookups have passed.
      return new TexthomeworkLayoutBinding((LinearLayout) rootView, backBtn, commentBtn,
          commentTimeTv, historyBtn, homeworkDescEt, homeworkPanelBody, homeworkPanelLay,
          homeworkStatusImg, homeworkStatusTv, homeworkstatus, imgHomeworkstatus, layTeacher, line4,
          lineTeacher, modelContainer, ratingListView, stepNameTv, subhomeworklay, submitBtn,
          teacherCommentTv, teacherImg, teacherNameTv, txtTeacher);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the
    // NullPointerException message names one view. Further missing views show up only after that
    // one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
