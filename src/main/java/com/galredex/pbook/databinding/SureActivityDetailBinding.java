/*
 * Holds typed references to the fifteen views of sure_activity_detail: a LinearLayout root, four
 * RelativeLayouts and ten TextViews. inflate creates the tree and forwards its root to bind. bind
 * looks up fourteen ids one by one and calls the constructor only when every lookup returned a
 * view. Callers then read and change the views through the public final fields, which cannot be
 * reassigned.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.sure_activity_detail.
 */
public final class SureActivityDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, so the element under button_activity_enroll can be a TextView or any
   * subclass of it.
   */
  @NonNull
  public final TextView buttonActivityEnroll;

  @NonNull
  public final RelativeLayout layBabybirth;

  @NonNull
  public final RelativeLayout layBabyphone;

  @NonNull
  public final RelativeLayout layBabysex;

  @NonNull
  public final RelativeLayout relBorrowRecord;

  @NonNull
  public final TextView tvActivityPrice;

  @NonNull
  public final TextView tvActivityTip;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvBabyBirth;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvBabyPhone;

  @NonNull
  public final TextView tvBabySex;

  @NonNull
  public final TextView tvFeePerUnit;

  @NonNull
  public final TextView tvTimeRange;

  /**
   * Fifteen positional parameters, fourteen of which share one of two types. A direct call with
   * two same-typed arguments swapped compiles but binds the wrong views; bind passes them in field
   * order.
   */
  public SureActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonActivityEnroll, @NonNull RelativeLayout layBabybirth,
      @NonNull RelativeLayout layBabyphone, @NonNull RelativeLayout layBabysex,
      @NonNull RelativeLayout relBorrowRecord, @NonNull TextView tvActivityPrice,
      @NonNull TextView tvActivityTip, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvBabyBirth, @NonNull TextView tvBabyName, @NonNull TextView tvBabyPhone,
      @NonNull TextView tvBabySex, @NonNull TextView tvFeePerUnit, @NonNull TextView tvTimeRange) {
    this.rootView = rootView;
    this.buttonActivityEnroll = buttonActivityEnroll;
    this.layBabybirth = layBabybirth;
    this.layBabyphone = layBabyphone;
    this.layBabysex = layBabysex;
    this.relBorrowRecord = relBorrowRecord;
    this.tvActivityPrice = tvActivityPrice;
    this.tvActivityTip = tvActivityTip;
    this.tvActivityTitle = tvActivityTitle;
    this.tvBabyBirth = tvBabyBirth;
    this.tvBabyName = tvBabyName;
    this.tvBabyPhone = tvBabyPhone;
    this.tvBabySex = tvBabySex;
    this.tvFeePerUnit = tvFeePerUnit;
    this.tvTimeRange = tvTimeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SureActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
    // the container that later adds the view decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SureActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sure_activity_detail, parent, false);
    // Added by hand because inflating with attach set to true would return parent rather than the
    // inflated root; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SureActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_baby_name is absent, the first nine lookups succeed and the tenth breaks with
    // id holding R.id.tv_baby_name. tv_baby_phone, tv_baby_sex, tv_fee_per_unit and tv_time_range
    // are never searched.
    missingId: {
      id = R.id.button_activity_enroll;
      TextView buttonActivityEnroll = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivityEnroll == null) {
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

      // As with every lookup here, a view found under the id but of another class throws
      // ClassCastException on assignment instead of taking the missing-view path.
      id = R.id.rel_borrow_record;
      RelativeLayout relBorrowRecord = ViewBindings.findChildViewById(rootView, id);
      if (relBorrowRecord == null) {
        break missingId;
      }

      id = R.id.tv_activity_price;
      TextView tvActivityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPrice == null) {
        break missingId;
      }

      id = R.id.tv_activity_tip;
      TextView tvActivityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTip == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_baby_birth;
      TextView tvBabyBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBirth == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_baby_phone;
      TextView tvBabyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyPhone == null) {
        break missingId;
      }

      id = R.id.tv_baby_sex;
      TextView tvBabySex = ViewBindings.findChildViewById(rootView, id);
      if (tvBabySex == null) {
        break missingId;
      }

      id = R.id.tv_fee_per_unit;
      TextView tvFeePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeePerUnit == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's outer element is not a
      // LinearLayout, even after all fourteen lookups have succeeded.
      return new SureActivityDetailBinding((LinearLayout) rootView, buttonActivityEnroll,
          layBabybirth, layBabyphone, layBabysex, relBorrowRecord, tvActivityPrice, tvActivityTip,
          tvActivityTitle, tvBabyBirth, tvBabyName, tvBabyPhone, tvBabySex, tvFeePerUnit,
          tvTimeRange);
    }
    // Only one name is reported per failure. A layout missing several ids shows the next missing
    // one only once the first is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
