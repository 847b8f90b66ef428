package com.galredex.pbook.activity.login;

import com.galredex.pbook.ApplicationController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * The app's own facts that the requests send (os_type, version) and the start settings
 * (server mode and host, channel) that StartActivity applies.
 */
public class AppInfo {

	/** os_type of every request: "2" is Android (GXTConstant.androidtype). */
	public static String osType = "2";
	public static final String OS_TYPE = "2";

	/** Set by StartActivity from the package info. */
	public static String versionName;
	/** Set by StartActivity from DeviceUtils.getDeviceId(). */
	public static String deviceId;

	public static boolean devMode = false;
	public static String serverMode = "release";
	/** The app server's host; ApplicationController points it at the server setting when one is given. */
	public static String serverHost = "https://www.readingapp.example";
	public static String channel = "galredex";

	/** version of every request: the app's version name. */
	public static String getVersion() {
		if (versionName == null) {
			try {
				ApplicationController app = ApplicationController.getInstance();
				versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
			} catch (Exception e) {
				return "";
			}
		}
		return versionName;
	}

	/** The app server's address (serverHost), before a path such as "/mobile/...". */
	public static String getServerUrl() {
		return serverHost;
	}

	public static void setServerMode(String mode) {
		serverMode = mode;
	}

	public static void setServerHost(String host) {
		serverHost = host;
	}

	public static void setChannel(String appChannel) {
		channel = appChannel;
	}

	/** Age groups of the borrow screens (the bag labels) and their texts. */
	public static String ageDesc0To3 = "0-3岁";
	public static String ageDesc3To6 = "3-6岁";
	public static String ageDescOver6 = "6岁以上";
	public static String transferGuideText = "绘本中转站是您取书和借书的地方，选择您最方便的绘本中转站可以事半功倍。我们会尽快增加绘本中转站的数量，让您随时随地都能取书还书。";
	public static String kindergartenGuideHtml = "您可以在列表中寻找已开通绘本服务的幼儿园，<u><font color=\"#ff0000\">点击查看详情</font></u>可以了解幼儿园绘本借阅的详细流程。";
	public static String shareText = "绘分享，一款让你不得不分享的APP";
	public static String shareBaseUrl = "http://www.picturebook.example";
	public static String loginKey;
	public static String loginToken;
	public static final String successCode = "00";

	/** Refresh times (ms since 1970) and intervals of the home, banner and borrow lists. */
	public static long refreshInterval = 300000L;
	public static long bannerRefreshInterval = 300000L;
	public static long borrowRefreshInterval = 300000L;
	public static long lastRefreshTime = 0L;
	public static long lastBannerRefreshTime = 0L;
	public static long borrowRefreshTime = 0L;
	public static long borrowLastRefreshTime = 0L;
	/** Last time a comment's replies were asked for, by comment id. */
	public static Map<String, Long> commentRequestTimes;

	/** Flags one screen sets for another to read. */
	public static boolean needRefresh;
	public static boolean needRefreshPaper;
	public static boolean needCourseRefresh;
	public static boolean needLessonRefresh;
	public static boolean needPeriodRefresh;
	public static boolean refreshCourseList;
	public static boolean refreshHomework;
	public static boolean refreshRequired;
	public static boolean courseListChanged;
	public static boolean courseStatusChanged;
	public static boolean courseRunning;
	public static boolean userInfoChanged;
	public static boolean skipNextMyRefresh;
	public static boolean resumeFlag;
	public static boolean returnHome;
	public static boolean exitFlag;
	public static boolean finishActivateFlag;
	public static boolean finishOrderPage;
	public static boolean fromPaperDetail;
	public static boolean isVideoPlayerOpen;
	public static boolean learningRecordOpened;
	public static boolean steplistOpened;
	public static boolean showLessonList;
	public static boolean transferDetailsShown;
	public static boolean videoWatched;
	public static boolean orderInProgress;

	/** The pay under way: its kind and value. */
	public static int payType;
	public static int payTypeFlag;
	public static String payValue = "";
	public static String payIdForStatus = "";

	public static String getChannel() {
		return channel;
	}

	public static String getShareText() {
		return shareText;
	}

	public static String getShareBaseUrl() {
		return shareBaseUrl;
	}

	public static String getLoginKey() {
		return loginKey;
	}

	public static String getLoginToken() {
		return loginToken;
	}

	/** The age group ("0-3岁", "3-6岁", "6岁以上") of a child born on birthDay ("yyyy年MM月dd日"); "" if unreadable. */
	public static String getBagLabel(String birthDay) {
		try {
			Calendar birth = Calendar.getInstance();
			birth.setTime(new SimpleDateFormat("yyyy年MM月dd日").parse(birthDay));
			int age = Calendar.getInstance().get(Calendar.YEAR) - birth.get(Calendar.YEAR);
			if (age <= 3) {
				return ageDesc0To3;
			} else if (age <= 6) {
				return ageDesc3To6;
			}
			return ageDescOver6;
		} catch (Exception e) {
			return "";
		}
	}
}
