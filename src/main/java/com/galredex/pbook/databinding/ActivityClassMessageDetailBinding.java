/*
 * Binds the class message detail layout to typed fields, including a header view that is itself
 * wrapped in a LayoutHeaderViewBinding. inflate builds the tree and passes the root to bind. bind
 * finds the header first, binds it, then looks up an avatar image, three text views and a plain
 * view, throwing on the first missing id. Callers reach the header's contents through the nested
 * binding and the rest through direct fields.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

public final class ActivityClassMessageDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding around the header view, so the header's children are reached as header's
   * fields rather than as fields of this class.
   */
  @NonNull
  public final LayoutHeaderViewBinding header;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  public ActivityClassMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderViewBinding header, @NonNull RoundImageView iv,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.header = header;
    this.iv = iv;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root. A non-null parent only
    // provides layout params, and addView handles attaching.
    View root = inflater.inflate(R.layout.activity_class_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassMessageDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view found above is bound with its own binding class before the remaining
      // lookups run, so anything that binding raises comes before the checks for iv and the text
      // views.
      LayoutHeaderViewBinding binding_header = LayoutHeaderViewBinding.bind(header);

      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Passes binding_header rather than the raw header view. By this point every lookup has
      // succeeded, and the root must be a LinearLayout for the cast.
      return new ActivityClassMessageDetailBinding((LinearLayout) rootView, binding_header, iv,
          tvContent, tvName, tvTime, view);
    }
    // Reached only through a break, with id naming the view that was not found. The resource name
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
