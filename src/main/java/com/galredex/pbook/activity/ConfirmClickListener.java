package com.galredex.pbook.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Third-party login (WeChat through Umeng): no sign-in is made; an error or a cancel is told to the user.
 */
public class ConfirmClickListener implements UMAuthListener {
	public final NewLoginActivity activity;

	public ConfirmClickListener(NewLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
	}

	@Override
	public void onError(SHARE_MEDIA platform, int action, Throwable t) {
		activity.showToast("授权失败");
	}

	@Override
	public void onCancel(SHARE_MEDIA platform, int action) {
		activity.showToast("授权取消");
	}
}
