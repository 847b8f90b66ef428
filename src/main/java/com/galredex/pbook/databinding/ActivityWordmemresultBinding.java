/*
 * Collects the twenty-four identified views of the activity_wordmemresult layout under a
 * ConstraintLayout root. These are three BGAProgressBar instances, seven ImageViews, seven
 * TextViews, six RelativeLayouts and one LinearLayout. inflate builds the tree from the layout
 * resource and passes it to bind. bind resolves every id in the order the fields are declared and,
 * if all are present, hands them to the constructor in that same order. Any absent id stops the
 * walk and is reported by name in a NullPointerException, so no partially filled object can be
 * returned.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.galredex.pbook.R;

/**
 * <tt>ActivityWordmemresultBinding</tt> is the binding class for the layout activity_wordmemresult.xml.
 * It holds references to the views in the layout that have an android:id.
 */
public final class ActivityWordmemresultBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind fills it with the rootView argument cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Looked up as R.id.allbar; the two text fields after it are looked up as allbartxt and
   * allbartxt_p.
   */
  @NonNull
  public final BGAProgressBar allBar;

  @NonNull
  public final TextView allBarText;

  @NonNull
  public final TextView allBarTextP;

  @NonNull
  public final ImageView apple1;

  @NonNull
  public final ImageView apple2;

  @NonNull
  public final ImageView apple3;

  /**
   * The field name differs from its id: this view is found under R.id.bg.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView gifImg;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final RelativeLayout layAll;

  @NonNull
  public final RelativeLayout layAllProcess;

  @NonNull
  public final RelativeLayout layNo;

  @NonNull
  public final RelativeLayout layNoProcess;

  @NonNull
  public final RelativeLayout layYes;

  @NonNull
  public final RelativeLayout layYesProcess;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final BGAProgressBar noBar;

  @NonNull
  public final TextView noBarText;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final LinearLayout txtLay;

  @NonNull
  public final BGAProgressBar yesBar;

  @NonNull
  public final TextView yesBarText;

  /**
   * Takes the views in the same order as the fields and stores them without checks, so a caller
   * other than bind must itself supply non-null views to honour the NonNull annotations.
   */
  public ActivityWordmemresultBinding(@NonNull ConstraintLayout root,
      @NonNull BGAProgressBar allBar, @NonNull TextView allBarText,
      @NonNull TextView allBarTextP, @NonNull ImageView apple1, @NonNull ImageView apple2,
      @NonNull ImageView apple3, @NonNull ImageView background, @NonNull ImageView closeImg,
      @NonNull ImageView gifImg, @NonNull ImageView img1, @NonNull RelativeLayout layAll,
      @NonNull RelativeLayout layAllProcess, @NonNull RelativeLayout layNo,
      @NonNull RelativeLayout layNoProcess, @NonNull RelativeLayout layYes,
      @NonNull RelativeLayout layYesProcess, @NonNull TextView nextBtn,
      @NonNull BGAProgressBar noBar, @NonNull TextView noBarText, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull LinearLayout txtLay, @NonNull BGAProgressBar yesBar,
      @NonNull TextView yesBarText) {
    this.root = root;
    this.allBar = allBar;
    this.allBarText = allBarText;
    this.allBarTextP = allBarTextP;
    this.apple1 = apple1;
    this.apple2 = apple2;
    this.apple3 = apple3;
    this.background = background;
    this.closeImg = closeImg;
    this.gifImg = gifImg;
    this.img1 = img1;
    this.layAll = layAll;
    this.layAllProcess = layAllProcess;
    this.layNo = layNo;
    this.layNoProcess = layNoProcess;
    this.layYes = layYes;
    this.layYesProcess = layYesProcess;
    this.nextBtn = nextBtn;
    this.noBar = noBar;
    this.noBarText = noBarText;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtLay = txtLay;
    this.yesBar = yesBar;
    this.yesBarText = yesBarText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root's own
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWordmemresultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordmemresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, is done by the explicit
    // addView that follows, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_wordmemresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordmemresultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit. Any break skips the constructor call and falls
    // through to the error path with id set to the last id tried.
    missingId: {
      id = R.id.allbar;
      BGAProgressBar allBar = ViewBindings.findChildViewById(rootView, id);
      if (allBar == null) {
        break missingId;
      }

      // From here on, several Java names are spelled out from shorter ids: allbartxt becomes
      // allBarText, closeimg becomes closeImg, nobartxt becomes noBarText and txtlay becomes
      // txtLay.
      id = R.id.allbartxt;
      TextView allBarText = ViewBindings.findChildViewById(rootView, id);
      if (allBarText == null) {
        break missingId;
      }

      id = R.id.allbartxt_p;
      TextView allBarTextP = ViewBindings.findChildViewById(rootView, id);
      if (allBarTextP == null) {
        break missingId;
      }

      id = R.id.apple1;
      ImageView apple1 = ViewBindings.findChildViewById(rootView, id);
      if (apple1 == null) {
        break missingId;
      }

      id = R.id.apple2;
      ImageView apple2 = ViewBindings.findChildViewById(rootView, id);
      if (apple2 == null) {
        break missingId;
      }

      id = R.id.apple3;
      ImageView apple3 = ViewBindings.findChildViewById(rootView, id);
      if (apple3 == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.closeimg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.gifimg;
      ImageView gifImg = ViewBindings.findChildViewById(rootView, id);
      if (gifImg == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.lay_all;
      RelativeLayout layAll = ViewBindings.findChildViewById(rootView, id);
      if (layAll == null) {
        break missingId;
      }

      id = R.id.lay_all_process;
      RelativeLayout layAllProcess = ViewBindings.findChildViewById(rootView, id);
      if (layAllProcess == null) {
        break missingId;
      }

      id = R.id.lay_no;
      RelativeLayout layNo = ViewBindings.findChildViewById(rootView, id);
      if (layNo == null) {
        break missingId;
      }

      id = R.id.lay_no_process;
      RelativeLayout layNoProcess = ViewBindings.findChildViewById(rootView, id);
      if (layNoProcess == null) {
        break missingId;
      }

      id = R.id.lay_yes;
      RelativeLayout layYes = ViewBindings.findChildViewById(rootView, id);
      if (layYes == null) {
        break missingId;
      }

      id = R.id.lay_yes_process;
      RelativeLayout layYesProcess = ViewBindings.findChildViewById(rootView, id);
      if (layYesProcess == null) {
        break missingId;
      }

      // The result is cast to TextView at this assignment, so a view under R.id.next_btn of an
      // unrelated class would throw ClassCastException instead of breaking out.
      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nobar;
      BGAProgressBar noBar = ViewBindings.findChildViewById(rootView, id);
      if (noBar == null) {
        break missingId;
      }

      id = R.id.nobartxt;
      TextView noBarText = ViewBindings.findChildViewById(rootView, id);
      if (noBarText == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txtlay;
      LinearLayout txtLay = ViewBindings.findChildViewById(rootView, id);
      if (txtLay == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all twenty-four views were
      // found.
      id = R.id.yesbar;
      BGAProgressBar yesBar = ViewBindings.findChildViewById(rootView, id);
      if (yesBar == null) {
        break missingId;
      }

      id = R.id.yesbartxt;
      TextView yesBarText = ViewBindings.findChildViewById(rootView, id);
      if (yesBarText == null) {
        break missingId;
      }

      // The cast needs the layout's top-level element to be a ConstraintLayout. A different root
      // class fails with ClassCastException rather than the NullPointerException used for absent
      // ids.
      return new ActivityWordmemresultBinding((ConstraintLayout) rootView, allBar, allBarText,
          allBarTextP, apple1, apple2, apple3, background, closeImg, gifImg, img1, layAll,
          layAllProcess, layNo, layNoProcess, layYes, layYesProcess, nextBtn, noBar, noBarText, txt1,
          txt2, txtLay, yesBar, yesBarText);
    }
    // Only reached through a break, so id is the first id whose lookup returned null. For example,
    // if yesbar is absent, every id before it was found and the message names yesbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
