/*
 * Shows the logged-in user's profile from the login cache, routes each row to an editing screen,
 * uploads a new avatar for the user or for a child, and logs out. refreshUserInfo runs from
 * initLayout and again on every onResume, so changes that edit screens write to the cache, as
 * ModSexActivity does, appear when the user returns; with no cached login it opens login instead.
 * When no site was cached at startup it posts message 0, and initHandler fetches site details that
 * handleSiteDetails caches as a Sites. For photos, bindClickView sets photoTarget and opens the
 * source dialog. onActionClicked then requests a permission and opens the gallery or camera,
 * AvatarCallback picks a file path, and uploadPhoto sends it. Results come back through handler,
 * which redraws one image or shows an error toast.
 */
package com.galredex.pbook.activity.myactivity;

import selector.MediaPicker;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.request.SitedetailsRequest;
import com.galredex.pbook.bean.response.SitedetailsResponse;
import com.galredex.pbook.bean.response.UserInfoResponse;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.CustomDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.SystemOnlineChecker;

import selector.MediaSelectCallback;

import app.user.CommentActions;
import app.user.GxtCacheHelper;

import app.util2.CommonUtils;
import app.util2.PermissionChecker;
import app.util2.PlaybackSettingsKt;
import app.util2.StringUtil;
import app.util2.DeviceUtils;
import app.util2.ApiEndpoints;

import app.config.AppConfig;
import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.permission.PermissionUtils;
import callback.PermissionCallback;
import login.LoginNavigator;

/**
 * 我的信息
 *
 */
public class MyInfoActivity extends BaseActivity implements CommentActions.CommentCallback {


	public TextView userNameText, pointsText, childNameText, userAgeText, userSexText, userAddressText;
	public RelativeLayout nameLayout, addressLayout, ageLayout, sexLayout, creditLayout, childNameLayout;
	public ImageView userInfoIcon;
	public TextView headerText;// titleTextView
	public LinearLayout headerLeft;// 返回
	/**
	 * Last site-details reply; handleSiteDetails overwrites it even when the reply is null.
	 */
	public SitedetailsResponse siteDetailsResponse;// 网点详情信息实体类
	public TextView studentIdText, labelText, contributionText, babyNoText;// 学号、标签、贡献值、子女学号
	public ImageView babyAvatar;// 子女头像
	/**
	 * Last upload reply, parsed in uploadPhoto's success callback.
	 */
	public UserInfoResponse userInfoResponse;
	/**
	 * Read from the cache in initViews. handleSiteDetails writes only the cache, through a local
	 * of the same name, so this field keeps its startup value for the life of the activity.
	 */
	public Sites site;
	/**
	 * Null until an image is tapped; handler and uploadPhoto treat any value other than "0" as the
	 * child image.
	 */
	public String photoTarget;// "0" 用户头像，"1" 子女头像
	/**
	 * Reloaded from the cache by each refreshUserInfo and replaced after a successful upload.
	 */
	public LoginBackVo loginInfo;
	/**
	 * These two constants match the literal what codes 0 and 1 used in refreshUserInfo,
	 * initHandler, handler and uploadPhoto.
	 */
	public final int MSG_SITE_DETAILS = 0;
	public final int MSG_PHOTO_UPDATED = 1;

	@SuppressLint("HandlerLeak")
	public final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if ("0".equals(photoTarget)) {
					CommonUtils.loadDefaultCircle(MyInfoActivity.this, userInfoIcon, loginInfo.getCustomer_photo());
				} else {
					CommonUtils.loadDefaultCircle(MyInfoActivity.this, babyAvatar, loginInfo.getChild_photo());
				}
				break;
			case 600:
				String message = (String) msg.obj;
				showToast(message);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Runs from the confirm button of the logout dialog. The cache is cleared before
	 * LoginStatusChange is posted, so code reading the cache on that event finds no login.
	 */
	private void logout(DialogInterface dialog, int which) {
		SystemOnlineChecker.reportDeviceInfo(MyInfoActivity.this);
		closeService();
		PlaybackSettingsKt.saveUndoCount("");
		GxtCacheHelper.clearAll();
		LoginNavigator.onLogout(MyInfoActivity.this);
		postEvent("LoginStatusChange");
		finish();
		dialog.dismiss();
	}

