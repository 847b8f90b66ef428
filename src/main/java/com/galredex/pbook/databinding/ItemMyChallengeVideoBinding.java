/*
 * Holds typed references to the views of the item_my_challenge_video layout, whose root is a
 * CardView. inflate builds the layout, optionally adds it to a parent and passes the root to bind,
 * which finds four children by ID and throws a NullPointerException naming the first one missing.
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

public final class ItemMyChallengeVideoBinding implements ViewBinding {
  /**
   * The root is a CardView, and no separate content field mirrors it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RoundImageView ivHome;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDesc;

  public ItemMyChallengeVideoBinding(@NonNull CardView rootView, @NonNull RoundImageView ivHome,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSelect, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivPlay = ivPlay;
    this.ivSelect = ivSelect;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyChallengeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyChallengeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attachment happens below and needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.item_my_challenge_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyChallengeVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.iv_home;
      RoundImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The CardView cast happens only here, after every lookup, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new ItemMyChallengeVideoBinding((CardView) rootView, ivHome, ivPlay, ivSelect, tvDesc);
    }
    // If iv_select is absent, id equals R.id.iv_select when the block exits, and the message ends
    // with its package:id/iv_select resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
