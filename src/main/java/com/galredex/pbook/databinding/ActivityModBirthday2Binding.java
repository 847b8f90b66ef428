/*
 * Holds typed references to the views of the activity_mod_birthday2 layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required child by ID in a fixed order and builds the binding only when
 * all of them are found. The header child is wrapped in its own LayoutHeaderBinding. The first
 * missing ID stops the lookup and is reported by resource name in a NullPointerException.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class ActivityModBirthday2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView birthName;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView infoTimeName;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout riqiXianshi;

  @NonNull
  public final LinearLayout riqill;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the given views as they are; it performs no lookups or checks, which are left to bind.
   */
  public ActivityModBirthday2Binding(@NonNull RelativeLayout rootView, @NonNull TextView birthName,
      @NonNull LayoutHeaderBinding header, @NonNull TextView infoTimeName,
      @NonNull LinearLayout linTime, @NonNull LinearLayout ll,
      @NonNull RelativeLayout riqiXianshi, @NonNull LinearLayout riqill,
      @NonNull TextView tvCancle, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.birthName = birthName;
    this.header = header;
    this.infoTimeName = infoTimeName;
    this.linTime = linTime;
    this.ll = ll;
    this.riqiXianshi = riqiXianshi;
    this.riqill = riqill;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModBirthday2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModBirthday2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand below, so bind receives the
    // layout's own root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_mod_birthday2, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent throws here, so attaching requires
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModBirthday2Binding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the return at
    // its end is reached only when every view was found.
    missingId: {
      id = R.id.birth_name;
      TextView birthName = ViewBindings.findChildViewById(rootView, id);
      if (birthName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is passed to LayoutHeaderBinding.bind at once, before any of the IDs below
      // are looked up.
      LayoutHeaderBinding bindingHeader = LayoutHeaderBinding.bind(header);

      id = R.id.info_time_name;
      TextView infoTimeName = ViewBindings.findChildViewById(rootView, id);
      if (infoTimeName == null) {
        break missingId;
      }

      id = R.id.lin_time;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.riqi_xianshi;
      RelativeLayout riqiXianshi = ViewBindings.findChildViewById(rootView, id);
      if (riqiXianshi == null) {
        break missingId;
      }

      id = R.id.riqill;
      LinearLayout riqill = ViewBindings.findChildViewById(rootView, id);
      if (riqill == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityModBirthday2Binding((RelativeLayout) rootView, birthName, bindingHeader,
          infoTimeName, linTime, ll, riqiXianshi, riqill, tvCancle, tvConfirm);
    }
    // getResourceName turns the int ID into its full name; for example, a failed tv_confirm lookup
    // yields a message ending in the package name, the id type and tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
