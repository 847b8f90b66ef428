/*
 * Holds the LinearLayout root of qa_result together with fourteen child views: text views, image
 * views, a LinearLayout, a RelativeLayout and a QabarScrollView. Instances come from inflate or
 * bind. bind resolves the fourteen IDs one by one in a fixed order and constructs the binding only
 * if every lookup succeeds. Otherwise it throws with the resource name of the first ID that is
 * absent.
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
import com.galredex.pbook.activity.courseactivity.qa.QabarScrollView;

public final class QaResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field names do not always match the layout IDs. finishText is read from R.id.finishtxt and
   * hintText from R.id.hintxt, so search by ID when editing the XML.
   */
  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView hintText;

  /**
   * Read from R.id.id_gallery. The field name drops the id_ prefix.
   */
  @NonNull
  public final LinearLayout gallery;

  /**
   * Read from R.id.id_horizontalScrollView. The view at that ID must be a QabarScrollView, or the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final QabarScrollView horizontalScroll;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * Typed as RelativeLayout here, while the lay_1 field in the grid item binding is a plain View.
   */
  @NonNull
  public final RelativeLayout lay_1;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rimg1;

  @NonNull
  public final ImageView rimg2;

  @NonNull
  public final ImageView rimg3;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  /**
   * The argument order must match the call in bind, because several parameters share a type and a
   * swap would still compile.
   */
  public QaResultBinding(@NonNull LinearLayout rootView, @NonNull TextView finishText,
      @NonNull TextView hintText, @NonNull LinearLayout gallery,
      @NonNull QabarScrollView horizontalScroll, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull RelativeLayout lay_1, @NonNull ImageView leftImg, @NonNull ImageView rimg1,
      @NonNull ImageView rimg2, @NonNull ImageView rimg3, @NonNull TextView t1,
      @NonNull TextView t2, @NonNull TextView t3) {
    this.rootView = rootView;
    this.finishText = finishText;
    this.hintText = hintText;
    this.gallery = gallery;
    this.horizontalScroll = horizontalScroll;
    this.img1 = img1;
    this.img2 = img2;
    this.lay_1 = lay_1;
    this.leftImg = leftImg;
    this.rimg1 = rimg1;
    this.rimg2 = rimg2;
    this.rimg3 = rimg3;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so parent only supplies layout parameters; addView attaches
   * the root afterwards. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static QaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The fourteen lookups run in declaration order, and each one overwrites id before searching.
    // For example, if everything up to t2 exists but t3 does not, thirteen checks pass, id ends as
    // R.id.t3, and the exception names t3.
    missingId: {
      id = R.id.finishtxt;
      TextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.hintxt;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.id_gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.id_horizontalScrollView;
      QabarScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lay_1;
      RelativeLayout lay_1 = ViewBindings.findChildViewById(rootView, id);
      if (lay_1 == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.rimg1;
      ImageView rimg1 = ViewBindings.findChildViewById(rootView, id);
      if (rimg1 == null) {
        break missingId;
      }

      id = R.id.rimg2;
      ImageView rimg2 = ViewBindings.findChildViewById(rootView, id);
      if (rimg2 == null) {
        break missingId;
      }

      id = R.id.rimg3;
      ImageView rimg3 = ViewBindings.findChildViewById(rootView, id);
      if (rimg3 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is a different type throws
      // ClassCastException at this point.
      return new QaResultBinding((LinearLayout) rootView, finishText, hintText, gallery,
          horizontalScroll, img1, img2, lay_1, leftImg, rimg1, rimg2, rimg3, t1, t2, t3);
    }
    // Converts the failing integer ID into its full resource name so the message identifies the
    // view. A caller never gets a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
