/*
 * Holds typed references to the views of R.layout.activity_fill_in_student_information so callers
 * can use them without their own findViewById calls. A caller either passes a LayoutInflater to an
 * inflate method, which builds the view tree and hands its root to bind, or passes an already
 * built root straight to bind. bind looks up 41 ids under that root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. It calls the constructor only when
 * every lookup succeeds, so every field of a binding that bind returns holds a view it found.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.lihang.ShadowLayout;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. Every field is public and final and is set once by the constructor.
 */
public final class ActivityFillInStudentInformationBinding implements ViewBinding {
  /**
   * Root of the tree. bind fills it by casting the view it is given to LinearLayout, so the top
   * element of the layout has to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field names do not always match the id names, for example R.id.CardView1 here. Renaming a
   * view in the layout therefore means changing its R.id reference in bind, and not only this
   * field.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * bar and the bg views are typed only as View, so callers get just the base View API on them.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final EditText etBookName;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etLevel;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final ImageView gradeArrow;

  @NonNull
  public final ImageView gradeEnglishArrow;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView levelArrow;

  /**
   * bind attaches no adapter or layout manager, so these RecyclerViews are returned just as the
   * layout declares them.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  /**
   * Typed as the ShadowLayout class from com.lihang, so that library has to be on the classpath
   * for this binding to load.
   */
  @NonNull
  public final ShadowLayout slComplete;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeEnglish;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom1;

  @NonNull
  public final View viewBottom2;

  @NonNull
  public final View viewBottom3;

  @NonNull
  public final View viewBottomLine1;

  @NonNull
  public final View viewBottomLine2;

  @NonNull
  public final View viewBottomLine3;

  public ActivityFillInStudentInformationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull ConstraintLayout constraintLayout, @NonNull View bar, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull EditText etBookName,
      @NonNull EditText etCount, @NonNull EditText etLevel, @NonNull EditText etTime,
      @NonNull EditText etWechat, @NonNull ImageView gradeArrow, @NonNull ImageView gradeEnglishArrow,
      @NonNull RelativeLayout header, @NonNull ImageView ivBack, @NonNull ImageView levelArrow,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3, @NonNull ShadowLayout slComplete, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tvComplete, @NonNull TextView tvGrade, @NonNull TextView tvGradeEnglish,
      @NonNull TextView tvLevel, @NonNull TextView tvTitle, @NonNull View viewBottom1,
      @NonNull View viewBottom2, @NonNull View viewBottom3, @NonNull View viewBottomLine1,
      @NonNull View viewBottomLine2, @NonNull View viewBottomLine3) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.constraintLayout = constraintLayout;
    this.bar = bar;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.etBookName = etBookName;
    this.etCount = etCount;
    this.etLevel = etLevel;
    this.etTime = etTime;
    this.etWechat = etWechat;
    this.gradeArrow = gradeArrow;
    this.gradeEnglishArrow = gradeEnglishArrow;
    this.header = header;
    this.ivBack = ivBack;
    this.levelArrow = levelArrow;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.slComplete = slComplete;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvComplete = tvComplete;
    this.tvGrade = tvGrade;
    this.tvGradeEnglish = tvGradeEnglish;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.viewBottom1 = viewBottom1;
    this.viewBottom2 = viewBottom2;
    this.viewBottom3 = viewBottom3;
    this.viewBottomLine1 = viewBottomLine1;
    this.viewBottomLine2 = viewBottomLine2;
    this.viewBottomLine3 = viewBottomLine3;
  }

  /**
   * Returns the same LinearLayout the binding was built around, which is the view a caller passes
   * on to show the whole layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the layout params declared on the root element of the XML are not applied,
   * and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityFillInStudentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false, so the parent only supplies LayoutParams for the
   * root. The root is added with addView only when attachToParent is true. With attachToRoot true,
   * LayoutInflater would return the parent rather than the layout root, and bind would then be
   * handed the wrong view.
   */
  @NonNull
  public static ActivityFillInStudentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fill_in_student_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated. Each lookup goes through
   * ViewBindings.findChildViewById, which searches the descendants of the root and not the root
   * itself. The first lookup that returns null breaks out of the labelled block, which skips the
   * return at its end and falls through to the error path.
   */
  @NonNull
  public static ActivityFillInStudentInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // missingId is a statement label. The String declared after the block with the same name does
    // not clash with it, because labels have their own namespace in Java.
    missingId: {
      // The lookups run in this order and stop at the first miss. If CardView1 is present and
      // CardView2 is absent, id is R.id.CardView2 when the block is left, and the message names
      // CardView2 even if later views are missing too.
      id = R.id.CardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.CardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.CardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.ConstraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to EditText happens at this assignment. If
      // et_book_name exists but is some other kind of view, a ClassCastException is thrown here
      // instead of the missing-view error.
      id = R.id.et_book_name;
      EditText etBookName = ViewBindings.findChildViewById(rootView, id);
      if (etBookName == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_level;
      EditText etLevel = ViewBindings.findChildViewById(rootView, id);
      if (etLevel == null) {
        break missingId;
      }

      id = R.id.et_time;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.et_wechat;
      EditText etWechat = ViewBindings.findChildViewById(rootView, id);
      if (etWechat == null) {
        break missingId;
      }

      id = R.id.grade_arrow;
      ImageView gradeArrow = ViewBindings.findChildViewById(rootView, id);
      if (gradeArrow == null) {
        break missingId;
      }

      id = R.id.grade_english_arrow;
      ImageView gradeEnglishArrow = ViewBindings.findChildViewById(rootView, id);
      if (gradeEnglishArrow == null) {
        break missingId;
      }

      // R.id.header is also looked up by the fliprecord binding in this package. Ids are shared
      // across layouts, but each lookup is confined to the root it is given, so the two bindings
      // never pick up each other's views.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.level_arrow;
      ImageView levelArrow = ViewBindings.findChildViewById(rootView, id);
      if (levelArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.sl_complete;
      ShadowLayout slComplete = ViewBindings.findChildViewById(rootView, id);
      if (slComplete == null) {
        break missingId;
      }

      // tv1 to tv8 are checked one at a time in ascending order. If tv1 to tv4 are found and tv5
      // is missing, the error names tv5.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_english;
      TextView tvGradeEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeEnglish == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last six lookups cover the bottom views and their lines. view_bottom_line3 is the
      // final check, so the error path can name any of the 41 ids from CardView1 through this one.
      id = R.id.view_bottom1;
      View viewBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom1 == null) {
        break missingId;
      }

      id = R.id.view_bottom2;
      View viewBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom2 == null) {
        break missingId;
      }

      id = R.id.view_bottom3;
      View viewBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom3 == null) {
        break missingId;
      }

      id = R.id.view_bottom_line1;
      View viewBottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine1 == null) {
        break missingId;
      }

      id = R.id.view_bottom_line2;
      View viewBottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine2 == null) {
        break missingId;
      }

      id = R.id.view_bottom_line3;
      View viewBottomLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine3 == null) {
        break missingId;
      }

      // Reached only when all 41 lookups have passed. The cast of rootView to LinearLayout comes
      // after the lookups, so a root of another type gets through every lookup that finds its view
      // and only then fails with ClassCastException, not with the missing-view message.
      return new ActivityFillInStudentInformationBinding((LinearLayout) rootView, cardView1,
          cardView2, cardView3, constraintLayout, bar, bg1, bg2, bg3, etBookName, etCount, etLevel,
          etTime, etWechat, gradeArrow, gradeEnglishArrow, header, ivBack, levelArrow, recyclerView1,
          recyclerView2, recyclerView3, slComplete, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8,
          tvComplete, tvGrade, tvGradeEnglish, tvLevel, tvTitle, viewBottom1, viewBottom2,
          viewBottom3, viewBottomLine1, viewBottomLine2, viewBottomLine3);
    }
    // id still holds the lookup that failed. getResourceName gives package:type/entry, for example
    // "com.galredex.pbook:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so a
    // caller that wants to recover from a layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
