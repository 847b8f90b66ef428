/*
 * Wraps the inflated layout_create_question_footview tree in an object holding its LinearLayout
 * root, exposed again as llRoot, and seven views found below it: a RecordButton, four ImageViews
 * and two LinearLayouts. Both inflate overloads reach bind, which resolves each id in a fixed
 * order and returns a binding only if every lookup succeeds, otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RecordButton;

public final class LayoutCreateQuestionFootviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A RecordButton from the app's customer package; a view of another class under btn_record makes
   * bind throw ClassCastException at this assignment.
   */
  @NonNull
  public final RecordButton btnRecord;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final ImageView ivSystemAudio;

  /**
   * Points at the same object as rootView, since bind fills it by casting the root instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llRecordHeader;

  public LayoutCreateQuestionFootviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecordButton btnRecord, @NonNull ImageView ivHide, @NonNull ImageView ivRecord,
      @NonNull ImageView ivSelectImage, @NonNull ImageView ivSystemAudio,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llRecordHeader) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.ivHide = ivHide;
    this.ivRecord = ivRecord;
    this.ivSelectImage = ivSelectImage;
    this.ivSystemAudio = ivSystemAudio;
    this.llRoot = llRoot;
    this.llRecord = llRecord;
    this.llRecordHeader = llRecordHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateQuestionFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateQuestionFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, which bind expects;
    // the caller's parent gets it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_create_question_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateQuestionFootviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so breaking out on a null result leaves id naming that
    // view; for example, if iv_record is missing, btn_record and iv_hide are found, control leaves
    // with id equal to R.id.iv_record, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_record;
      RecordButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_system_audio;
      ImageView ivSystemAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemAudio == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is cast here instead; there
      // is no null check, and id keeps the value of the last lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_record_header;
      LinearLayout llRecordHeader = ViewBindings.findChildViewById(rootView, id);
      if (llRecordHeader == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and llRoot, and the four ImageViews share a type, so
      // swapping two of them would compile yet bind the wrong views.
      return new LayoutCreateQuestionFootviewBinding((LinearLayout) rootView, btnRecord, ivHide,
          ivRecord, ivSelectImage, ivSystemAudio, llRoot, llRecord, llRecordHeader);
    }
    // Reports the first missing view by resource name, of the form package:id/iv_record, rather
    // than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
