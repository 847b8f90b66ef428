/*
 * Holds app-wide static settings: screen size, a 5 dp pixel value, device info and a tree of
 * folders under the external storage root. getGlobalConfig creates the singleton once and runs
 * init, which fills every path field and then creates the folders. The path fields stay null until
 * init has run, so getDir and exit depend on it. Each init also empties the cache and image
 * folders and recreates them.
 */
package com.galredex.pbook.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.galredex.pbook.R;
import com.galredex.pbook.config.DeviceInfo;

import app.user.CacheUtils;

import java.io.File;
import java.io.IOException;

public class GlobalConfig {
	public static DeviceInfo deviceInfo;
	private static GlobalConfig globalConfig;
	private static String projectName = "layou";

	public static String sdPath;
	public static String sdRootPath;
	public static String databasePath;
	public static String dataFileName = "layou.db";
	public static String dataPath;
	public static String imagePath;

	public static String sdcachePath;
	public static String sdlogPath;
	public static int enterAnim = R.anim.in_from_right;
	public static int exitAnim = R.anim.out_to_left;
	/**
	 * Defaults that stay in use until init measures the real screen.
	 */
	public static int scrhei = 1920;
	public static int scrwid = 1080;
	public static float fivedp = 10;
	static GlobalConfig globalApi = new GlobalConfig();

	boolean isfristlogin = false;

	private GlobalConfig() {
	}

	public static GlobalConfig getGlobalConfig(Context context) {

		// init runs only on the first call, so later calls with another context keep the first
		// screen values.
		if (globalConfig == null) {
			globalConfig = new GlobalConfig();
			init(context);
		}

		return globalConfig;
	}

	/** The cache folder on the storage, where recordings are kept. */
	public static String getDir() {
		return sdcachePath;
	}

	/**
	 * Returns null until getGlobalConfig has been called once.
	 */
	public static GlobalConfig getIntanse() {

		return globalConfig;

	}

	// SDCard初始化
	public static void init(Context context) {
		// Needs an Activity context, because an application context fails the cast.
		scrwid = ActivityUtil.getScreenWidth((Activity) context);
		scrhei = ActivityUtil.getScreenHeight((Activity) context);
		fivedp = ActivityUtil.dip2px(context, 5);
		deviceInfo = new DeviceInfo();
		deviceInfo.initDeviceInfo(context);

		String filesperator = System.getProperty("file.separator");
		sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		// Each path ends with a separator. If the storage root is root, this gives root/layou/,
		// and the subfolders become root/layou/cache/ and so on.
		sdRootPath = sdPath + filesperator + projectName + filesperator;
		dataPath = sdRootPath + "data" + filesperator;
		databasePath = sdRootPath + "db" + filesperator;
		imagePath = sdRootPath + ".image" + filesperator;
		sdcachePath = sdRootPath + "cache" + filesperator;
		sdlogPath = sdRootPath + ".log" + filesperator;

		// The private folders are created first, so the second pass finds the cache and image
		// folders already present and clears them.
		checkAndCreatePrivateDirectory();
		checkAndCreateSdDirectory();

	}

	/**
	 * 检查并创建所有必须的私有文件目录
	 */
	private static void checkAndCreatePrivateDirectory() {
		// mkdir creates only one level, so the root comes first in the array and its subfolders
		// are made only after it exists.
		String[] path = { sdRootPath, databasePath, dataPath, imagePath,
				sdcachePath, sdlogPath };
		for (String s : path) {
			File fi = new File(s);
			if (!fi.exists()) {
				fi.mkdir();
			}

		}
	}

	/**
	 * 清空并重新创建缓存和图片目录，并在图片目录下创建.nomedia文件
	 */
	private static void checkAndCreateSdDirectory() {
		if (!TextUtils.isEmpty(sdPath)) {
			if (new File(sdPath).canRead()) {
				String[] path = { sdcachePath, imagePath };
				for (String s : path) {
					File fi = new File(s);
					if (!fi.exists()) {
						fi.mkdir();
					} else {
						// The existing folder is cleared through CacheUtils, then mkdir makes sure
						// it is there again, empty.
						CacheUtils.delete(s);
						fi.mkdir();
					}
				}
				// A .nomedia file tells the Android media scanner to skip the image folder.
				String nomediapath = imagePath + ".nomedia";
				File nomedia = new File(nomediapath);
				try {
					if (!nomedia.exists()) {
						nomedia.createNewFile();
					}
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Empties the same two folders that init recreates, using the paths set by init.
	 */
	public static void exit() {
		CacheUtils.delete(sdcachePath);
		CacheUtils.delete(imagePath);
	}

	public boolean isIsfristlogin() {
		return isfristlogin;
	}

	public void setIsfristlogin(boolean isfristlogin) {
		this.isfristlogin = isfristlogin;
	}

}
