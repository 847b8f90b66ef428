/*
 * Binds the gensong_title_bar layout: a RelativeLayout with three ImageViews under back_button,
 * option_button and share_button. It is inflated directly or bound as an include, as
 * GensongwebviewactivityLayoutBinding does with its title_bar. bind resolves the three views in
 * order and throws on the first one missing. The result only holds final references.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.gensong_title_bar.
 */
public final class GensongTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final ImageView shareButton;

  public GensongTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView optionButton, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.optionButton = optionButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GensongTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GensongTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, to get LayoutParams for that container. Attaching
    // happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gensong_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GensongTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // back_button, then option_button, then share_button. For example, a layout lacking
    // option_button throws after back_button is found, without searching share_button.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.option_button;
      ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, including when this layout is the root of an include bound
      // from another binding.
      return new GensongTitleBarBinding((RelativeLayout) rootView, backButton, optionButton,
          shareButton);
    }
    // Turns the last tried id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