	/**
	 * Callback for the site-details request. It copies address, id, name and coordinates into a
	 * new Sites and caches it; a null reply or null rlt_data leaves the cached site unchanged.
	 */
	private void handleSiteDetails(String tag, Response response, NetErrorBean error, Object httpResponse) {
		siteDetailsResponse = (SitedetailsResponse) response;
		if (siteDetailsResponse != null) {

			if (siteDetailsResponse.getRlt_data() != null) {
				Sites site = new Sites();
				site.setSite_address(siteDetailsResponse.getRlt_data().getSite_address());
				site.setSite_id(siteDetailsResponse.getRlt_data().getSite_id());
				site.setSite_name(siteDetailsResponse.getRlt_data().getSite_name());
				site.setSite_latitude(siteDetailsResponse.getRlt_data().getSite_latitude());
				site.setSite_longitude(siteDetailsResponse.getRlt_data().getSite_longitude());
				GxtCacheHelper.saveSite(site);
			}
		}
	}

	/**
	 * Returns true without adding items, so the options menu holds nothing.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void initHandler(Message msg) {
		if (msg.what == 0) {
			SitedetailsRequest request = new SitedetailsRequest();
			request.setCustomer_phone(loginInfo != null ? loginInfo.getCustomer_phone() : "");
			request.setSite_id(loginInfo != null ? loginInfo.getDefault_takesite() : "1");
			CommonUtils.stringHelper.postJson(request, (tag, response, error, httpResponse) -> {
				handleSiteDetails(tag, response, error, httpResponse);
			});

		}
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.fragment_my_info);
		// 设置状态栏
		View statusBar = findViewById(R.id.view);
		statusBarView(statusBar);
		// initViews must run before refreshUserInfo, because refreshUserInfo writes into the views
		// that initViews looks up.
		initViews();
		// 用户数据初始化
		refreshUserInfo();
		// 设置监听
		userInfoIcon.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		ageLayout.setOnClickListener(this);
		childNameLayout.setOnClickListener(this);
		creditLayout.setOnClickListener(this);

		// These rows are looked up here only to attach the click listener; bindClickView matches
		// them by id.
		findViewById(R.id.rl_security).setOnClickListener(this);
		findViewById(R.id.logout).setOnClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every return to this screen, so values changed by the edit screens show
		// without recreating the activity.
		refreshUserInfo();
	}

	/**
	 * 从缓存获取用户数据
	 */
	public final void refreshUserInfo() {
		loginInfo = GxtCacheHelper.getLoginInfo();
		if (loginInfo != null) {
			userNameText.setText(loginInfo.getCustomer_name());
			userAgeText.setText(loginInfo.getCustomer_birthday());
			// Only "2" shows 女. Any other non-null code, including "1" from ModSexActivity, shows
			// 男, and a null code leaves the previous text.
			if (loginInfo.getCustomer_gender() != null) {
				if (loginInfo.getCustomer_gender().equals("2")) {
					userSexText.setText("女");
				} else {
					userSexText.setText("男");
				}
			}
			// Points show with the 分 suffix only when non-empty; otherwise the old text stays.
			if (StringUtil.isNotEmpty(loginInfo.getCustomer_points())) {
				pointsText.setText(loginInfo.getCustomer_points() + "分");
			}
			childNameText.setText(loginInfo.getChild_name() == null ? "" : loginInfo.getChild_name().trim());
			CommonUtils.loadDefaultCircle(MyInfoActivity.this, userInfoIcon, loginInfo.getCustomer_photo());
			// While site is null, every refresh, including each onResume, posts message 0 and
			// fetches site details again.
			if (site == null) {
				sendMsg(0);
			}
			// 设置学号
			if (TextUtils.isEmpty(loginInfo.getCustomer_stu_no())) {
				// The student id, label, contribution and child id rows below follow one rule: an
				// empty or null value hides the text view, otherwise it is shown with the value.
				studentIdText.setVisibility(View.GONE);
			} else {
				studentIdText.setVisibility(View.VISIBLE);
				studentIdText.setText(loginInfo.getCustomer_stu_no());
			}

			// 设置标签
			if (TextUtils.isEmpty(loginInfo.getCustomer_label())) {
				labelText.setVisibility(View.GONE);
			} else {
				labelText.setVisibility(View.VISIBLE);
				labelText.setText(loginInfo.getCustomer_label());
			}

			// 设置贡献值
			if (TextUtils.isEmpty(loginInfo.getCustomer_contribution())) {
				contributionText.setVisibility(View.GONE);
			} else {
				contributionText.setVisibility(View.VISIBLE);
				contributionText.setText(loginInfo.getCustomer_contribution());
			}

			// 设置子女头像
			CommonUtils.loadDefaultCircle(MyInfoActivity.this, babyAvatar, loginInfo.getChild_photo());

			// 设置子女学号
			if (TextUtils.isEmpty(loginInfo.getChild_stu_no())) {
				babyNoText.setVisibility(View.GONE);
			} else {
				babyNoText.setVisibility(View.VISIBLE);
				babyNoText.setText(loginInfo.getChild_stu_no());
			}
		} else {
			// Without a cached login the profile is not drawn and the user is sent to login.
			LoginNavigator.toLogin(getThis());
		}
	}

