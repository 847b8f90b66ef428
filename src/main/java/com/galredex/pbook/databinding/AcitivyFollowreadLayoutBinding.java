/*
 * Wraps the view tree of the acitivy_followread_layout resource in an object with one final, typed
 * field per view, so callers reach views without repeated ID lookups. inflate builds the tree from
 * the resource and hands its root to bind. bind looks up six descendants by ID and passes them
 * with the root to the constructor. bind either returns a complete binding or throws, so every
 * field of an instance is non-null.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.DragImageView;

public final class AcitivyFollowreadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnRecinfo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout layBottom;

  @NonNull
  public final ListView listview;

  @NonNull
  public final DragImageView otherchildimg;

  public AcitivyFollowreadLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnRecinfo, @NonNull ImageView img, @NonNull RelativeLayout layBottom,
      @NonNull ListView listview, @NonNull DragImageView otherchildimg) {
    this.rootView = rootView;
    this.back = back;
    this.btnRecinfo = btnRecinfo;
    this.img = img;
    this.layBottom = layBottom;
    this.listview = listview;
    this.otherchildimg = otherchildimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivyFollowreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false so the returned view is the layout's own root rather than
   * parent, while parent still supplies layout params. Attaching is then done by addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static AcitivyFollowreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acitivy_followread_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivyFollowreadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the exception names the first missing view in lookup order. For example, with back
    // present but btn_recinfo absent, the message is built from R.id.btn_recinfo.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_recinfo;
      TextView btnRecinfo = ViewBindings.findChildViewById(rootView, id);
      if (btnRecinfo == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.otherchildimg;
      DragImageView otherchildimg = ViewBindings.findChildViewById(rootView, id);
      if (otherchildimg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new AcitivyFollowreadLayoutBinding((LinearLayout) rootView, back, btnRecinfo, img,
          layBottom, listview, otherchildimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
