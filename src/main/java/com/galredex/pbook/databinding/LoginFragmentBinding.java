/*
 * Gives typed access to the login screen layout: a LinearLayout root with a login Button, two
 * WithClearEditText fields for phone and password, and a forgot-password TextView. inflate builds
 * the view tree and passes its root to bind. bind resolves the four children by id in a fixed
 * order and throws on the first one missing, so a returned binding has all four views set.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.WithClearEditText;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final WithClearEditText editLoginPhone;

  @NonNull
  public final WithClearEditText editLoginPsd;

  @NonNull
  public final TextView forgetPwdTv;

  /**
   * Holds the views bind resolved; building it directly skips the id checks, so the caller must
   * supply views from the same layout.
   */
  public LoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull WithClearEditText editLoginPhone, @NonNull WithClearEditText editLoginPsd,
      @NonNull TextView forgetPwdTv) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editLoginPhone = editLoginPhone;
    this.editLoginPsd = editLoginPsd;
    this.forgetPwdTv = forgetPwdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; a true attachToParent adds the view afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    Button btnLogin;
    WithClearEditText editLoginPhone;
    WithClearEditText editLoginPsd;
    TextView forgetPwdTv;
    int id;
    // The search order is button, phone field, password field, then the text link; if, say,
    // edit_login_psd is missing, id holds R.id.edit_login_psd at the throw and forget_pwd_tv is
    // never searched.
    missingId: {
      id = R.id.btn_login;
      btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_login_phone;
      // The result is cast to WithClearEditText on assignment, so a view with this id of another
      // class throws ClassCastException instead of reaching the null check.
      editLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPhone == null) {
        break missingId;
      }

      id = R.id.edit_login_psd;
      editLoginPsd = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPsd == null) {
        break missingId;
      }

      id = R.id.forget_pwd_tv;
      forgetPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdTv == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view; the root must be a LinearLayout for the
      // cast to succeed.
      return new LoginFragmentBinding((LinearLayout) rootView, btnLogin, editLoginPhone,
          editLoginPsd, forgetPwdTv);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
