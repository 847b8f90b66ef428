package com.galredex.pbook.activity;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LoginBackVo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.user.GxtCacheHelper;
import cn.jpush.android.api.JPushInterface;

/**
 * Answer of "user/login.json": the user is stored in the session, the push alias set to the phone,
 * the default site asked for (message 108), and the screen closed.
 */
public class ReviewClickListener implements PostResultListener<Object> {
	public final NewLoginActivity activity;

	public ReviewClickListener(NewLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object obj, String msg, String code) {
		if (!"00".equals(code)) {
			activity.showToast(msg);
			return;
		}
		LoginBackVo vo = JsonManage.getGson().fromJson(((JSONObject) obj).optString("rlt_data"), LoginBackVo.class);
		activity.loginInfo = vo;
		GxtCacheHelper.saveLoginInfo(vo);
		if (vo.getCustomer_phone() != null) {
			JPushInterface.setAlias(activity.getApplicationContext(), vo.getCustomer_phone(), activity.tagAliasCallback);
		}
		EventBus.getDefault().post("LoginStatusChange");
		activity.sendMessageWhat(108);
		activity.finish();
	}

	@Override
	public void onFailure(String msg) {
		activity.showToast(msg);
	}
}
