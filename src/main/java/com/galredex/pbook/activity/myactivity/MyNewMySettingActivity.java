/*
 * Runs the settings screen: it sends rows to other screens, manages the WeChat account binding and
 * performs logout. On layout it asks the server for the binding status, and wxBound together with
 * the icon at uiBean.img(2) track the result. A tap on uiBean.get(201) either starts WeChat
 * authorization through the Umeng share API, whose callback posts the openid and access token to
 * bind the account, or, after confirmation, posts an unbind request and clears the cached unionid.
 * Logout clears the JPush alias through aliasCallback, clears the session and finishes the
 * activity. The scan row opens the scanner only after the camera permission is granted.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.scan.ScanActivity;
import com.galredex.pbook.activity.myactivity.cachelist.CacheListActivity;
import com.galredex.pbook.activity.myactivity.belnolin.BelnoLinActivity;
import com.galredex.pbook.activity.myactivity.feedback.FeedBackActivity;
import com.galredex.pbook.activity.myactivity.scoresettings.ScoreSettingsActivity;
import com.galredex.pbook.activity.myactivity.videoautoplay.VideoAutoPlaySettingsActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.global.UIBean;
import com.galredex.pbook.bean.home.checkwxstatus.Ask4CheckWxStatus;
import com.galredex.pbook.bean.home.wxregister.Ans4Wxregister;
import com.galredex.pbook.bean.home.wxregister.Ask4WxUnbund;
import com.galredex.pbook.bean.home.wxregister.Ask4Wxregister;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.HFXIntent;
import app.util2.StringUtil;
import app.util2.CommonUtils;
import app.util2.PlaybackSettingsKt;
import com.galredex.pbook.widget.CustomDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.session.SystemOnlineChecker;

import app.permission.PermissionUtils;

import com.galredex.pbook.tools.UserSession;

import login.LoginNavigator;

import callback.PermissionCallback;

/**
 * 设置页面
 */
