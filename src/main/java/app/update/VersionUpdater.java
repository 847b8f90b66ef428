/*
 * Asks the server whether a newer app version exists and, when one does, opens
 * VersionUpdaterDialogActivity with the release notes and the force flag. init posts message 1 to
 * the handler, which runs checkVersion after 300 ms. The response listener fills forceUpdate,
 * updateLog, showLimit and lastVersion, then calls showUpdateDialog. Branches that decide against
 * a dialog call markNoUpdate, apart from the not-newer check. These fields are shared mutable
 * state, so a value preset by setHomeworkReward survives a response that leaves its field empty or
 * out.
 */
package app.update;

import app.analytics.VersionUpdateCacheDao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.galredex.pbook.activity.bg.VersionUpdaterDialogActivity;
import com.galredex.pbook.controller.util.BaseDoer;

import org.json.JSONException;
import org.json.JSONObject;

import advert.ActivityProvider;
import advert.HomeAdvertPresenter;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.user.HttpRequestHelper;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import logging.ErrorLogger;

public class VersionUpdater extends BaseDoer {
	/**
	 * Set from the server's isupdate field, or to true by setHomeworkReward; a response without
	 * isupdate leaves it unchanged.
	 */
	public boolean forceUpdate = false;
	/**
	 * Only a non-empty update_log replaces this, so an earlier text survives an empty one.
	 */
	public String updateLog = "";
	public String lastVersion = "";
	/**
	 * Stays -1 until the server sends show_limits; it feeds both the ignore check and the dialog's
	 * showLimits extra.
	 */
	public int showLimit = -1;
	/**
	 * Created in init, so shouldShowUpdate fails with a null reference if it runs before init.
	 */
	public VersionUpdateCacheDao updateChecker;

	@Override
	public void init() {
		updateChecker = new VersionUpdateCacheDao();
		handler.sendEmptyMessageDelayed(1, 300);
	}

