/*
 * Centered dialog that asks for an SMS verification code before account cancellation. The owner
 * calls setPhone and setListener. setupViews masks the phone in the account label and, when the
 * code button is tapped, sends the code request and starts a 60-second CountDownTimerHelper that
 * keeps that button disabled until it finishes. Confirming passes the trimmed code to the listener
 * and dismisses; onDestroyView cancels the timer.
 */
package com.galredex.pbook.activity.myactivity.logout;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.activity.login.VerificationCodeRequestBean;
import com.galredex.pbook.bean.classmanage.CommonResultBean;
import com.galredex.pbook.databinding.DialogLogoutBinding;

import toast.ToastUtil;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

public class LogoutDialog extends DialogFragment {
    public static final String TAG = "LogoutDialog";

    public DialogLogoutBinding binding;

    public OnCodeEnteredListener listener;
    public CountDownTimerHelper timer;
    public String phone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogLogoutBinding.inflate(inflater, container, false);

        // setupViews reads phone here, so setPhone must be called before the view is created for
        // the masked account to appear.
        setupViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        cancelTimer();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 设置无标题
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style);
        // setStyle runs before super builds the dialog, so the no-title style and theme apply to
        // it.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);
        android.view.Window win = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams params = win.getAttributes();
        win.setGravity(Gravity.CENTER);
        // Integer arithmetic on the screen size: for example, 1080 x 2340 pixels gives a 972 x 936
        // window.
        params.width = dm.widthPixels * 9 / 10;
        params.height = dm.heightPixels * 4 / 10;
        win.setAttributes(params);
    }

    public final void setupViews() {
        // 60000 ms in total with a tick every 1000 ms, so the button label counts down from about
        // 60 seconds.
        timer = new CountDownTimerHelper(60000, 1000);

        // When phone has at least 7 characters, digits 4–7 are masked, for
        // example 13812345678 → 138****5678.
        if (phone != null && phone.length() >= 7) {
            // A phone of exactly 7 characters keeps only its first three, since substring(7) is
            // empty; a shorter or null phone leaves the label unchanged.
            binding.accountText.setText("账号：" + phone.substring(0, 3) + "****" + phone.substring(7));
        }
        binding.smsCodeLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // phone is read at tap time; when it is empty, no request is sent and the
                // countdown does not start.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getActivity(), "账号获取失败，请重新登录后再试");
                    return;
                }
                // The countdown starts before the request, so it runs even when sending the code
                // fails.
                timer.start();

                VerificationCodeRequestBean bean = new VerificationCodeRequestBean();
                bean.setCustomer_phone(phone);
                CommonUtils.stringHelper.postEncryptedString("user/sendcode.json",
                        JsonManage.getRequestJson(bean), CommonResultBean.class,
                        (key, response, error, data) -> {
                            // Success is a non-null response whose result code is "00"; anything
                            // else shows the failure toast.
                            if (response == null || !"00".equals(response.getRlt_code())) {
                                ToastUtil.show(getActivity(), "获取验证码失败");
                                return;
                            }
                            ToastUtil.show(getActivity(), "我们已发送一条验证短信到您的手机,请注意查收");
                        });
            }
        });
        binding.textView.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View v) {
        String smsCode = binding.codeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.show(getActivity(), "请输入验证码");
            return;
        }
        // Without a listener the tap does nothing and the dialog stays open.
        if (listener != null) {
            listener.onCodeEntered(smsCode);
            dismiss();
        }
    }

    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            // Nulled so a second call does not cancel the same timer again.
            timer = null;
        }
    }

    /**
     * Inner class so the ticks can update the dialog's binding directly.
     */
    public class CountDownTimerHelper extends android.os.CountDownTimer {
        public CountDownTimerHelper(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the retry label, clickability and dark text so a new code can be requested.
            binding.getCodeText.setText("重新获取");
            binding.smsCodeLayout.setClickable(true);
            binding.getCodeText.setTextColor(getResources().getColor(R.color.pub_color_000000));
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left by integer division, for example 59500 ms shows "59s"; the button
            // is made unclickable on every tick.
            binding.getCodeText.setText((millisUntilFinished / 1000) + "s");
            binding.smsCodeLayout.setClickable(false);
            binding.getCodeText.setTextColor(Color.parseColor("#717171"));
        }
    }

    public String getDialogTag() {
        return TAG;
    }

    public void setListener(OnCodeEnteredListener listener) {
        this.listener = listener;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Receives the trimmed, non-empty code typed into the dialog.
     */
    public interface OnCodeEnteredListener {
        void onCodeEntered(String code);
    }
}
