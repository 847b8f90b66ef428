/*
 * Base class for fragments that forwards dialog and toast requests to the host activity when it is
 * a BaseActivity. When getBaseActivity returns null, because the fragment is detached or has
 * another kind of host, each helper does nothing. ViewModels can be fetched at fragment, activity
 * or application scope, through providers built on first use. mActivity is set in onAttach, so the
 * activity and application scope getters need the fragment to have been attached first. The
 * EventBus helpers match those in BaseActivity.
 */
package com.galredex.pbook.common.base;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galredex.pbook.ApplicationController;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    private ViewModelProvider mActivityProvider;

    private ViewModelProvider mFragmentProvider;

    private ViewModelProvider mApplicationProvider;

    /**
     * Host captured in onAttach; the cast there throws if the context is not a FragmentActivity.
     */
    public FragmentActivity mActivity;

    public void displayAlertMessage(int stringRes) {
        BaseActivity atv = getBaseActivity();
        if (atv != null) {
            atv.displayAlertMessag(stringRes);
        }
    }

    public void displayAlertMessage(CharSequence msg) {
        BaseActivity atv = getBaseActivity();
        if (atv != null) {
            atv.displayAlertMessag(msg);
        }
    }

    public void displayAlertMessage(CharSequence title, CharSequence msg) {
        BaseActivity atv = getBaseActivity();
        if (atv != null) {
            atv.displayAlertMessag(title, msg);
        }
    }

    public void displayAlertMessage(CharSequence title, CharSequence msg,
                                    android.view.View.OnClickListener listener) {
        BaseActivity atv = getBaseActivity();
        if (atv != null) {
            atv.displayAlertMessag(title, msg, listener);
        }
    }

    public void displayCancelableDialog(CharSequence title, CharSequence msg,
                                        boolean canCancel, CharSequence yes_btn_str,
                                        View.OnClickListener ok_click_Listener, CharSequence no_btn_str,
                                        View.OnClickListener no_click_Listener) {
        BaseActivity atv = getBaseActivity();
        if (atv != null) {
            atv.displayCancelableDialog(title, msg, canCancel, yes_btn_str,
                    ok_click_Listener, no_btn_str, no_click_Listener);
        }
    }

    /**
     * Always passes canCancel true; the last five arguments fill, in order, the size and colour
     * parameters of the twelve-argument BaseActivity.displayDialog.
     */
    public void displayCustomDialog(CharSequence title, CharSequence msg,
                                    CharSequence btn_txt, View.OnClickListener btn_listener,
                                    CharSequence no_btn_txt, View.OnClickListener no_btn_listener,
                                    int titleTextSize, int msgTextSize, String title_color,
                                    int msg_textSize, String msg_textColor) {
        BaseActivity atv = getBaseActivity();
        if (atv != null) {
            atv.displayDialog(title, msg, true, btn_txt, btn_listener,
                    no_btn_txt, no_btn_listener, titleTextSize, msgTextSize,
                    title_color, msg_textSize, msg_textColor);
        }
    }

    /**
     * Non-cancelable, since it uses the six-argument BaseActivity form, which passes canCancel
     * false.
     */
    public void displayDialog(CharSequence title, CharSequence msg,
                              CharSequence btn_txt, View.OnClickListener btn_listener,
                              CharSequence no_btn_txt, View.OnClickListener no_btn_listener) {

        BaseActivity atv = getBaseActivity();
        if (atv != null) {
            atv.displayDialog(title, msg, btn_txt, btn_listener, no_btn_txt,
                    no_btn_listener);
        }
    }

    /**
     * Scoped to mActivity's store, so fragments of the same activity receive the same instance for
     * a class; mActivity must be set by onAttach before the first call.
     */
    @NonNull
    public <T extends ViewModel> T getActivityScopeViewModel(@NonNull Class<T> modelClass) {
        if (null == mActivityProvider) {
            mActivityProvider = new ViewModelProvider(mActivity);
        }
        return mActivityProvider.get(modelClass);
    }

    /**
     * Uses the application's store, the same one BaseActivity.getApplicationScopeViewModel uses,
     * so instances are shared with activities.
     */
    @NonNull
    public <T extends ViewModel> T getApplicationScopeViewModel(@NonNull Class<T> modelClass) {
        if (null == mApplicationProvider) {
            mApplicationProvider = new ViewModelProvider((ApplicationController) mActivity.getApplicationContext());
        }
        return mApplicationProvider.get(modelClass);
    }

    /**
     * getActivity returns null when detached, and instanceof is false for null, so the result is
     * null then, as well as for hosts that are not BaseActivity.
     */
    public final BaseActivity getBaseActivity() {
        FragmentActivity atv = getActivity();
        if (atv instanceof BaseActivity) {
            return (BaseActivity) atv;
        }
        return null;
    }

    /**
     * Scoped to this fragment's own store, separate from the activity scope.
     */
    @NonNull
    public <T extends ViewModel> T getFragmentScopeViewModel(@NonNull Class<T> modelClass) {
        if (null == mFragmentProvider) {
            mFragmentProvider = new ViewModelProvider(this);
        }
        return mFragmentProvider.get(modelClass);
    }

    public void registerEvent(Object object) {
        EventBus.getDefault().register(object);
    }

    public void unregisterEvent(Object object) {
        if (EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Calls getActivity without a null check, so call only while attached; the hiding rules match
     * BaseActivity.hideKeyboard.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The hiding the keyboard;
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    /**
     * Forwards to the host's showToast, which shows the toast with the application context.
     */
    public void showToast(int resid) {
        BaseActivity atv = getBaseActivity();
        if (atv != null) {
            atv.showToast(resid);
        }
    }

    public void showToast(String text) {
        BaseActivity atv = getBaseActivity();
        if (atv != null) {
            atv.showToast(text);
        }
    }
}
