/*
 * Binds the item_yhqregister_layout item, exposing a LinearLayout root, one RelativeLayout and
 * five numbered text views. Both inflate overloads end in bind, which looks up six children in the
 * fixed order lay1, then txt1 to txt5, and throws with the resource name of the first one not
 * found.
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

public final class ItemYhqregisterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Field names map one to one onto the ids item_lay1 and item_txt1 to item_txt5, and the
   * constructor takes them in that order.
   */
  @NonNull
  public final RelativeLayout itemLay1;

  @NonNull
  public final TextView itemTxt1;

  @NonNull
  public final TextView itemTxt2;

  @NonNull
  public final TextView itemTxt3;

  @NonNull
  public final TextView itemTxt4;

  @NonNull
  public final TextView itemTxt5;

  public ItemYhqregisterLayoutBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout itemLay1, @NonNull TextView itemTxt1, @NonNull TextView itemTxt2,
      @NonNull TextView itemTxt3, @NonNull TextView itemTxt4, @NonNull TextView itemTxt5) {
    this.root = root;
    this.itemLay1 = itemLay1;
    this.itemTxt1 = itemTxt1;
    this.itemTxt2 = itemTxt2;
    this.itemTxt3 = itemTxt3;
    this.itemTxt4 = itemTxt4;
    this.itemTxt5 = itemTxt5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemYhqregisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYhqregisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation so the returned view is always the item root;
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_yhqregister_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYhqregisterLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the missing child; for
    // example, if item_txt3 is absent, the first three lookups succeed, the error names item_txt3,
    // and txt4 and txt5 are never searched.
    missingId: {
      id = R.id.item_lay1;
      RelativeLayout itemLay1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLay1 == null) {
        break missingId;
      }

      id = R.id.item_txt1;
      TextView itemTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt1 == null) {
        break missingId;
      }

      id = R.id.item_txt2;
      TextView itemTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt2 == null) {
        break missingId;
      }

      id = R.id.item_txt3;
      TextView itemTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt3 == null) {
        break missingId;
      }

      id = R.id.item_txt4;
      TextView itemTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt4 == null) {
        break missingId;
      }

      id = R.id.item_txt5;
      TextView itemTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt5 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemYhqregisterLayoutBinding((LinearLayout) rootView, itemLay1, itemTxt1, itemTxt2,
          itemTxt3, itemTxt4, itemTxt5);
    }
    // Only a break reaches here, so id always holds one of the six child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
