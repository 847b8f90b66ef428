/*
 * Runs a second send-code button, the layout with id lay, for a SendCodeListener host. init gives
 * it a click handler that refuses while a countdown is running and then validates input through
 * the host. It then shows a confirm dialog whose positive button calls requestSendCode.
 * setCountdownState enables the button only when the count is 0 or below.
 */
package com.galredex.pbook.activity.login.fastlogin;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.widget.CustomDialog;

import toast.ToastUtil;

/**
 * <p>
 * 发送手机验证码功能块</p>
 *
 */
public class SendCodeDoer extends BaseDoer {
	/**
	 * The clickable layout, looked up once in the constructor. init must be called after
	 * construction to attach its click handler.
	 */
	public final RelativeLayout pendingListener;
	public SendCodeListener listener;

	public static interface SendCodeListener extends IBaseListener {
		/**
		 * 获取倒计时秒数
		 * @return
		 */
		public int getCountdownSeconds();
		/**
		 * 获取输入合法性
		 * @return
		 */
		public boolean isInputValid();
		/**
		 * 发送验证码/语音验证码
		 */
		public void requestSendCode();
		/**
		 * 获取控件
		 * @param resId
		 * @return
		 */
		public View onFindViewById(int resId);
	}

	public SendCodeDoer(SendCodeListener listener) {
		super(listener);
		this.listener = listener;
		pendingListener = (RelativeLayout) listener.onFindViewById(R.id.lay);
	}
	
	/**
	 * Enabled at 0 or below and disabled for any positive count, so the host must call this on
	 * each tick to release the button at the end.
	 */
	public void setCountdownState(int countdown){
    	if(countdown<=0){
    		pendingListener.setEnabled(true);
    	}else{
    		pendingListener.setEnabled(false);
    	}
	}

	/**
	 * Both static helpers return the same jjBaseContext field from BaseDoer.
	 */
	public static Activity getBaseActivity(SendCodeDoer doer) {
		return doer.jjBaseContext;
	}

	public static Activity getDialogHost(SendCodeDoer doer) {
		return doer.jjBaseContext;
	}
	
	@Override
	public void init(){
		pendingListener.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Blocks only for counts 1 to 59. The initial 60 and values at or below 0
						// let the tap through, so a host that has just been reset to 60 counts as
						// idle until its first decrement.
						if (listener.getCountdownSeconds() < 60 && listener.getCountdownSeconds() > 0) {
							ToastUtil.show(getBaseActivity(SendCodeDoer.this), "倒计时中....");
							return;
						}
						if (!listener.isInputValid())
							return;
						// Nothing is sent until the user confirms; cancel only dismisses the
						// dialog.
						CustomDialog.Builder builder = new CustomDialog.Builder(getDialogHost(SendCodeDoer.this));
						builder.setTitle(R.string.prompt);
						builder.setMessage(R.string.yuyin_submit);
						builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listener.requestSendCode();
								dialog.dismiss();
							}
						});
						builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.create().show();
					}
				});
	}
}
