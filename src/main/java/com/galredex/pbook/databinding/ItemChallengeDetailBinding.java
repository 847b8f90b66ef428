/*
 * Maps the item_challenge_detail layout, rooted in a CardView, to typed fields for its images and
 * text views. inflate always goes through bind, which checks each required id in declaration
 * order. bind fails with a NullPointerException naming the first id it cannot find. The instance
 * only stores the references, so it stays tied to the one hierarchy it was built from.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ItemChallengeDetailBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * Both this and userImage are RoundImageViews, told apart only by their ids, iv and iv_user.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final RoundImageView userImage;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView verifyStatusText;

  public ItemChallengeDetailBinding(@NonNull CardView root, @NonNull RoundImageView image,
      @NonNull ImageView playImage, @NonNull RoundImageView userImage, @NonNull TextView ageText,
      @NonNull TextView userNameText, @NonNull TextView verifyStatusText) {
    this.root = root;
    this.image = image;
    this.playImage = playImage;
    this.userImage = userImage;
    this.ageText = ageText;
    this.userNameText = userNameText;
    this.verifyStatusText = verifyStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, leaving the caller to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. addView below attaches only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before it searches. If iv is found but iv_play is not, the break leaves
    // R.id.iv_play in id, and iv_user and the text views are never searched.
    missingId: {
      id = R.id.iv;
      // A view with this id whose class is not RoundImageView fails the implicit cast with
      // ClassCastException instead of returning null.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.iv_user;
      RoundImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // This is the last required view. Reaching the constructor means all six children were
      // found.
      id = R.id.tv_verify_status;
      TextView verifyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (verifyStatusText == null) {
        break missingId;
      }

      // The cast requires a CardView root, which is also the type getRoot declares.
      return new ItemChallengeDetailBinding((CardView) rootView, image, playImage, userImage,
          ageText, userNameText, verifyStatusText);
    }
    // getResourceName converts the id kept by the break into its name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
