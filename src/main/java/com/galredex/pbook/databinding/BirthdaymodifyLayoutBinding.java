/*
 * Gives typed access to the children of the birthdaymodify_layout resource. Both inflate methods
 * end in bind, and a caller that already holds an inflated root can call bind directly. bind looks
 * up ten required children in a fixed order and builds the instance only when all of them are
 * found; otherwise it throws, naming the first one missing. The fields are final and set once, so
 * a binding always points at the tree it was built from.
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

// 生日修改弹窗视图绑定类
public final class BirthdaymodifyLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View baseline;

  @NonNull
  public final View baseline2;

  @NonNull
  public final TextView birthName;

  @NonNull
  public final TextView infoTimeName;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout riqiXianshi;

  @NonNull
  public final RelativeLayout riqill;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  // 构造函数
  public BirthdaymodifyLayoutBinding(@NonNull LinearLayout rootView, @NonNull View baseline,
      @NonNull View baseline2, @NonNull TextView birthName, @NonNull TextView infoTimeName,
      @NonNull LinearLayout linTime, @NonNull LinearLayout ll, @NonNull RelativeLayout riqiXianshi,
      @NonNull RelativeLayout riqill, @NonNull TextView tvCancle, @NonNull TextView tvConfirm) {
    // References are stored as given, and the @NonNull markers are not checked at run time, so
    // going through bind is what ensures no field is null.
    this.rootView = rootView;
    this.baseline = baseline;
    this.baseline2 = baseline2;
    this.birthName = birthName;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  // 静态方法，用于将视图绑定类与布局文件绑定
  @NonNull
  public static BirthdaymodifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // 静态方法，用于将视图绑定类与布局文件绑定
  @NonNull
  public static BirthdaymodifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching is done
    // by hand below, because inflating with attach on would return the parent instead of the
    // layout's own root.
    View root = inflater.inflate(R.layout.birthdaymodify_layout, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // 静态方法，用于将视图绑定类与布局文件绑定
  @NonNull
  public static BirthdaymodifyLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so after a break it still names the missing view.
    int id;
    // The first null lookup breaks out of this labeled block and skips the remaining checks.
    missingId: {
      id = R.id.baseline;
      View baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.baseline2;
      View baseline2 = ViewBindings.findChildViewById(rootView, id);
      if (baseline2 == null) {
        break missingId;
      }

      id = R.id.birth_name;
      TextView birthName = ViewBindings.findChildViewById(rootView, id);
      if (birthName == null) {
        break missingId;
      }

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
      RelativeLayout riqill = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BirthdaymodifyLayoutBinding((LinearLayout) rootView, baseline, baseline2,
          birthName, infoTimeName, linTime, ll, riqiXianshi, riqill, tvCancle, tvConfirm);
    }
    // Example: with baseline and baseline2 found but birth_name absent, id equals R.id.birth_name
    // here, so the message carries that resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
