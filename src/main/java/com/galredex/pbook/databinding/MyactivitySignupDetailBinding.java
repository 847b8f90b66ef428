/*
 * Binds the myactivity_signup_detail layout into one object with a final field for each required
 * view under its FrameLayout root, including a ScrollView, a Button and many TextViews, ImageViews
 * and RelativeLayouts. The two inflate methods build the tree and pass it to bind. bind looks up
 * all 37 required children one after another, wraps the header view in a LayoutHeaderBinding, and
 * hands everything to the constructor. The holder keeps no other state and does no work after it
 * is built.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * The class and all its fields are final, so a binding stays tied to the views found when it was
 * built; binding a new tree means calling bind again.
 */
public final class MyactivitySignupDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView borrowBabybirth;

  @NonNull
  public final ImageView borrowBabyphone;

  @NonNull
  public final ImageView borrowBabysex;

  @NonNull
  public final ImageView borrowRecordArrow;

  /**
   * borrowRecordLineBottom is declared as a plain View, so only base View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View borrowRecordLineBottom;

  @NonNull
  public final TextView borrowRecordText;

  @NonNull
  public final Button buttonActivityEnroll;

  /**
   * Unlike every other field, header holds a nested LayoutHeaderBinding rather than a view, so the
   * header's inner views are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView imgActName;

  @NonNull
  public final ImageView imgActPos;

  @NonNull
  public final ImageView imgSignTime;

  @NonNull
  public final TextView infoActName;

  @NonNull
  public final TextView infoActPos;

  @NonNull
  public final TextView infoBabybirth;

  @NonNull
  public final TextView infoBabyname;

  @NonNull
  public final TextView infoBabyphone;

  @NonNull
  public final TextView infoBabysex;

  @NonNull
  public final TextView infoFee;

  @NonNull
  public final TextView infoSignTime;

  @NonNull
  public final TextView infoStatus;

  @NonNull
  public final TextView infoTip;

  @NonNull
  public final TextView infoValidity;

  @NonNull
  public final RelativeLayout layActivityName;

  @NonNull
  public final RelativeLayout layBabybirth;

  @NonNull
  public final RelativeLayout layBabyphone;

  @NonNull
  public final RelativeLayout layBabysex;

  @NonNull
  public final RelativeLayout laySignTime;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final RelativeLayout relBorrowRecord;

  /**
   * scrollview is a required child like the rest; bind throws if it is absent, even though the
   * other lookups could succeed on their own.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textBabybirth;

  @NonNull
  public final TextView textBabyphone;

  @NonNull
  public final TextView textBabysex;

  @NonNull
  public final TextView textFee;

  @NonNull
  public final TextView textSignTime;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textValidity;

  /**
   * All 38 parameters are positional and many share the types TextView, ImageView or
   * RelativeLayout, so swapping two of them compiles but silently points fields at the wrong
   * views. Keep this order in step with the call at the end of bind, and pass the header binding
   * rather than the raw header view.
   */
  public MyactivitySignupDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView borrowBabybirth, @NonNull ImageView borrowBabyphone,
      @NonNull ImageView borrowBabysex, @NonNull ImageView borrowRecordArrow,
      @NonNull View borrowRecordLineBottom, @NonNull TextView borrowRecordText,
      @NonNull Button buttonActivityEnroll, @NonNull LayoutHeaderBinding header,
      @NonNull ImageView imgActName, @NonNull ImageView imgActPos, @NonNull ImageView imgSignTime,
      @NonNull TextView infoActName, @NonNull TextView infoActPos,
      @NonNull TextView infoBabybirth, @NonNull TextView infoBabyname,
      @NonNull TextView infoBabyphone, @NonNull TextView infoBabysex, @NonNull TextView infoFee,
      @NonNull TextView infoSignTime, @NonNull TextView infoStatus, @NonNull TextView infoTip,
      @NonNull TextView infoValidity, @NonNull RelativeLayout layActivityName,
      @NonNull RelativeLayout layBabybirth, @NonNull RelativeLayout layBabyphone,
      @NonNull RelativeLayout layBabysex, @NonNull RelativeLayout laySignTime,
      @NonNull LinearLayout linTime, @NonNull RelativeLayout relBorrowRecord,
      @NonNull ScrollView scrollview, @NonNull TextView textBabybirth,
      @NonNull TextView textBabyphone, @NonNull TextView textBabysex, @NonNull TextView textFee,
      @NonNull TextView textSignTime, @NonNull TextView textTip, @NonNull TextView textValidity) {
    this.rootView = rootView;
    this.borrowBabybirth = borrowBabybirth;
    this.borrowBabyphone = borrowBabyphone;
    this.borrowBabysex = borrowBabysex;
    this.borrowRecordArrow = borrowRecordArrow;
    this.borrowRecordLineBottom = borrowRecordLineBottom;
    this.borrowRecordText = borrowRecordText;
    this.buttonActivityEnroll = buttonActivityEnroll;
    this.header = header;
    this.imgActName = imgActName;
    this.imgActPos = imgActPos;
    this.imgSignTime = imgSignTime;
    this.infoActName = infoActName;
    this.infoActPos = infoActPos;
    this.infoBabybirth = infoBabybirth;
    this.infoBabyname = infoBabyname;
    this.infoBabyphone = infoBabyphone;
    this.infoBabysex = infoBabysex;
    this.infoFee = infoFee;
    this.infoSignTime = infoSignTime;
    this.infoStatus = infoStatus;
    this.infoTip = infoTip;
    this.infoValidity = infoValidity;
    this.layActivityName = layActivityName;
    this.layBabybirth = layBabybirth;
    this.layBabyphone = layBabyphone;
    this.layBabysex = layBabysex;
    this.laySignTime = laySignTime;
    this.linTime = linTime;
    this.relBorrowRecord = relBorrowRecord;
    this.scrollview = scrollview;
    this.textBabybirth = textBabybirth;
    this.textBabyphone = textBabyphone;
    this.textBabysex = textBabysex;
    this.textFee = textFee;
    this.textSignTime = textSignTime;
    this.textTip = textTip;
    this.textValidity = textValidity;
  }

  /**
   * Returns the same view that bind received, narrowed to FrameLayout by the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyactivitySignupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root has no parent and no parent
    // layout parameters until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyactivitySignupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is given to the inflater as false, so the inflater returns the layout root
    // and not the parent. The root is then added below only when the caller asks, which means bind
    // always gets the tree it expects.
    View root = inflater.inflate(R.layout.myactivity_signup_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyactivitySignupDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Ids are checked in alphabetical order of their names, and the first missing one ends the
    // block. For example, if info_fee and text_tip are both missing, the lookups stop at info_fee
    // and the error names only info_fee.
    missingId: {
      id = R.id.borrow_babybirth;
      ImageView borrowBabybirth = ViewBindings.findChildViewById(rootView, id);
      if (borrowBabybirth == null) {
        break missingId;
      }

      id = R.id.borrow_babyphone;
      ImageView borrowBabyphone = ViewBindings.findChildViewById(rootView, id);
      if (borrowBabyphone == null) {
        break missingId;
      }

      id = R.id.borrow_babysex;
      ImageView borrowBabysex = ViewBindings.findChildViewById(rootView, id);
      if (borrowBabysex == null) {
        break missingId;
      }

      id = R.id.borrow_record_arrow;
      ImageView borrowRecordArrow = ViewBindings.findChildViewById(rootView, id);
      if (borrowRecordArrow == null) {
        break missingId;
      }

      id = R.id.borrow_record_line_bottom;
      View borrowRecordLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (borrowRecordLineBottom == null) {
        break missingId;
      }

      id = R.id.borrow_record_text;
      TextView borrowRecordText = ViewBindings.findChildViewById(rootView, id);
      if (borrowRecordText == null) {
        break missingId;
      }

      id = R.id.button_activity_enroll;
      Button buttonActivityEnroll = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivityEnroll == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View because it is wrapped in its own binding type; this
      // step checks only that it exists.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the later lookups, so whatever LayoutHeaderBinding.bind does with the header's
      // children happens even if a later id in this layout turns out to be missing.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.img_act_name;
      ImageView imgActName = ViewBindings.findChildViewById(rootView, id);
      if (imgActName == null) {
        break missingId;
      }

      id = R.id.img_act_pos;
      ImageView imgActPos = ViewBindings.findChildViewById(rootView, id);
      if (imgActPos == null) {
        break missingId;
      }

      id = R.id.img_sign_time;
      ImageView imgSignTime = ViewBindings.findChildViewById(rootView, id);
      if (imgSignTime == null) {
        break missingId;
      }

      id = R.id.info_act_name;
      TextView infoActName = ViewBindings.findChildViewById(rootView, id);
      if (infoActName == null) {
        break missingId;
      }

      id = R.id.info_act_pos;
      TextView infoActPos = ViewBindings.findChildViewById(rootView, id);
      if (infoActPos == null) {
        break missingId;
      }

      id = R.id.info_babybirth;
      TextView infoBabybirth = ViewBindings.findChildViewById(rootView, id);
      if (infoBabybirth == null) {
        break missingId;
      }

      id = R.id.info_babyname;
      TextView infoBabyname = ViewBindings.findChildViewById(rootView, id);
      if (infoBabyname == null) {
        break missingId;
      }

      id = R.id.info_babyphone;
      TextView infoBabyphone = ViewBindings.findChildViewById(rootView, id);
      if (infoBabyphone == null) {
        break missingId;
      }

      id = R.id.info_babysex;
      TextView infoBabysex = ViewBindings.findChildViewById(rootView, id);
      if (infoBabysex == null) {
        break missingId;
      }

      id = R.id.info_fee;
      TextView infoFee = ViewBindings.findChildViewById(rootView, id);
      if (infoFee == null) {
        break missingId;
      }

      id = R.id.info_sign_time;
      TextView infoSignTime = ViewBindings.findChildViewById(rootView, id);
      if (infoSignTime == null) {
        break missingId;
      }

      id = R.id.info_status;
      TextView infoStatus = ViewBindings.findChildViewById(rootView, id);
      if (infoStatus == null) {
        break missingId;
      }

      id = R.id.info_tip;
      TextView infoTip = ViewBindings.findChildViewById(rootView, id);
      if (infoTip == null) {
        break missingId;
      }

      id = R.id.info_validity;
      TextView infoValidity = ViewBindings.findChildViewById(rootView, id);
      if (infoValidity == null) {
        break missingId;
      }

      id = R.id.lay_activity_name;
      RelativeLayout layActivityName = ViewBindings.findChildViewById(rootView, id);
      if (layActivityName == null) {
        break missingId;
      }

      id = R.id.lay_babybirth;
      RelativeLayout layBabybirth = ViewBindings.findChildViewById(rootView, id);
      if (layBabybirth == null) {
        break missingId;
      }

      id = R.id.lay_babyphone;
      RelativeLayout layBabyphone = ViewBindings.findChildViewById(rootView, id);
      if (layBabyphone == null) {
        break missingId;
      }

      id = R.id.lay_babysex;
      RelativeLayout layBabysex = ViewBindings.findChildViewById(rootView, id);
      if (layBabysex == null) {
        break missingId;
      }

      id = R.id.lay_sign_time;
      RelativeLayout laySignTime = ViewBindings.findChildViewById(rootView, id);
      if (laySignTime == null) {
        break missingId;
      }

      // linTime is the only LinearLayout child here, so a different view type under lin_time would
      // fail at this assignment, not at the null check.
      id = R.id.lin_time;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.rel_borrow_record;
      RelativeLayout relBorrowRecord = ViewBindings.findChildViewById(rootView, id);
      if (relBorrowRecord == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_babybirth;
      TextView textBabybirth = ViewBindings.findChildViewById(rootView, id);
      if (textBabybirth == null) {
        break missingId;
      }

      id = R.id.text_babyphone;
      TextView textBabyphone = ViewBindings.findChildViewById(rootView, id);
      if (textBabyphone == null) {
        break missingId;
      }

      id = R.id.text_babysex;
      TextView textBabysex = ViewBindings.findChildViewById(rootView, id);
      if (textBabysex == null) {
        break missingId;
      }

      id = R.id.text_fee;
      TextView textFee = ViewBindings.findChildViewById(rootView, id);
      if (textFee == null) {
        break missingId;
      }

      id = R.id.text_sign_time;
      TextView textSignTime = ViewBindings.findChildViewById(rootView, id);
      if (textSignTime == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.text_validity;
      TextView textValidity = ViewBindings.findChildViewById(rootView, id);
      if (textValidity == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all 37
      // lookups have succeeded; binding_header is passed in the header position in place of the
      // raw view.
      return new MyactivitySignupDetailBinding((FrameLayout) rootView, borrowBabybirth,
          borrowBabyphone, borrowBabysex, borrowRecordArrow, borrowRecordLineBottom,
          borrowRecordText, buttonActivityEnroll, binding_header, imgActName, imgActPos,
          imgSignTime, infoActName, infoActPos, infoBabybirth, infoBabyname, infoBabyphone,
          infoBabysex, infoFee, infoSignTime, infoStatus, infoTip, infoValidity, layActivityName,
          layBabybirth, layBabyphone, layBabysex, laySignTime, linTime, relBorrowRecord, scrollview,
          textBabybirth, textBabyphone, textBabysex, textFee, textSignTime, textTip, textValidity);
    }
    // Reached only by a break, so id is the first id not found; for example, if lin_time alone is
    // missing, every earlier lookup succeeds and the message names lin_time by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
