/*
 * Binds the item_challenge_video_verify layout, whose root is a LinearLayout, to typed fields for
 * its inner container, images and text views. inflate builds the view and then hands it to bind.
 * bind resolves each child id in a fixed order and throws a NullPointerException naming the first
 * one not found. Because the references are final and set only by the constructor, a binding must
 * be rebuilt if its views are replaced.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemChallengeVideoVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Unlike ItemChallengeBinding, this ConstraintLayout is a separate child found by id cl, not the
   * root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView userNameText;

  public ItemChallengeVideoVerifyBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull RoundImageView image,
      @NonNull ImageView playImage, @NonNull TextView deleteText, @NonNull TextView nameText,
      @NonNull TextView userNameText) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.playImage = playImage;
    this.deleteText = deleteText;
    this.nameText = nameText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChallengeVideoVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is available, so the view is returned unattached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeVideoVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below instead of the inflater. That call needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_challenge_video_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeVideoVerifyBinding bind(@NonNull View rootView) {
    int id;
    // A break always follows an assignment to id, so the error path below always has the failed
    // id.
    missingId: {
      id = R.id.cl;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      // The lookup's generic type comes from this assignment. A view with id iv of another class
      // throws ClassCastException rather than producing null.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // tv_user_name is checked last. For example, if only it is missing, cl through tv_name are
      // all found before the exception names it.
      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other type throws
      // ClassCastException here.
      return new ItemChallengeVideoVerifyBinding((LinearLayout) rootView, constraintLayout, image,
          playImage, deleteText, nameText, userNameText);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