public class MyNewMySettingActivity extends BaseActivity {
	public RelativeLayout commentLayout, sharingFriendsLayout, suggestLayout, aboutLayout,
			clearCacheLayout;
	public TextView exitButton;
	public ImageView shareUpdateBadge;
	public UIBean uiBean;
	/** 微信绑定状态：true=已绑定，false=未绑定 */
	public boolean wxBound = false;
	/**
	 * 微信授权回调
	 */
	public UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			/** 得到 openid 和 access_token 再去绑定 */
			if (data == null) {
				CommonUtils.showToast("认证失败，请稍后再试");
				return;
			}
			// Only the keys are logged, not the values, which include the token.
			for (Map.Entry<String, String> entry : data.entrySet()) {
				CommonUtils.logDebug(entry.getKey());
			}
			String openid = data.get("openid");
			// Accepts either key spelling. When the map has no "accessToken" entry, the token is
			// read from "access_token", so {openid=o1, access_token=t1} yields t1.
			String accesstoken = data.get(data.get("accessToken") == null ? "access_token":"accessToken");
			// Both values must be non-empty, or the bind is not attempted.
			if (CommonUtils.isEmptyStr(openid) || CommonUtils.isEmptyStr(accesstoken)) {
				CommonUtils.showToast("认证失败，请稍后再试");
				return;
			}
			bindWeixinAccount(openid, accesstoken);
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			Toast.makeText(getApplicationContext(),"认证失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Toast.makeText(getApplicationContext(),"认证取消", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * 请求微信授权
	 */
	public final void requestWxAuth() {
		UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
	}

	/**
	 * 授权成功后，后台绑定微信账号
	 * @param openid 微信授权返回 openid
	 * @param accessToken 微信授权返回 access_token
	 */
	public final void bindWeixinAccount(String openid, String accessToken) {
		Ask4Wxregister ask = new Ask4Wxregister();
		// Sends nothing without a cached login, unlike checkWxStatus, which sends "" when there is none.
		LoginBackVo vo = UserSession.getLoginInfo();
		if (vo == null) {
			toast("当前未有账号登录");
			return;
		}
		String phone = vo.getCustomer_phone();
		ask.setCustomer_phone(phone);
		ask.setPlatform("weixin");
		ask.setOpenid(openid);
		ask.setAccesstoken(accessToken);
		// The reply arrives through onWxBindResult, which sets wxBound and the icon.
		CommonUtils.stringHelper.postJson(ask, (tag, response, error, act) -> {
			onWxBindResult(tag, response, error, act);
		});
	}

	/** 微信绑定结果回调 */
	private void onWxBindResult(String tag, Response response,
							NetErrorBean error, Object activity) {
		// On an error, the error message is shown and wxBound is left unchanged.
		if (error != null) {
			CommonUtils.showToast(error.msg);
			return;
		}
		Ans4Wxregister ans = (Ans4Wxregister) response;
		// Any non-null response counts as success; its fields are not inspected.
		if (ans != null) {
			CommonUtils.showToast("绑定成功");
			wxBound = true;
			uiBean.img(2).setImage(R.drawable.nf_blings);
		}
	}

	public final void initData() {

	}

	@Override
	public void initLayout() {
		setContentView(R.layout.my_setting_new);
		 statusBarView(findViewById(R.id.view));
		setHead_Name("设置");
		setVisibility();
		initData();

		// uiBean must exist before checkWxStatus, because that method's reply handler updates
		// uiBean.img(2).
		uiBean = new UIBean(getThis());

		commentLayout = (RelativeLayout) findViewById(R.id.lay_comment);
		sharingFriendsLayout = (RelativeLayout) findViewById(R.id.lay_sharingfriends);
		suggestLayout = (RelativeLayout) findViewById(R.id.lay_suggest);
		aboutLayout = (RelativeLayout) findViewById(R.id.lay_about);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.lay_clearcache);
		exitButton = (TextView) findViewById(R.id.btn_exit);
		shareUpdateBadge = (ImageView) findViewById(R.id.share_isNeedUpdate);

		RelativeLayout rl_course_lock = (RelativeLayout) findViewById(R.id.rl_course_lock);
		RelativeLayout rl_score_settings = (RelativeLayout) findViewById(R.id.rl_score_settings);
		RelativeLayout rl_auto_settings = (RelativeLayout) findViewById(R.id.rl_auto_settings);

		LoginBackVo loginBackVo = UserSession.getLoginInfo();

		View lay_get_code_value = findViewById(R.id.lay_get_code_value);
		lay_get_code_value.setOnClickListener(this);

		// The code-value row keeps its layout visibility unless the cached customer level contains
		// "1" anywhere, so levels "1" and "10" both make it visible.
		if (loginBackVo != null && !TextUtils.isEmpty(loginBackVo.getCustomer_level()) && loginBackVo.getCustomer_level().contains("1")) {
			lay_get_code_value.setVisibility(View.VISIBLE);
		}

		shareUpdateBadge.setVisibility(View.GONE);
		commentLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		sharingFriendsLayout.setOnClickListener(this);
		suggestLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		exitButton.setOnClickListener(this);

		// 课程锁点击监听
		rl_course_lock.setOnClickListener(this);

		// 成绩管理点击监听
		rl_score_settings.setOnClickListener(this);

		// 视频自动播放设置点击监听
		rl_auto_settings.setOnClickListener(this);

		// 个人信息点击监听
		findViewById(R.id.lay_cutminfo).setOnClickListener(this);

		//返回用户的sdk可获得数据列表
		findViewById(R.id.lay_sharing_data_list).setOnClickListener(this);

		//反馈点击监听
		findViewById(R.id.lay_ts).setOnClickListener(this::openFeedback);

		// 查询微信绑定状态，并设置绑定 / 解绑入口
		checkWxStatus();
		// The bind row uses its own listener instead of bindClickView. Until the checkWxStatus
		// reply sets wxBound, a tap treats the account as unbound, because the field starts out
		// false.
		uiBean.get(201).setOnClickListener(this::onWeixinBindClick);
	}