	/**
	 * 初始化界面元素
	 */
	public final void initViews() {
		userNameText = (TextView) findViewById(R.id.user_name);
		pointsText = (TextView) findViewById(R.id.user_credit_icon);
		childNameText = (TextView) findViewById(R.id.childname_text);
		userAgeText = (TextView) findViewById(R.id.user_age);
		userSexText = (TextView) findViewById(R.id.user_sex);
		userAddressText = (TextView) findViewById(R.id.user_address_qzonenewnum);
		userInfoIcon = (ImageView) findViewById(R.id.user_info_icon);

		headerText = (TextView) findViewById(R.id.header_text);
		headerText.setText("个人信息");// 设置标题
		headerLeft = (LinearLayout) findViewById(R.id.header_left);
		headerLeft.setVisibility(View.VISIBLE);
		// 获取各个跳转显示的布局
		addressLayout = (RelativeLayout) findViewById(R.id.user_address_layout);
		nameLayout = (RelativeLayout) findViewById(R.id.user_name_layout);
		ageLayout = (RelativeLayout) findViewById(R.id.user_age_layout);
		sexLayout = (RelativeLayout) findViewById(R.id.user_sex_layout);
		creditLayout = (RelativeLayout) findViewById(R.id.user_credit_layout);
		childNameLayout = (RelativeLayout) findViewById(R.id.childname_layout);

		RelativeLayout rl_student_id = (RelativeLayout) findViewById(R.id.rl_student_id);
		studentIdText = (TextView) findViewById(R.id.tv_student_id);

		RelativeLayout rl_my_label = (RelativeLayout) findViewById(R.id.rl_my_label);
		labelText = (TextView) findViewById(R.id.tv_my_label);
		RelativeLayout rl_contribution = (RelativeLayout) findViewById(R.id.rl_contribution);
		contributionText = (TextView) findViewById(R.id.tv_contribution);
		RelativeLayout rlBabyAvatar = (RelativeLayout) findViewById(R.id.rl_baby_avatar);
		babyAvatar = (ImageView) findViewById(R.id.iv_baby_avatar);
		RelativeLayout rlBabyNo = (RelativeLayout) findViewById(R.id.rl_baby_no);
		babyNoText = (TextView) findViewById(R.id.tv_baby_no);

		site = GxtCacheHelper.getSite();
		// A tap on the child avatar row reaches bindClickView, which sets photoTarget to "1"
		// before opening the source dialog.
		rlBabyAvatar.setOnClickListener(this);
	}

