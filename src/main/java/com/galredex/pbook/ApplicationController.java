package com.galredex.pbook;

import android.app.Application;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.work.Configuration;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.danikula.videocache.EnhancedCacheServer;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.extend.PeriodResourceDoer;
import com.galredex.pbook.activity.bg.VersionUpdaterDialogActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.activity.login.GXTConstant;
import com.galredex.pbook.util.ConstUtil;
import com.kongzue.dialogx.DialogX;
import com.lidroid.xutils.DbUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.Map;

import app.cache2.DatabaseManager;
import app.config.AppConfig;
import app.user.ActivityStack;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;

/**
 * The app's Application: the process-wide instance that the code reaches through getInstance(),
 * with what it holds for the screens (the activity stack, the database, the media cache server,
 * the view models of the whole app).
 *
 * The server setting: when the system property "pbook.server" is set (e.g. "http://127.0.0.1:8765"),
 * onCreate points every base URL of the app's server at it, keeping each path; without it nothing
 * changes.
 */
public class ApplicationController extends Application implements ViewModelStoreOwner, Configuration.Provider {

	public static ApplicationController instance;

	/** R.id values and their names ("R.id.name"), filled by initUiNameMap(). */
	public static Map<Integer, String> uiNameMap = new HashMap<Integer, String>();

	private final ViewModelStore viewModelStore = new ViewModelStore();
	private EnhancedCacheServer cacheServer;
	private BDLocationListener locationListener;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		pointServersAtSetting();
		DialogX.init(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static ApplicationController getInstance() {
		return instance;
	}

	@Override
	public ViewModelStore getViewModelStore() {
		return viewModelStore;
	}

	/** WorkManager's set-up when it is first asked for (where no start-up provider made it). */
	@Override
	public Configuration getWorkManagerConfiguration() {
		return new Configuration.Builder().build();
	}

	/** The screens the app has open, for finishing them one by one or all together. */
	public ActivityStack getActivityManager() {
		return ActivityStack.getInstance();
	}

	public DbUtils getDbUtils() {
		return DatabaseManager.getInstance(this).getDbUtils();
	}

	/** The local proxy that caches course media while it plays (one per process), in the folder where downloaded lessons are looked for. */
	public synchronized EnhancedCacheServer getCacheServer() {
		if (cacheServer == null) {
			cacheServer = new EnhancedCacheServer(new HttpProxyCacheServer.Builder(this).cacheDirectory(PeriodResourceDoer.filedir).buildConfig());
		}
		return cacheServer;
	}

	/** The last location fix: the location service is not there, so there is none (null). */
	public static BDLocation getLocation() {
		return null;
	}

	public void registerLocationListener(BDLocationListener listener) {
		locationListener = listener;
	}

	public void stopLocation() {
		locationListener = null;
	}

	public static void initUiNameMap() {
		if (uiNameMap.isEmpty()) {
			CommonUtils.collectConstantsRecursive(R.id.class, uiNameMap);
			CommonUtils.collectConstantsRecursive(com.galredex.pbook.bean.global.UI.class, uiNameMap);
		}
	}

	/** The URL with its scheme, host and port replaced by the server setting, when there is one. */
	public static String pointAtServer(String url) {
		String server = System.getProperty("pbook.server");
		if (server == null || server.trim().isEmpty() || url == null) {
			return url;
		}
		return url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*", java.util.regex.Matcher.quoteReplacement(server.trim().replaceAll("/+$", "")));
	}

	/** Each base URL of the app's server through pointAtServer: unchanged without the setting. */
	private static void pointServersAtSetting() {
		AppConfig.apiBaseUrl = pointAtServer(AppConfig.apiBaseUrl);
		AppConfig.baseUrl = pointAtServer(AppConfig.baseUrl);
		AppConfig.siteOrigin = pointAtServer(AppConfig.siteOrigin);
		AppConfig.mobileBaseUrl = pointAtServer(AppConfig.mobileBaseUrl);
		AppConfig.siteUrl = pointAtServer(AppConfig.siteUrl);
		AppConfig.websiteUrl = pointAtServer(AppConfig.websiteUrl);
		AppConfig.apiUrl = pointAtServer(AppConfig.apiUrl);
		AppConfig.appUrl = pointAtServer(AppConfig.appUrl);
		AppConfig.mobileUrl = pointAtServer(AppConfig.mobileUrl);
		ConstUtil.HTTP_SERVER = pointAtServer(ConstUtil.HTTP_SERVER);
		ConstUtil.HTTP_IMAGE = pointAtServer(ConstUtil.HTTP_IMAGE);
		ConstUtil.HTTP_SERVER_FOR_IMAGE = pointAtServer(ConstUtil.HTTP_SERVER_FOR_IMAGE);
		ApiEndpoints.PIC_BASE_URL = pointAtServer(ApiEndpoints.PIC_BASE_URL);
		AppInfo.serverHost = pointAtServer(AppInfo.serverHost);
		GXTConstant.http_url_default = pointAtServer(GXTConstant.http_url_default);
		GXTConstant.http_image_default = pointAtServer(GXTConstant.http_image_default);
		GXTConstant.http_moblie_default = pointAtServer(GXTConstant.http_moblie_default);
		VersionUpdaterDialogActivity.APK_URL = pointAtServer(VersionUpdaterDialogActivity.APK_URL);
	}
}
