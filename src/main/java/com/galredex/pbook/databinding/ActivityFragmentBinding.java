/*
 * Binds activity_fragment, giving typed fields for the header views, the view with ID bar, a
 * FrameLayout with ID rl and the root LinearLayout. bind looks up six child IDs in order and
 * throws a NullPointerException naming the first missing one; llButton is taken from the root
 * rather than looked up. inflate builds the layout and hands its root to bind.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  /**
   * Always the same object as rootView, so changes made through either field act on the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final FrameLayout rl;

  @NonNull
  public final RelativeLayout rlHeader;

  public ActivityFragmentBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull LinearLayout llButton, @NonNull FrameLayout rl, @NonNull RelativeLayout rlHeader) {
    this.rootView = rootView;
    this.bar = bar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.llButton = llButton;
    this.rl = rl;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path names whichever ID returned null first.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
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

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a bound view
      LinearLayout llButton = (LinearLayout) rootView;

      // Unlike llButton, which cannot lead to the missing-ID path, these remaining lookups can
      // still leave the block.
      id = R.id.rl;
      FrameLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // rootView is cast again here for the root field; this cast cannot fail, because a root of
      // the wrong type already threw ClassCastException at the earlier llButton cast, after the
      // first four lookups.
      return new ActivityFragmentBinding((LinearLayout) rootView, bar, headerLeft, headerText,
          leftImg, llButton, rl, rlHeader);
    }
    // Builds the message from the resource name, for example com.galredex.pbook:id/rl_header when
    // rl_header is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself; when attachToParent is true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
