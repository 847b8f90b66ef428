package app.user;

import android.content.Context;
import android.util.DisplayMetrics;

import com.galredex.pbook.ApplicationController;

import java.io.File;

/**
 * The app's folders (each path ends with a separator; the folder exists once this class is
 * loaded), all under the app's external files folder (its files folder when there is none), the
 * database's place, and the screen size.
 */
public class AppPaths {

	public static String rootDir;
	public static String audioDir;
	public static String recordDir;
	public static String recordAudioDir;
	public static String imageDir;
	public static String imageSaveDir;
	public static String galleryDir;
	public static String savePath;
	public static String picDir;
	public static String BasePicPath;
	public static String IdentityPath;
	public static String cacheDir;
	public static String smallCacheDir;
	public static String largeCacheDir;
	public static String userCacheDir;
	public static String uploadCacheDir;
	public static String tempDir;
	public static String updateDir;
	public static String FILE_DIR;
	public static String downloadDir;
	public static String downloadPath;
	public static String DOWNLOAD_PATH;
	/** Course resources: courseid/periodid/stepid/ below it. */
	public static String courseCacheRoot;
	public static String courseCacheDir;
	public static String courseResRoot;
	public static String COURSE_RES_PATH;
	public static String videoCacheDir;
	public static String musicRootPath;
	/** Nursery rhymes: downloaded (resRootPath) and sized (cacheDirPath) in one folder. */
	public static String nurseryRhymesDir;
	public static String resRootPath;
	public static String cacheDirPath;
	/** Temporary resources (TempResDownloader) and their size limit (cachePath). */
	public static String tempResDir;
	public static String cachePath;

	/** The database's folder and file (DbUtils.create(context, dbName, dbVersion, ...)). */
	public static String dbName;
	public static String dbVersion = "gxt.db";

	public static int screenWidth;
	public static int screenHeight;

	static {
		Context context = ApplicationController.getInstance();
		File external = context.getExternalFilesDir(null);
		rootDir = (external != null ? external : context.getFilesDir()).getAbsolutePath() + File.separator;
		audioDir = dir("audio");
		recordDir = recordAudioDir = dir("record");
		imageDir = imageSaveDir = galleryDir = savePath = picDir = BasePicPath = dir("image");
		IdentityPath = dir("identity");
		cacheDir = dir("cache");
		smallCacheDir = dir("cache" + File.separator + "small");
		largeCacheDir = dir("cache" + File.separator + "large");
		userCacheDir = dir("usercache");
		uploadCacheDir = dir("upload");
		tempDir = dir("temp");
		updateDir = dir("update");
		FILE_DIR = dir("file");
		downloadDir = downloadPath = DOWNLOAD_PATH = dir("download");
		courseCacheRoot = courseCacheDir = courseResRoot = COURSE_RES_PATH = dir("course");
		videoCacheDir = dir("course" + File.separator + "videocache");
		musicRootPath = dir("music");
		nurseryRhymesDir = resRootPath = cacheDirPath = dir("rhymes");
		tempResDir = cachePath = dir("tempres");
		dbName = context.getDatabasePath(dbVersion).getParent();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	private static String dir(String name) {
		File folder = new File(rootDir + name);
		folder.mkdirs();
		return folder.getAbsolutePath() + File.separator;
	}

	public static String getImageDir(Context context) {
		return imageDir;
	}

	public static String getDownloadDir(Context context) {
		return downloadDir;
	}
}