	@Override
	public void onActionClicked(int selection) {
		if (selection == 0) {
			if (PermissionChecker.INSTANCE.isAndroid13()) {
				PermissionUtils.requestPermissionsFromActivity(MyInfoActivity.this, new PermissionCallback() {
					@Override
					public void onGranted(List<String> permissions) {
						MediaPicker.openGallery(MyInfoActivity.this, new AvatarCallback());
					}

					@Override
					public void onDenied(List<String> actions) {

					}
				}, "android.permission.READ_MEDIA_IMAGES");
			} else {
				PermissionUtils.requestPermissionsFromActivity(MyInfoActivity.this, new PermissionCallback() {
					@Override
					public void onGranted(List<String> permissions) {
						MediaPicker.openGallery(MyInfoActivity.this, new AvatarCallback());
					}

					@Override
					public void onDenied(List<String> actions) {

					}
				}, "android.permission.WRITE_EXTERNAL_STORAGE");
			}
		} else if (selection == 1) {
			PermissionUtils.requestPermissionsFromActivity(MyInfoActivity.this, new PermissionCallback() {
				@Override
				public void onGranted(List<String> permissions) {
					MediaPicker.openCamera(MyInfoActivity.this, new AvatarCallback());
				}

				@Override
				public void onDenied(List<String> actions) {

				}
			}, "android.permission.CAMERA");
		}
	}

	/**
	 * Receives the picked media and uses only the first item; a null or empty list, or a null
	 * item, uploads nothing.
	 */
	public class AvatarCallback implements MediaSelectCallback<LocalMedia> {

		@Override
		public void onResult(List<LocalMedia> list) {
			if (list == null || list.size() == 0) {
				return;
			}
			String filePath = "";
			LocalMedia media = list.get(0);
			if (media != null) {
				// Path choice: a cut, uncompressed item uses the cut path; any other uncompressed
				// item uses the original path; a compressed item uses the compressed path, so a
				// cut and compressed item gives getCompressPath.
				if (media.isCut() && !media.isCompressed()) {
					filePath = media.getCutPath();
				} else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
					filePath = media.getPath();
				} else {
					filePath = media.getCompressPath();
				}
				uploadPhoto(filePath);
			}
		}