	public VersionUpdater(UpdateCallback cb) {
		super(cb);
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// default falls through into case 1, so any message code starts a version check.
			default:
			case 1:
				checkVersion();
				break;

			}
		}
	};

	public final void openDownloader() {
		try {
			// The presenter reads jjBaseContext on each getActivity call; any exception from
			// building or scheduling it is logged and dropped.
			HomeAdvertPresenter pre = new HomeAdvertPresenter(
					new ActivityProvider() {

						@Override
						public Activity getActivity() {
							return VersionUpdater.this.jjBaseContext;
						}
					});
			pre.scheduleRequest();

		} catch (Exception err) {
			CommonUtils.logException(err);
		}
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	/**
	 * When true, markNoUpdate leaves AppConfig.cacheEnabled untouched.
	 */
	public boolean cancelled = false;

	public final void showUpdateDialog() {
		try {
			// 检查最新AndroidApp Version
			if (!StringUtil.isNotEmpty(lastVersion)) {
				markNoUpdate();
				return;
			}
			// 检查当前App Version
			String appVersion = AppConfig.getVersionName();
			if (!StringUtil.isNotEmpty(appVersion)) {
				markNoUpdate();
				return;
			}
			// 检查更新日志
			if (!StringUtil.isNotEmpty(updateLog)) {
				markNoUpdate();
				return;
			}
			// 检查版本是否版本较低
			if (!HomeAdvertPresenter.isNewerVersion(lastVersion,
					appVersion)) {
				// This exit skips markNoUpdate, so AppConfig.cacheEnabled keeps its current value.
				return;
			}
			// 非强制更新且已达显示限制时不再弹出
			if (shouldShowUpdate() && !forceUpdate) {
				markNoUpdate();
				return;
			}
			Intent intent = new Intent(jjBaseContext,
					VersionUpdaterDialogActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The force extra exists only when forceUpdate is true, and its value is the key
			// string itself.
			if (forceUpdate) {
				intent.putExtra("INTENTYPE_UPDATE_FORCEUPDATE",
						"INTENTYPE_UPDATE_FORCEUPDATE");
			}
			intent.putExtra("INTENTYPE_UPDATE_UPDATELOG", updateLog);
			intent.putExtra("INTENTYPE_UPDATE_LASTVERSION", lastVersion);
			intent.putExtra("showLimits", showLimit);
			jjBaseContext.startActivity(intent);
			// Zero enter and exit animations make the dialog appear with no transition.
			jjBaseContext.overridePendingTransition(0, 0);
		} catch (Exception err) {
			// A failure while building or starting the dialog is treated as no update.
			markNoUpdate();
			ErrorLogger.log(err);
		}
	}

	public final void markNoUpdate() {
		if (!cancelled) {
			AppConfig.cacheEnabled = true;
		}
	}

	public final void setHomeworkReward() {
		// A later response replaces this text only with a non-empty update_log, and the flag only
		// when isupdate is present.
		updateLog = "1、作业有小红果评分啦，大家快去努力学习赢取小红果吧\n 2、新增学习报告展示，从此学习成果一目了然";
		forceUpdate = true;
	}

	/**
	 * @info 申请版本更新检测
	 * */
	public final void checkVersion() {
		try {
			
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("clientversion", AppConfig.getServerUrl());
			jsonObj.put("is_encrypt", "1");
			jsonObj.put("version", AppConfig.getServerUrl());
			jsonObj.put("os_type", DeviceUtils.getDeviceType());

			String requestUrl = "/system/versionupdate.json";

			String jsonString = jsonObj.toString();
			// Unwraps quoted nested JSON and strips every backslash, e.g. {"a":"{\"b\":1}"}
			// becomes {"a":{"b":1}}.
			jsonString = jsonString.replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}");

			HttpRequestHelper.sendEncryptedPost(requestUrl, jsonString,
					new PostResultListener<Object>() {
						@Override
						public void onFailure(String errorMsg) {

							// Set directly even when cancelled is true, which would make
							// markNoUpdate skip it.
							AppConfig.cacheEnabled = true;
							ErrorLogger.logMessage(errorMsg);
							markNoUpdate();
						}

						@Override
						public void postFileResult(Object obj, String status,
								String errormsg) {
							try {
								String retCode = ((JSONObject) obj)
										.getString("rlt_code");

								// Only a trimmed rlt_code of 00 counts as a result; any other code
								// means no update.
								if (retCode.trim().equals("00")) {
									JSONObject ret_data = ((JSONObject) obj)
											.getJSONObject("rlt_data");

									// 是否强制更新
									String isUpdate = "";
									if (ret_data.has("isupdate")) {
										isUpdate = ret_data
												.getString("isupdate");
										// Anything other than the trimmed text true, including an
										// empty value, clears the force flag.
										if (StringUtil.isNotEmpty(isUpdate)
												&& isUpdate.trim().equals(
														"true")) {
											forceUpdate = true;
										} else {
											forceUpdate = false;
										}
									}
									// 更新日志
									String backupUpdateLog = "";
									if (ret_data.has("update_log")) {
										backupUpdateLog = ret_data
												.getString("update_log");
										if (StringUtil.isNotEmpty(backupUpdateLog)) {
											updateLog = backupUpdateLog;
										}
									}
									// 显示次数限制
									String showLimitTemp = "";
									if (ret_data.has("show_limits")) {
										showLimitTemp = ret_data
												.getString("show_limits");
										if (StringUtil.isNotEmpty(showLimitTemp)) {
											showLimit = Integer
													.valueOf(showLimitTemp);
										}
									}
									// 最新版本
									String backupLastVersion = "";
									if (ret_data.has("lastedversion")) {
										backupLastVersion = ret_data
												.getString("lastedversion");
										if (StringUtil
												.isNotEmpty(backupLastVersion)) {
											lastVersion = backupLastVersion;
										}
									}
									// Fields this response did not set still hold their earlier
									// values here.
									showUpdateDialog();

								} else {
									CommonUtils.logVerbose("GXT", "不需要强制更新,非00返回");
									markNoUpdate();
								}

							} catch (JSONException err) {
								ErrorLogger.log(err);
								markNoUpdate();
							}
						}

					}, null, 10000);

		} catch (Exception err) {
			ErrorLogger.log(err);
			markNoUpdate();
		}
	}

	public final boolean shouldShowUpdate() {
		// A true result from hasIgnored suppresses the dialog in showUpdateDialog unless the
		// update is forced.
		if (updateChecker.hasIgnored(lastVersion, showLimit)) {
			return true;
		}
		return false;
	}

}
