/*
 * Binds the item_challenge1 layout, whose root is a CardView, to typed fields for its container,
 * image, text and divider children. inflate creates the view hierarchy and bind checks it. bind
 * searches for each child id in turn and, on the first one not found, throws a
 * NullPointerException that names that id's resource. Each instance keeps the references it
 * received, so a caller can hold one per inflated row and reach its views without further lookups.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemChallenge1Binding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * Unlike ItemChallengeBinding, this ConstraintLayout is a child found by the id cl, not the root
   * view itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RoundImageView homeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView flagText;

  @NonNull
  public final TextView mcText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Kept as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View lineView;

  public ItemChallenge1Binding(@NonNull CardView root, @NonNull ConstraintLayout constraintLayout,
      @NonNull RoundImageView homeImage, @NonNull TextView countText, @NonNull TextView flagText,
      @NonNull TextView mcText, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull View lineView) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.homeImage = homeImage;
    this.countText = countText;
    this.flagText = flagText;
    this.mcText = mcText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemChallenge1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallenge1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match parent.
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_challenge1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallenge1Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the exception below, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.cl;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_home;
      // The generic lookup takes its type from the assignment. A view with id iv_home that is not
      // a RoundImageView therefore throws ClassCastException here, not the missing-view error.
      RoundImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView flagText = ViewBindings.findChildViewById(rootView, id);
      if (flagText == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView mcText = ViewBindings.findChildViewById(rootView, id);
      if (mcText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // v_line is checked last. If only it is missing, all seven earlier lookups still run before
      // the exception names v_line.
      id = R.id.v_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a CardView, which matches the type getRoot
      // returns.
      return new ItemChallenge1Binding((CardView) rootView, constraintLayout, homeImage, countText,
          flagText, mcText, nameText, timeText, lineView);
    }
    // getResourceName maps the id kept by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
