/*
 * Runs one alias operation on a push agent from the Umeng push library in the background and logs
 * the outcome on the main thread. maddelete selects the operation: 1 adds, -1 removes, and 2
 * removes and then adds. mtrytimes carries the attempt count from one chained task to the next,
 * through the registration callback and updateStatus. When an activity has been set, a failure is
 * also reported as a statistics event.
 */
package com.galredex.pbook.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.activity.login.GXTConstant;
import com.galredex.pbook.activity.pay.bean.Info4EventStatis;
import com.umeng.common.message.UmengMessageDeviceConfig;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Adds or removes a push alias off the UI thread. On failure, while tries remain, the agent is enabled again, and its
 * registration callback starts a new task with the try count raised by one.
 */
public class YmPushAliasTask extends AsyncTask<Void, Void, Boolean> {

	int mtrytimes = 0;
	String alias;
	String aliasType;
	int maddelete;
	boolean isSuccess = false;
	public Handler handler = new Handler();
	private Activity mActivity;
	private PushAgent mPushAgent;

	public YmPushAliasTask(String aliasString, String aliasTypeString,
			PushAgent pushAgent, int addelete, int trytimes) {
        alias = aliasString;
        aliasType = aliasTypeString;
		mPushAgent = pushAgent;
		maddelete = addelete;
		mtrytimes = trytimes;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			// Attempts numbered above 2 do nothing and return false. Together with the below-2
			// test in onPostExecute, a chain started at 0 runs attempts 0, 1 and 2 and then stops.
			if (mtrytimes <= 2) {
				if (maddelete == 1) {
                    return mPushAgent.addAlias(alias, aliasType);
				} else if (maddelete == -1) {
                    return mPushAgent.removeAlias(alias, aliasType);
				} else if (maddelete == 2) {
                    // In rebind mode the removal result is only logged; the task's result is that
                    // of the add.
                    boolean responseCode = mPushAgent.removeAlias(alias, aliasType);
					Log.d("GXT", "重新绑定策略 " + responseCode);
                    return mPushAgent.addAlias(alias, aliasType);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached when the mode is not 1, -1 or 2, when the attempt cap is passed, or when the
		// agent call threw.
		return false;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// Boolean.TRUE.equals treats a null result as a failure instead of unboxing it.
		if (Boolean.TRUE.equals(result)) {
			isSuccess = true;
			// Any mode other than 1 or -1 is labelled restart in this log line.
			Log.i("GXT", (maddelete == 1 ? "add " : (maddelete == -1 ? "remove "
					: "restart "))
					+ "alias ["
					+ alias
					+ "] was set successfully, times ["
					+ mtrytimes
					+ "].");
			String info = String
					.format("enabled:%s  isRegistered:%s  DeviceToken:%s "
							+ "SdkVersion:%s AppVersionCode:%s AppVersionName:%s",

							mPushAgent.isEnabled(), mPushAgent.isRegistered(),
							mPushAgent.getRegistrationId(), "2.4.1",
							UmengMessageDeviceConfig
									.getAppVersionCode(ApplicationController
											.getInstance()
											.getApplicationContext()),
							UmengMessageDeviceConfig
									.getAppVersionName(ApplicationController
											.getInstance()
											.getApplicationContext()));

			Log.i("GXT", info);
		} else {
			Log.i("GXT",
					(maddelete == 1 ? "add " : (maddelete == -1 ? "remove "
							: "restart ")) + "alias [" + alias
							+ "] was set failed, times [" + mtrytimes + "].");
			mPushAgent.isRegistered();
			// Only attempts numbered below 2 re-enable the agent; the callback passed here is what
			// starts the next task.
			if (mtrytimes < 2) {
				mPushAgent.enable(mRegisterCallback);
			}
			if (mActivity != null) {
				Info4EventStatis eventstatis = new Info4EventStatis();
				eventstatis.eventValue = 100;
				eventstatis.eventId = "failure";
				// Any mode other than 1, including rebind mode 2, is reported here as a remove
				// failure.
				eventstatis.attributes.put("failtype", (maddelete == 1 ? "add "
						: "remove ")
						+ "alias");
				eventstatis.attributes.put("alias", alias);
				GXTConstant.eventStatisEnd(mActivity, eventstatis);
			}

		}
	}

	public IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() {

		@Override
		public void onRegistered(String registrationId) {
			// Posting to the handler runs updateStatus on the thread whose looper was current when
			// this task was built.
			handler.post(new Runnable() {

				@Override
				public void run() {
					updateStatus();
				}
			});
		}
	};

	private void updateStatus() {
		String info = String
				.format("enabled:%s  isRegistered:%s  DeviceToken:%s "
						+ "SdkVersion:%s AppVersionCode:%s AppVersionName:%s",
						mPushAgent.isEnabled(), mPushAgent.isRegistered(),
						mPushAgent.getRegistrationId(), "2.4.1",
						UmengMessageDeviceConfig
								.getAppVersionCode(ApplicationController
										.getInstance()
										.getApplicationContext()),
						UmengMessageDeviceConfig
								.getAppVersionName(ApplicationController
										.getInstance()
										.getApplicationContext()));

		Log.i("GXT", info);
		Log.i("GXT",
				"updateStatus:"
						+ String.format("enabled:%s  isRegistered:%s",
								mPushAgent.isEnabled(),
								mPushAgent.isRegistered()));
		Log.i("GXT", "=============================");
		// Starts the next attempt with the same alias, type and mode and a count one higher. The
		// new task has no activity set, so its failures send no statistics event.
		new YmPushAliasTask(alias, aliasType, mPushAgent, maddelete,
				(mtrytimes + 1)).execute();
	}




	public Activity getmActivity() {
		return mActivity;
	}

	public void setmActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}
}