		@Override
		public void onCancel() {

		}
	}

	/**
	 * Stops with a toast if the file does not exist. Otherwise it posts the file as the "photo"
	 * part, with customer id, phone, version and os type, to user/changephoto.json when
	 * photoTarget is "0" and to user/changechildphoto.json otherwise.
	 */
	public final void uploadPhoto(String filePath) {
		File uploadFile = new File(filePath);
		if (!uploadFile.exists()) {
			toast("文件为空" + uploadFile.exists());

			return;
		}
		// Without a cached login, the user is sent to login and nothing is uploaded.
		if (loginInfo == null) {
			LoginNavigator.toLogin(getThis());
			return;
		}
		final Map<String, String> params = new HashMap<String, String>();
		params.put("customer_id", loginInfo != null ? loginInfo.getCustomer_id() : "2");
		params.put("customer_phone", loginInfo != null ? loginInfo.getCustomer_phone() : "15300000000");
		params.put("version", AppConfig.getServerUrl());
		params.put("os_type", DeviceUtils.getDeviceType());
		String url = "";
		if ("0".equals(photoTarget)) {
			url = "user/changephoto.json";
		} else {
			url = "user/changechildphoto.json";
		}

		// On success, the reply's rlt_data replaces loginInfo and the cache. A reply without
		// rlt_data posts 600 with a fixed message, and a failure posts 600 with the failure
		// message, so handler shows the toast.
		RequestHelper.uploadFile(ApiEndpoints.buildUrl(url), "photo", uploadFile, params, new CallResultAdapter() {

			@Override
			public void success(JsonObject data) {
				userInfoResponse = JsonManage.getGson().fromJson(data, UserInfoResponse.class);
				if (userInfoResponse != null && userInfoResponse.getRlt_data() != null) {
					loginInfo = userInfoResponse.getRlt_data();
					if ("0".equals(photoTarget)) {
						// Appending ?random= and the current millis makes the URL differ from the
						// previous one, so an image loader keyed by URL fetches the new picture.
						loginInfo.setCustomer_photo(loginInfo.getCustomer_photo() + "?random=" + System.currentTimeMillis());
					} else {
						loginInfo.setChild_photo(loginInfo.getChild_photo() + "?random=" + System.currentTimeMillis());
					}
					GxtCacheHelper.saveLoginInfo(loginInfo);
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 600;
					msg.obj = "上传图像失败";
					handler.sendMessage(msg);
				}
			}

			@Override
			public void failure(String message) {
				Message msg = new Message();
				msg.what = 600;
				msg.obj = message;
				handler.sendMessage(msg);
			}
		});
	}

	@Override
	public void bindClickView(int id) {
		super.bindClickView(id);
		// Each row opens its own editor. Extras carry the field key in "type" and, for text
		// fields, the current text in "txt"; for the age row, "type" holds the birthday value
		// itself.
		if (id == R.id.user_info_icon) {
			photoTarget = "0";
			CommentActions.showPhotoSourceDialog(MyInfoActivity.this, this);

		} else if (id == R.id.user_name_layout) {
			Intent intent = new Intent(this, ChangeInfoActivity.class);
			intent.putExtra("type", "customer_name");
			intent.putExtra("txt", userNameText.getText().toString());
			startActivity(intent);

		} else if (id == R.id.user_sex_layout) {
			Intent intent = new Intent(this, ModSexActivity.class);
			intent.putExtra("type", "customer_gender");
			startActivity(intent);

		} else if (id == R.id.user_age_layout) {
			Intent intent = new Intent(this, ModBirthDay2Activity.class);
			intent.putExtra("type", loginInfo != null ? loginInfo.getCustomer_birthday() : "");

			startActivity(intent);

		} else if (id == R.id.childname_layout) {
			Intent intent = new Intent(this, ChangeInfoActivity.class);
			intent.putExtra("type", "child_name");
			intent.putExtra("txt", childNameText.getText().toString());
			startActivity(intent);

		} else if (id == R.id.user_address_layout) {
			Intent intent = new Intent(this, AddresschangeActivity.class);
			intent.putExtra("type", "customer_address");
			intent.putExtra("txt", userAddressText.getText().toString());
			// zipcode is added only when the cached login has one.
			if (loginInfo != null && loginInfo.getCustomer_zipcode() != null) {
				intent.putExtra("zipcode", loginInfo.getCustomer_zipcode().toString());
			}
			startActivity(intent);

		} else if (id == R.id.user_credit_layout) {
			Intent intent = new Intent(this, MycreditActivity.class);
			startActivity(intent);

		} else if (id == R.id.rl_baby_avatar) {
			photoTarget = "1";
			CommentActions.showPhotoSourceDialog(MyInfoActivity.this, this);

		} else if (id == R.id.rl_security) {// 账户安全/设置
			startActivity(new Intent(this, SecuritySettingsActivity.class));

		} else if (id == R.id.logout) {// 退出当前账号
			// Checks the cache, not loginInfo, so the confirm dialog opens only when a login is
			// currently cached.
			if (GxtCacheHelper.getLoginInfo() == null) {
				toast("当前未有账号登录");
				return;
			}
			CustomDialog.Builder builder = new CustomDialog.Builder(getThis());
			builder.setTitle(R.string.prompt);
			builder.setMessage("是否退出当前账号?");
			builder.setPositiveButton(R.string.confirm, (dialog, which) -> MyInfoActivity.this.logout(dialog, which));
			builder.setNegativeButton(R.string.cancel, (dialog, which) -> cancelDialog(dialog, which));

			builder.create().show();

		}
	}

	/**
	 * Negative button handler: it closes the dialog and does not log out.
	 */
	public static void cancelDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
