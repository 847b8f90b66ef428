package com.galredex.pbook.startWith;

import android.util.Log;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.area.Ans4AreaBean;
import com.galredex.pbook.tools.UserSession;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * The answer of "/area/getmarea.json": the country's areas (version and provinces) are kept in the
 * session (UserSession.getAreaInfo), so the next launch sends their version. A failure leaves the
 * stored areas as they are.
 */
public class AreaCallback extends JsonHttpResponseHandler {

	private final StartActivity activity;

	public AreaCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Ans4AreaBean ans = JsonManage.getResultFromJson(response.toString(), Ans4AreaBean.class);
		if (ans == null || !ans.isSuccess() || ans.getRlt_data() == null) {
			Log.i(activity.logTag, "全国地区数据没有更新: " + response);
			return;
		}
		UserSession.saveCountryAreaInfo(ans.getRlt_data());
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		Log.i(activity.logTag, "全国地区数据错误: " + e);
	}
}
