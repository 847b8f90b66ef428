/*
 * Binds the gensongwebviewactivity_layout layout: a LinearLayout with a ProgressBar, an included
 * title bar and a WebView. bind finds pb, then finds title_bar and wraps it with
 * GensongTitleBarBinding.bind, then finds web_view. A missing view at either level aborts with a
 * NullPointerException. The title bar's three buttons are reached through the titleBar field.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Binding for R.layout.gensongwebviewactivity_layout.
 */
public final class GensongwebviewactivityLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  /**
   * Nested binding for the included title bar, giving typed access to backButton, optionButton and
   * shareButton.
   */
  @NonNull
  public final GensongTitleBarBinding titleBar;

  @NonNull
  public final WebView webView;

  public GensongwebviewactivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pb, @NonNull GensongTitleBarBinding titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pb = pb;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GensongwebviewactivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GensongwebviewactivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attaching is done through addView, which needs parent
    // non-null when requested.
    View root = inflater.inflate(R.layout.gensongwebviewactivity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GensongwebviewactivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order: pb, title_bar, web_view. Because the title bar is bound as soon as it is found, a
    // missing button inside it throws from GensongTitleBarBinding.bind before web_view is
    // searched. That error names the button, not title_bar.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Requires the include's root to be a RelativeLayout holding all three buttons.
      GensongTitleBarBinding binding_titleBar = GensongTitleBarBinding.bind(titleBar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind succeeded. The root must be a
      // LinearLayout.
      return new GensongwebviewactivityLayoutBinding((LinearLayout) rootView, pb, binding_titleBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