	/** 微信绑定 / 解除绑定入口 */
	private void onWeixinBindClick(View v) {
		if (!wxBound) {
			requestWxAuth();
			return;
		}
		// Unbinding needs confirmation. The positive button runs unbindWeixin and passes the
		// dialog on, so onWxUnbindResult can dismiss it.
		CustomDialog.Builder builder = new CustomDialog.Builder(getThis());
		builder.setTitle(R.string.prompt);
		builder.setMessage("要解除与微信账号的绑定吗?");
		builder.setPositiveButton("解除绑定", this::unbindWeixin);
		builder.setNegativeButton("取消", (dlg, w) -> dismissDialog(dlg, w));
		builder.create().show();
	}

	/** 调用后台解绑接口 */
	private void unbindWeixin(DialogInterface dialog, int which) {
		Ask4WxUnbund ask = new Ask4WxUnbund();
		String phone = UserSession.getLoginInfo().getCustomer_phone();
		ask.setCustomer_phone(phone);
		CommonUtils.stringHelper.postJson(ask, (tag, response, error, act) -> {
			onWxUnbindResult(dialog, tag, response, error, act);
		});
	}

	/** 解绑结果回调 */
	private void onWxUnbindResult(DialogInterface dialog, String tag, Response response,
							NetErrorBean error, Object activity) {
		// The dialog is dismissed before the error check, so it closes on failure too.
		dialog.dismiss();
		if (error != null) {
			CommonUtils.showToast(error.msg);
			return;
		}
		CommonUtils.showToast("解除绑定成功");
		// Clearing unionid and saving the login keeps the cached login in step with the server
		// after unbinding.
		LoginBackVo vo = UserSession.getLoginInfo();
		vo.setUnionid("");
		UserSession.saveLoginInfo(vo);
		wxBound = false;
		uiBean.img(2).setImage(R.drawable.nf_unbound);
	}

	// static dismiss dialog for lambda
	public static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void initHandler(Message msg) {
	}

	public final void checkWxStatus() {
		LoginBackVo vo = UserSession.getLoginInfo();
		Ask4CheckWxStatus ask = new Ask4CheckWxStatus();
		// Without a login, the request still goes out, with an empty phone.
		ask.setCustomer_phone(vo == null ? "" : vo.getCustomer_phone());
		CommonUtils.stringHelper.postJson(ask, (tag, response, error, act) -> {
			onWxStatusResult(tag, response, error, act);
		});
	}

	/** 微信绑定状态检查结果回调 */
	private void onWxStatusResult(String tag, Response response, NetErrorBean error, Object activity) {
		if (error != null) {
			// Error code "12" is the signal that the account is already bound; any other error
			// leaves wxBound and the icon as they were.
			if (error.code.equals("12")) {
				wxBound = true;
				uiBean.img(2).setImage(R.drawable.nf_blings);
			}
			return;
		}
		// A reply without an error means the phone has no WeChat binding.
		wxBound = false;
		uiBean.img(2).setImage(R.drawable.nf_unbound);

	}

	/**
	 * JPush 设置别名的回调
	 */
	public final TagAliasCallback aliasCallback = (code, alias, tags) -> {
		// Passed to JPushInterface.setAlias in logout; it only logs the outcome through
		// onAliasSet.
		onAliasSet(code, alias, tags);
	};
	public String logTag = "GXT";

	/**
	 * 设置回调方法
	 * @param code 错误码
	 * @param alias 别名
	 * @param tags 标签集合
	 */
	private void onAliasSet(int code, String alias, Set<String> tags) {
		String logs;
		// Codes 0 and 6002 get their own log lines at warning level. Every other code is logged at
		// info level with its number, so a code of 5 logs "Failed with errorCode = 5".
		switch (code) {
			case 0 :
				logs = "Set tag and alias success";
				CommonUtils.logWarning(logTag, logs);
				break;

			case 6002 :
				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
				CommonUtils.logWarning(logTag, logs);
				// On this path, the network check only adds a log line; no retry is scheduled
				// here.
				if (!StringUtil.isNetworkAvailable(getApplicationContext())) {
					CommonUtils.logWarning(logTag, "No network");
				}
				break;

			default :
				logs = "Failed with errorCode = " + code;
				CommonUtils.logInfo(logTag, logs);
		}
	}

