/*
 * Wraps the cyberplayermediainfotest layout so callers reach its fourteen text views and one image
 * view as typed final fields instead of repeated lookups. Callers either inflate the layout
 * through one of the inflate methods, which end in bind, or call bind on a view tree they already
 * hold. bind checks each required child before building the object, so a returned binding never
 * holds a null field. The root must be a LinearLayout, and all views stay part of that one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class CyberplayermediainfotestBinding implements ViewBinding {
  /**
   * Top of the tree, handed back by getRoot; bind casts whatever view it is given to LinearLayout,
   * so a root of any other type fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView abitratekb;

  @NonNull
  public final TextView audiocodecid;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView extension;

  @NonNull
  public final TextView filesizekb;

  @NonNull
  public final TextView filetitle;

  @NonNull
  public final TextView framerate;

  @NonNull
  public final TextView height;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView samplerate;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final TextView totbitratekb;

  @NonNull
  public final TextView vbitratekb;

  @NonNull
  public final TextView videocodecid;

  @NonNull
  public final TextView width;

  /**
   * Stores the given views without checking them; going through bind is what guarantees that none
   * are null before this runs.
   */
  public CyberplayermediainfotestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abitratekb, @NonNull TextView audiocodecid, @NonNull TextView channel,
      @NonNull TextView extension, @NonNull TextView filesizekb, @NonNull TextView filetitle,
      @NonNull TextView framerate, @NonNull TextView height, @NonNull ImageView infoImage,
      @NonNull TextView samplerate, @NonNull TextView timeTotal, @NonNull TextView totbitratekb,
      @NonNull TextView vbitratekb, @NonNull TextView videocodecid, @NonNull TextView width) {
    this.rootView = rootView;
    this.abitratekb = abitratekb;
    this.audiocodecid = audiocodecid;
    this.channel = channel;
    this.extension = extension;
    this.filesizekb = filesizekb;
    this.filetitle = filetitle;
    this.framerate = framerate;
    this.height = height;
    this.infoImage = infoImage;
    this.samplerate = samplerate;
    this.timeTotal = timeTotal;
    this.totbitratekb = totbitratekb;
    this.vbitratekb = vbitratekb;
    this.videocodecid = videocodecid;
    this.width = width;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout parameters from the XML are not resolved
   * against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static CyberplayermediainfotestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CyberplayermediainfotestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always false here and done separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.cyberplayermediainfotest, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child by ID in a fixed order and either returns a fully filled binding
   * or throws. The search covers the views below rootView at any depth. Each step writes its ID
   * into id before the lookup, so a failed lookup leaves the block with id naming exactly that
   * view. For example, if abitratekb is found but audiocodecid is not, the break leaves id as
   * R.id.audiocodecid, and channel and the rest are never looked up.
   */
  @NonNull
  public static CyberplayermediainfotestBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its ID.
    int id;
    // The labeled block is the single exit for all failed lookups; only the successful path
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.abitratekb;
      TextView abitratekb = ViewBindings.findChildViewById(rootView, id);
      if (abitratekb == null) {
        break missingId;
      }

      id = R.id.audiocodecid;
      TextView audiocodecid = ViewBindings.findChildViewById(rootView, id);
      if (audiocodecid == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.extension;
      TextView extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.filesizekb;
      TextView filesizekb = ViewBindings.findChildViewById(rootView, id);
      if (filesizekb == null) {
        break missingId;
      }

      id = R.id.filetitle;
      TextView filetitle = ViewBindings.findChildViewById(rootView, id);
      if (filetitle == null) {
        break missingId;
      }

      id = R.id.framerate;
      TextView framerate = ViewBindings.findChildViewById(rootView, id);
      if (framerate == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.samplerate;
      TextView samplerate = ViewBindings.findChildViewById(rootView, id);
      if (samplerate == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = ViewBindings.findChildViewById(rootView, id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.totbitratekb;
      TextView totbitratekb = ViewBindings.findChildViewById(rootView, id);
      if (totbitratekb == null) {
        break missingId;
      }

      id = R.id.vbitratekb;
      TextView vbitratekb = ViewBindings.findChildViewById(rootView, id);
      if (vbitratekb == null) {
        break missingId;
      }

      id = R.id.videocodecid;
      TextView videocodecid = ViewBindings.findChildViewById(rootView, id);
      if (videocodecid == null) {
        break missingId;
      }

      id = R.id.width;
      TextView width = ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CyberplayermediainfotestBinding((LinearLayout) rootView, abitratekb, audiocodecid,
          channel, extension, filesizekb, filetitle, framerate, height, infoImage, samplerate,
          timeTotal, totbitratekb, vbitratekb, videocodecid, width);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message points to the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here at bind time, not later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
