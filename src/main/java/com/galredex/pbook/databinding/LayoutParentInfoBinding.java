/*
 * Wraps the parent-info layout. inflate builds R.layout.layout_parent_info and passes the root to
 * bind, which looks up thirty-three required children by ID and passes them to the constructor as
 * final fields. The children form repeated groups per row: a RelativeLayout container, label and
 * value TextViews, divider Views, and arrow or plugin ImageViews. bind needs the root to be a
 * LinearLayout, and it stops with a NullPointerException that names the first ID it could not
 * find.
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

public final class LayoutParentInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View, so only View-level methods such as visibility or layout params are
   * available without a cast; the same holds for every *Line field here.
   */
  @NonNull
  public final View contributionLine;

  @NonNull
  public final TextView contributionText;

  @NonNull
  public final View myLabelLine;

  @NonNull
  public final TextView myLabelText;

  /**
   * One of the RelativeLayout row containers; the views inside it are still bound as separate
   * fields rather than reached through it.
   */
  @NonNull
  public final RelativeLayout rlContribution;

  @NonNull
  public final RelativeLayout rlMyLabel;

  @NonNull
  public final RelativeLayout rlStudentId;

  @NonNull
  public final View studentIdLine;

  @NonNull
  public final TextView studentIdText;

  /**
   * This and contributionText are both TextViews bound to different IDs (tv_contribution and
   * contribution_text), so they are easy to mix up when writing values; the same pairing exists
   * for my label and student ID.
   */
  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvMyLabel;

  @NonNull
  public final TextView tvStudentId;

  @NonNull
  public final ImageView userAddressArrow;

  @NonNull
  public final RelativeLayout userAddressLayout;

  @NonNull
  public final View userAddressLine;

  @NonNull
  public final ImageView userAddressPlugin;

  /**
   * Bound to R.id.user_address_qzonenewnum; there are three such ...Qzonenewnum TextViews, one
   * each for the address, name and title groups.
   */
  @NonNull
  public final TextView userAddressQzonenewnum;

  @NonNull
  public final TextView userAddressText;

  @NonNull
  public final ImageView userInfoIcon;

  @NonNull
  public final View userInfoLineTop;

  @NonNull
  public final RelativeLayout userInfoTab;

  /**
   * Bound to R.id.user_name, distinct from userNameText on R.id.user_name_text, even though both
   * are TextViews with nearly the same name.
   */
  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userNameArrow;

  @NonNull
  public final RelativeLayout userNameLayout;

  @NonNull
  public final View userNameLine;

  @NonNull
  public final ImageView userNamePlugin;

  @NonNull
  public final TextView userNameQzonenewnum;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ImageView userTitleArrow;

  @NonNull
  public final View userTitleLine;

  @NonNull
  public final ImageView userTitlePlugin;

  @NonNull
  public final TextView userTitleQzonenewnum;

  @NonNull
  public final TextView userTitleText;

  /**
   * Assigns all thirty-three references plus the root, with no null checks. Because thirteen
   * parameters are TextViews, seven are ImageViews, seven are Views and six are RelativeLayouts, a
   * swapped argument still compiles and binds the wrong view to a field.
   */
  public LayoutParentInfoBinding(@NonNull LinearLayout rootView, @NonNull View contributionLine,
      @NonNull TextView contributionText, @NonNull View myLabelLine,
      @NonNull TextView myLabelText, @NonNull RelativeLayout rlContribution,
      @NonNull RelativeLayout rlMyLabel, @NonNull RelativeLayout rlStudentId,
      @NonNull View studentIdLine, @NonNull TextView studentIdText,
      @NonNull TextView tvContribution, @NonNull TextView tvMyLabel,
      @NonNull TextView tvStudentId, @NonNull ImageView userAddressArrow,
      @NonNull RelativeLayout userAddressLayout, @NonNull View userAddressLine,
      @NonNull ImageView userAddressPlugin, @NonNull TextView userAddressQzonenewnum,
      @NonNull TextView userAddressText, @NonNull ImageView userInfoIcon,
      @NonNull View userInfoLineTop, @NonNull RelativeLayout userInfoTab,
      @NonNull TextView userName, @NonNull ImageView userNameArrow,
      @NonNull RelativeLayout userNameLayout, @NonNull View userNameLine,
      @NonNull ImageView userNamePlugin, @NonNull TextView userNameQzonenewnum,
      @NonNull TextView userNameText, @NonNull ImageView userTitleArrow,
      @NonNull View userTitleLine, @NonNull ImageView userTitlePlugin,
      @NonNull TextView userTitleQzonenewnum, @NonNull TextView userTitleText) {
    this.rootView = rootView;
    this.contributionLine = contributionLine;
    this.contributionText = contributionText;
    this.myLabelLine = myLabelLine;
    this.myLabelText = myLabelText;
    this.rlContribution = rlContribution;
    this.rlMyLabel = rlMyLabel;
    this.rlStudentId = rlStudentId;
    this.studentIdLine = studentIdLine;
    this.studentIdText = studentIdText;
    this.tvContribution = tvContribution;
    this.tvMyLabel = tvMyLabel;
    this.tvStudentId = tvStudentId;
    this.userAddressArrow = userAddressArrow;
    this.userAddressLayout = userAddressLayout;
    this.userAddressLine = userAddressLine;
    this.userAddressPlugin = userAddressPlugin;
    this.userAddressQzonenewnum = userAddressQzonenewnum;
    this.userAddressText = userAddressText;
    this.userInfoIcon = userInfoIcon;
    this.userInfoLineTop = userInfoLineTop;
    this.userInfoTab = userInfoTab;
    this.userName = userName;
    this.userNameArrow = userNameArrow;
    this.userNameLayout = userNameLayout;
    this.userNameLine = userNameLine;
    this.userNamePlugin = userNamePlugin;
    this.userNameQzonenewnum = userNameQzonenewnum;
    this.userNameText = userNameText;
    this.userTitleArrow = userTitleArrow;
    this.userTitleLine = userTitleLine;
    this.userTitlePlugin = userTitlePlugin;
    this.userTitleQzonenewnum = userTitleQzonenewnum;
    this.userTitleText = userTitleText;
  }

  /**
   * The covariant return lets callers use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so its layout_* attributes produce no LayoutParams, and
   * the caller decides how the view is attached.
   */
  @NonNull
  public static LayoutParentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of parent, which bind needs;
    // parent still supplies the LayoutParams that addView then uses.
    View root = inflater.inflate(R.layout.layout_parent_info, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParentInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the exception below, so the constructor is called only
    // once every lookup has returned a view.
    missingId: {
      // Each id assignment must come before its lookup so that a break leaves id naming the view
      // that failed.
      id = R.id.contribution_line;
      View contributionLine = ViewBindings.findChildViewById(rootView, id);
      if (contributionLine == null) {
        break missingId;
      }

      id = R.id.contribution_text;
      TextView contributionText = ViewBindings.findChildViewById(rootView, id);
      if (contributionText == null) {
        break missingId;
      }

      id = R.id.my_label_line;
      View myLabelLine = ViewBindings.findChildViewById(rootView, id);
      if (myLabelLine == null) {
        break missingId;
      }

      id = R.id.my_label_text;
      TextView myLabelText = ViewBindings.findChildViewById(rootView, id);
      if (myLabelText == null) {
        break missingId;
      }

      id = R.id.rl_contribution;
      RelativeLayout rlContribution = ViewBindings.findChildViewById(rootView, id);
      if (rlContribution == null) {
        break missingId;
      }

      id = R.id.rl_my_label;
      RelativeLayout rlMyLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlMyLabel == null) {
        break missingId;
      }

      // The lookup searches the descendants of rootView, so moving a view into or out of a row
      // container does not break binding as long as its ID stays in the tree. If two descendants
      // share an ID, only one of them is bound.
      id = R.id.rl_student_id;
      RelativeLayout rlStudentId = ViewBindings.findChildViewById(rootView, id);
      if (rlStudentId == null) {
        break missingId;
      }

      id = R.id.student_id_line;
      View studentIdLine = ViewBindings.findChildViewById(rootView, id);
      if (studentIdLine == null) {
        break missingId;
      }

      id = R.id.student_id_text;
      TextView studentIdText = ViewBindings.findChildViewById(rootView, id);
      if (studentIdText == null) {
        break missingId;
      }

      id = R.id.tv_contribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tv_my_label;
      TextView tvMyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLabel == null) {
        break missingId;
      }

      id = R.id.tv_student_id;
      TextView tvStudentId = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentId == null) {
        break missingId;
      }

      id = R.id.user_address_arrow;
      ImageView userAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (userAddressArrow == null) {
        break missingId;
      }

      id = R.id.user_address_layout;
      RelativeLayout userAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAddressLayout == null) {
        break missingId;
      }

      id = R.id.user_address_line;
      View userAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (userAddressLine == null) {
        break missingId;
      }

      id = R.id.user_address_plugin;
      ImageView userAddressPlugin = ViewBindings.findChildViewById(rootView, id);
      if (userAddressPlugin == null) {
        break missingId;
      }

      id = R.id.user_address_qzonenewnum;
      TextView userAddressQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (userAddressQzonenewnum == null) {
        break missingId;
      }

      id = R.id.user_address_text;
      TextView userAddressText = ViewBindings.findChildViewById(rootView, id);
      if (userAddressText == null) {
        break missingId;
      }

      id = R.id.user_info_icon;
      ImageView userInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIcon == null) {
        break missingId;
      }

      id = R.id.user_info_line_top;
      View userInfoLineTop = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLineTop == null) {
        break missingId;
      }

      id = R.id.user_info_tab;
      RelativeLayout userInfoTab = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTab == null) {
        break missingId;
      }

      // The user_name lookup is separate from the later user_name_text lookup; renaming either ID
      // in the layout breaks only its own step.
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_arrow;
      ImageView userNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (userNameArrow == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      RelativeLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.user_name_line;
      View userNameLine = ViewBindings.findChildViewById(rootView, id);
      if (userNameLine == null) {
        break missingId;
      }

      id = R.id.user_name_plugin;
      ImageView userNamePlugin = ViewBindings.findChildViewById(rootView, id);
      if (userNamePlugin == null) {
        break missingId;
      }

      id = R.id.user_name_qzonenewnum;
      TextView userNameQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (userNameQzonenewnum == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.user_title_arrow;
      ImageView userTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (userTitleArrow == null) {
        break missingId;
      }

      id = R.id.user_title_line;
      View userTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (userTitleLine == null) {
        break missingId;
      }

      id = R.id.user_title_plugin;
      ImageView userTitlePlugin = ViewBindings.findChildViewById(rootView, id);
      if (userTitlePlugin == null) {
        break missingId;
      }

      id = R.id.user_title_qzonenewnum;
      TextView userTitleQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (userTitleQzonenewnum == null) {
        break missingId;
      }

      id = R.id.user_title_text;
      TextView userTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userTitleText == null) {
        break missingId;
      }

      // The root is cast only after all thirty-three lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
      return new LayoutParentInfoBinding((LinearLayout) rootView, contributionLine,
          contributionText, myLabelLine, myLabelText, rlContribution, rlMyLabel, rlStudentId,
          studentIdLine, studentIdText, tvContribution, tvMyLabel, tvStudentId, userAddressArrow,
          userAddressLayout, userAddressLine, userAddressPlugin, userAddressQzonenewnum,
          userAddressText, userInfoIcon, userInfoLineTop, userInfoTab, userName, userNameArrow,
          userNameLayout, userNameLine, userNamePlugin, userNameQzonenewnum, userNameText,
          userTitleArrow, userTitleLine, userTitlePlugin, userTitleQzonenewnum, userTitleText);
    }
    // Lookups run in alphabetical ID order. For example, if both contribution_line and user_name
    // are absent, only contribution_line is named, and the next one appears after it is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