	@Override
	public void bindClickView(int viewId) {
		// The base handler runs first for every id, so the early return in the btn_exit case does
		// not skip it.
		super.bindClickView(viewId);
		switch (viewId) {

			case R.id.lay_get_code_value:
				// The scanner opens only from CameraPermissionListener.onGranted; a denial does
				// nothing.
				PermissionUtils.requestPermissionsFromActivity(this,
						new CameraPermissionListener(), android.Manifest.permission.CAMERA
				);
				break;

			case R.id.lay_sharingfriends:
				CommonUtils.fileHelper.shareWithDefaultIcon(this,null,null,null,null);
				break;

			case R.id.btn_exit:
				// Logout is refused without a cached login, and the confirmation dialog is not
				// shown in that case.
				if (UserSession.getLoginInfo() == null) {
					toast("当前未有账号登录");
					return;
				}
				CustomDialog.Builder builder = new CustomDialog.Builder(
						getThis());
				builder.setTitle(R.string.prompt);
				builder.setMessage("是否退出当前账号?");
				builder.setPositiveButton(R.string.confirm, this::logout);
				builder.setNegativeButton(R.string.cancel, (dialog, w) -> cancelDialog(dialog, w));
				builder.create().show();
				break;

			case R.id.lay_cutminfo:
				HFXIntent hfxIntent = new HFXIntent(this);
				hfxIntent.openCustomerInfoPage();
				break;

			case R.id.lay_about:
				Intent intent = new Intent(this,
						MySettingAboutActivity.class);
				startActivity(intent);
				break;
			//课程锁点击
			case R.id.rl_course_lock:
				startActivity(new Intent(this, BelnoLinActivity.class));
				break;
			//成绩管理点击
			case R.id.rl_score_settings:
				startActivity(new Intent(this, ScoreSettingsActivity.class));
				break;

			//设置-视频自动播放
			case R.id.rl_auto_settings:
				startActivity(new Intent(this, VideoAutoPlaySettingsActivity.class));
				break;
			case R.id.lay_sharing_data_list: //返回用户的sdk可获得数据列表
				HFXIntent gaIntent = new HFXIntent(this);
				gaIntent.openSdkDataSharingPage();
				break;
			case R.id.lay_clearcache:
				Intent intent1 = new Intent();
				intent1.setClass(this, CacheListActivity.class);
				startActivity(intent1);
				break;
			default:
				break;
		}
	}

	private void openFeedback(View v) {
		FeedBackActivity.start(this);
	}

	private void logout(DialogInterface dialog, int which) {
		// 删除别名
		JPushInterface.setAlias(getApplicationContext(), "", aliasCallback);
		SystemOnlineChecker.reportDeviceInfo(this);
		closeService();
		PlaybackSettingsKt.saveUndoCount("");
		// clearMember runs before LoginNavigator.onLogout and the LoginStatusChange event, so both
		// see the session already cleared.
		UserSession.clearMember();
		LoginNavigator.onLogout(this);
		postEvent("LoginStatusChange");
		// The activity is finished first, and the dialog is then dismissed explicitly.
		finish();
		dialog.dismiss();
	}

	// static cancel dialog for lambda
	public static void cancelDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public class CameraPermissionListener implements PermissionCallback {
		@Override
		public void onGranted(List<String> grantedList) {
			// 获得相机权限后跳转到扫码界面
			Intent intent = new Intent(MyNewMySettingActivity.this, ScanActivity.class);
			intent.putExtra("getCodeValue", true);
			startActivity(intent);
		}

		@Override
		public void onDenied(List<String> deniedList) {

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
