/*
 * Wraps the inflated layout_child_info tree in an object whose final fields point at its
 * LinearLayout root and thirty-one views found below it, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind: the one-argument form passes a null parent and no
 * attaching, and the three-argument form inflates, optionally adds the root to the parent, then
 * hands that root to bind. bind resolves each id in a fixed order and either returns a binding
 * with every field filled or throws a NullPointerException naming the first id it could not find.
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

/**
 * Every field is final and set once in the constructor to the view that was passed in, so changes
 * made through a field act on the live inflated tree rather than on a copy.
 */
public final class LayoutChildInfoBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it receives to LinearLayout, so a layout whose top element
   * is another class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView babyAvatarArrow;

  /**
   * Typed as plain View, like the other line fields and userInfoLineTop, so any view class under
   * this id passes the assignment in bind, and only the base View API is available without a cast.
   */
  @NonNull
  public final View babyNoLine;

  @NonNull
  public final TextView babyNoText;

  @NonNull
  public final ImageView childnameArrow;

  /**
   * The declared type decides the cast in bind, so the view under childname_layout must be a
   * RelativeLayout or bind throws ClassCastException instead of reporting it missing.
   */
  @NonNull
  public final RelativeLayout childnameLayout;

  @NonNull
  public final View childnameLine;

  @NonNull
  public final ImageView childnamePlugin;

  @NonNull
  public final TextView childnameQzonenewnum;

  @NonNull
  public final TextView childnameText;

  @NonNull
  public final TextView childnameTexthint;

  @NonNull
  public final ImageView ivBabyAvatar;

  @NonNull
  public final RelativeLayout rlBabyAvatar;

  @NonNull
  public final RelativeLayout rlBabyNo;

  @NonNull
  public final TextView tvBabyNo;

  /**
   * userAge and userSex are separate views from userAgeText and userSexText, each with its own id
   * and its own lookup in bind.
   */
  @NonNull
  public final TextView userAge;

  @NonNull
  public final ImageView userAgeArrow;

  @NonNull
  public final RelativeLayout userAgeLayout;

  @NonNull
  public final View userAgeLine;

  @NonNull
  public final ImageView userAgePlugin;

  @NonNull
  public final TextView userAgeQzonenewnum;

  @NonNull
  public final TextView userAgeText;

  @NonNull
  public final View userInfoLineTop;

  @NonNull
  public final TextView userSex;

  @NonNull
  public final ImageView userSexArrow;

  @NonNull
  public final RelativeLayout userSexLayout;

  @NonNull
  public final View userSexLine;

  @NonNull
  public final ImageView userSexPlugin;

  @NonNull
  public final TextView userSexQzonenewnum;

  @NonNull
  public final TextView userSexText;

  @NonNull
  public final View userTitleLine;

  @NonNull
  public final TextView userTitleText;

  public LayoutChildInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView babyAvatarArrow,
      @NonNull View babyNoLine, @NonNull TextView babyNoText, @NonNull ImageView childnameArrow,
      @NonNull RelativeLayout childnameLayout, @NonNull View childnameLine,
      @NonNull ImageView childnamePlugin, @NonNull TextView childnameQzonenewnum,
      @NonNull TextView childnameText, @NonNull TextView childnameTexthint,
      @NonNull ImageView ivBabyAvatar, @NonNull RelativeLayout rlBabyAvatar,
      @NonNull RelativeLayout rlBabyNo, @NonNull TextView tvBabyNo, @NonNull TextView userAge,
      @NonNull ImageView userAgeArrow, @NonNull RelativeLayout userAgeLayout,
      @NonNull View userAgeLine, @NonNull ImageView userAgePlugin,
      @NonNull TextView userAgeQzonenewnum, @NonNull TextView userAgeText,
      @NonNull View userInfoLineTop, @NonNull TextView userSex, @NonNull ImageView userSexArrow,
      @NonNull RelativeLayout userSexLayout, @NonNull View userSexLine,
      @NonNull ImageView userSexPlugin, @NonNull TextView userSexQzonenewnum,
      @NonNull TextView userSexText, @NonNull View userTitleLine, @NonNull TextView userTitleText) {
    this.rootView = rootView;
    this.babyAvatarArrow = babyAvatarArrow;
    this.babyNoLine = babyNoLine;
    this.babyNoText = babyNoText;
    this.childnameArrow = childnameArrow;
    this.childnameLayout = childnameLayout;
    this.childnameLine = childnameLine;
    this.childnamePlugin = childnamePlugin;
    this.childnameQzonenewnum = childnameQzonenewnum;
    this.childnameText = childnameText;
    this.childnameTexthint = childnameTexthint;
    this.ivBabyAvatar = ivBabyAvatar;
    this.rlBabyAvatar = rlBabyAvatar;
    this.rlBabyNo = rlBabyNo;
    this.tvBabyNo = tvBabyNo;
    this.userAge = userAge;
    this.userAgeArrow = userAgeArrow;
    this.userAgeLayout = userAgeLayout;
    this.userAgeLine = userAgeLine;
    this.userAgePlugin = userAgePlugin;
    this.userAgeQzonenewnum = userAgeQzonenewnum;
    this.userAgeText = userAgeText;
    this.userInfoLineTop = userInfoLineTop;
    this.userSex = userSex;
    this.userSexArrow = userSexArrow;
    this.userSexLayout = userSexLayout;
    this.userSexLine = userSexLine;
    this.userSexPlugin = userSexPlugin;
    this.userSexQzonenewnum = userSexQzonenewnum;
    this.userSexText = userSexText;
    this.userTitleLine = userTitleLine;
    this.userTitleText = userTitleText;
  }

  /**
   * Meets the ViewBinding contract by returning the same LinearLayout that bind received, with the
   * return type narrowed from View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutChildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then search and cast the wrong view. Passing the parent
    // still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.layout_child_info, parent, false);
    // Attaching is done by hand after inflation so that the root, not the parent, is what reaches
    // bind; addView appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view whose tree already holds these ids, so it can wrap a tree inflated elsewhere as
   * well as one made by inflate.
   */
  @NonNull
  public static LayoutChildInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still names that view. For example, if user_age_arrow is absent but every earlier
    // view is found, control leaves with id equal to R.id.user_age_arrow, and the views after it
    // are never looked up; only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.baby_avatar_arrow;
      // findChildViewById searches the root's descendants, not the root itself, and the result is
      // cast to the variable's type, so a view of another class under this id throws
      // ClassCastException rather than yielding null.
      ImageView babyAvatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (babyAvatarArrow == null) {
        break missingId;
      }

      id = R.id.baby_no_line;
      View babyNoLine = ViewBindings.findChildViewById(rootView, id);
      if (babyNoLine == null) {
        break missingId;
      }

      id = R.id.baby_no_text;
      TextView babyNoText = ViewBindings.findChildViewById(rootView, id);
      if (babyNoText == null) {
        break missingId;
      }

      id = R.id.childname_arrow;
      ImageView childnameArrow = ViewBindings.findChildViewById(rootView, id);
      if (childnameArrow == null) {
        break missingId;
      }

      id = R.id.childname_layout;
      RelativeLayout childnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (childnameLayout == null) {
        break missingId;
      }

      id = R.id.childname_line;
      View childnameLine = ViewBindings.findChildViewById(rootView, id);
      if (childnameLine == null) {
        break missingId;
      }

      id = R.id.childname_plugin;
      ImageView childnamePlugin = ViewBindings.findChildViewById(rootView, id);
      if (childnamePlugin == null) {
        break missingId;
      }

      id = R.id.childname_qzonenewnum;
      TextView childnameQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (childnameQzonenewnum == null) {
        break missingId;
      }

      id = R.id.childname_text;
      TextView childnameText = ViewBindings.findChildViewById(rootView, id);
      if (childnameText == null) {
        break missingId;
      }

      id = R.id.childname_texthint;
      TextView childnameTexthint = ViewBindings.findChildViewById(rootView, id);
      if (childnameTexthint == null) {
        break missingId;
      }

      id = R.id.iv_baby_avatar;
      ImageView ivBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyAvatar == null) {
        break missingId;
      }

      id = R.id.rl_baby_avatar;
      RelativeLayout rlBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyAvatar == null) {
        break missingId;
      }

      id = R.id.rl_baby_no;
      RelativeLayout rlBabyNo = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyNo == null) {
        break missingId;
      }

      id = R.id.tv_baby_no;
      TextView tvBabyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyNo == null) {
        break missingId;
      }

      id = R.id.user_age;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_age_arrow;
      ImageView userAgeArrow = ViewBindings.findChildViewById(rootView, id);
      if (userAgeArrow == null) {
        break missingId;
      }

      id = R.id.user_age_layout;
      RelativeLayout userAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgeLayout == null) {
        break missingId;
      }

      id = R.id.user_age_line;
      View userAgeLine = ViewBindings.findChildViewById(rootView, id);
      if (userAgeLine == null) {
        break missingId;
      }

      id = R.id.user_age_plugin;
      ImageView userAgePlugin = ViewBindings.findChildViewById(rootView, id);
      if (userAgePlugin == null) {
        break missingId;
      }

      id = R.id.user_age_qzonenewnum;
      TextView userAgeQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (userAgeQzonenewnum == null) {
        break missingId;
      }

      id = R.id.user_age_text;
      TextView userAgeText = ViewBindings.findChildViewById(rootView, id);
      if (userAgeText == null) {
        break missingId;
      }

      id = R.id.user_info_line_top;
      View userInfoLineTop = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLineTop == null) {
        break missingId;
      }

      id = R.id.user_sex;
      TextView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      id = R.id.user_sex_arrow;
      ImageView userSexArrow = ViewBindings.findChildViewById(rootView, id);
      if (userSexArrow == null) {
        break missingId;
      }

      id = R.id.user_sex_layout;
      RelativeLayout userSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSexLayout == null) {
        break missingId;
      }

      id = R.id.user_sex_line;
      View userSexLine = ViewBindings.findChildViewById(rootView, id);
      if (userSexLine == null) {
        break missingId;
      }

      id = R.id.user_sex_plugin;
      ImageView userSexPlugin = ViewBindings.findChildViewById(rootView, id);
      if (userSexPlugin == null) {
        break missingId;
      }

      id = R.id.user_sex_qzonenewnum;
      TextView userSexQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (userSexQzonenewnum == null) {
        break missingId;
      }

      id = R.id.user_sex_text;
      TextView userSexText = ViewBindings.findChildViewById(rootView, id);
      if (userSexText == null) {
        break missingId;
      }

      id = R.id.user_title_line;
      View userTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (userTitleLine == null) {
        break missingId;
      }

      id = R.id.user_title_text;
      TextView userTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userTitleText == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. Arguments follow the constructor's
      // parameter order, alphabetical by field name; because many parameters share a type, a
      // swapped pair still compiles and silently stores the wrong view in a field.
      return new LayoutChildInfoBinding((LinearLayout) rootView, babyAvatarArrow, babyNoLine,
          babyNoText, childnameArrow, childnameLayout, childnameLine, childnamePlugin,
          childnameQzonenewnum, childnameText, childnameTexthint, ivBabyAvatar, rlBabyAvatar,
          rlBabyNo, tvBabyNo, userAge, userAgeArrow, userAgeLayout, userAgeLine, userAgePlugin,
          userAgeQzonenewnum, userAgeText, userInfoLineTop, userSex, userSexArrow, userSexLayout,
          userSexLine, userSexPlugin, userSexQzonenewnum, userSexText, userTitleLine, userTitleText);
    }
    // Turns the numeric id into its resource name, of the form package:id/user_age_arrow, so the
    // message names the view; the local variable may share the label's name because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // bind has no null return path: any missing view surfaces as this exception, which carries the
    // first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
