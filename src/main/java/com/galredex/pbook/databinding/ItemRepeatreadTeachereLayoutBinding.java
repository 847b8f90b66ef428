/*
 * Holds direct references to the views of the item_repeatread_teachere_layout layout so callers
 * can fill them without repeated lookups. Callers either use inflate, which inflates the layout
 * and hands its root to bind, or call bind on a view tree they already have. bind looks up ten
 * child views by id and wraps them with the root LinearLayout. Every field is final and set once
 * in the constructor, so an instance stays tied to one view tree.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.audiov2.VariableLoudspeaker;

public final class ItemRepeatreadTeachereLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView homeworkstatus;

  @NonNull
  public final ImageView imgHomeworkstatus;

  @NonNull
  public final LinearLayout layNohomework;

  @NonNull
  public final LinearLayout layTeacher;

  @NonNull
  public final LinearLayout linelay;

  @NonNull
  public final VariableLoudspeaker radio;

  @NonNull
  public final TextView teacherdesc;

  @NonNull
  public final ImageView teacherimg;

  @NonNull
  public final TextView teachername;

  @NonNull
  public final TextView teachertime;

  /**
   * Same object as rootView, because bind passes the one root view for both; a change through
   * either field shows through the other.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public ItemRepeatreadTeachereLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeworkstatus, @NonNull ImageView imgHomeworkstatus,
      @NonNull LinearLayout layNohomework, @NonNull LinearLayout layTeacher,
      @NonNull LinearLayout linelay, @NonNull VariableLoudspeaker radio,
      @NonNull TextView teacherdesc, @NonNull ImageView teacherimg, @NonNull TextView teachername,
      @NonNull TextView teachertime, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.homeworkstatus = homeworkstatus;
    this.imgHomeworkstatus = imgHomeworkstatus;
    this.layNohomework = layNohomework;
    this.layTeacher = layTeacher;
    this.linelay = linelay;
    this.radio = radio;
    this.teacherdesc = teacherdesc;
    this.teacherimg = teacherimg;
    this.teachername = teachername;
    this.teachertime = teachertime;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatreadTeachereLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatreadTeachereLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself rather than the
    // parent. parent is still passed so its layout params apply, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_repeatread_teachere_layout, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null when attachToParent is true, or
      // this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatreadTeachereLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so the first null breaks out with id naming
    // the missing view. Lookups stop there, so with two views missing only the first in this order
    // is reported.
    missingId: {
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

      id = R.id.lay_nohomework;
      LinearLayout layNohomework = ViewBindings.findChildViewById(rootView, id);
      if (layNohomework == null) {
        break missingId;
      }

      id = R.id.lay_teacher;
      LinearLayout layTeacher = ViewBindings.findChildViewById(rootView, id);
      if (layTeacher == null) {
        break missingId;
      }

      id = R.id.linelay;
      LinearLayout linelay = ViewBindings.findChildViewById(rootView, id);
      if (linelay == null) {
        break missingId;
      }

      id = R.id.radio;
      VariableLoudspeaker radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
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

      // The root is cast rather than looked up; a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemRepeatreadTeachereLayoutBinding((LinearLayout) rootView, homeworkstatus,
          imgHomeworkstatus, layNohomework, layTeacher, linelay, radio, teacherdesc, teacherimg,
          teachername, teachertime, rootLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message; for example, a missing teacherimg view reports the R.id.teacherimg name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
