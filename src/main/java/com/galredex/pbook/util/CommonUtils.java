/*
 * Collects helpers for byte conversion and DES encryption, network, audio-focus and service
 * checks, cache clearing, activity results and share dialogs. The one chain across them is
 * encodeIds: intToBytes turns each numeric id into four big-endian bytes, concatBytes joins them,
 * desEncrypt encrypts them, and the result is Base64- and then URL-encoded. The class holds no
 * fields. Most instance methods catch every exception and report it through
 * app.util2.CommonUtils.logException rather than throwing.
 */
package com.galredex.pbook.util;

import app.analytics.NetAnsCacheDao;
import app.analytics.TempResDownloadDao;
import app.config.AppConfig;
import app.user.Encryptor;
import app.user.GxtCacheHelper;
import app.util2.WeChatShareKt;
import download.TempResDownloader;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.dbbean.TempResDownloadBean;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import android.util.Log;
import java.io.File;
import app.user.CryptoUtil;

public class CommonUtils implements IGxtConstants{

	/**
	 * Sums all lengths first so a single array is allocated, then copies the arrays in list order.
	 * An empty list gives an empty array, and a null element throws NullPointerException.
	 */
	public static byte[] concatBytes(List<byte[]> list)
	{
		int total = 0;
		for (int i = 0; i < list.size(); i++)
			total += list.get(i).length;

		byte[] resultBytes = new byte[total];
		int offset = 0;
		for (int i = 0; i < list.size(); i++)
		{
			byte[] bs = list.get(i);
			System.arraycopy(bs, 0, resultBytes, offset, bs.length);
			offset += bs.length;
		}
		return resultBytes;
	}

	/**
	 * byteNum[0] is read as the least significant byte, matching longToBytes, so
	 * bytesToLong(longToBytes(x)) == x; for example, {1,0,0,0,0,0,0,0} gives 1. An array that is
	 * null or not exactly 8 bytes long throws NullPointerException.
	 */
	public static long bytesToLong(byte[] byteNum)
	{

		if (byteNum == null || byteNum.length != 8)
		{
			throw new NullPointerException("非法集合或集合为空！");
		}
		long num = 0;
		for (int ix = byteNum.length - 1; ix >= 0; --ix)
		{
			num = (num << 8) | (byteNum[ix] & 0xff);
		}
		return num;
	}

	/**
	 * DESKeySpec takes the first 8 bytes of key.getBytes() in the platform default charset and
	 * rejects shorter keys. Mode and padding are the provider's defaults for "DES". Any failure is
	 * printed and returns null.
	 */
	public static byte[] desEncrypt(byte[] plainBytes, String key)
	{
		try
		{
			SecureRandom sr = new SecureRandom();
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(dks);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
			return cipher.doFinal(plainBytes);
		} catch (Throwable e)
		{
			 e.printStackTrace();
		}
		return null;
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return true;
		}
		return false;
	}

	public void abandonAudioFocus2(Context context){
		try {
			AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			mAudioManager.abandonAudioFocus(null);
		}catch (Exception e){
			app.util2.CommonUtils.logException(e);
		}
	}


	public String encryptString(String shouldEncrypt){
		Encryptor en = new Encryptor();
		return CryptoUtil.hash(shouldEncrypt);
	}
	/**
	 * Deletes every NetAnsCacheDao row, and only when the DAO reports ready; playMusic below
	 * deletes only the rows of one type.
	 */
	public void stopMusic()  {
		try {
			NetAnsCacheDao netansDao = new NetAnsCacheDao();
			if(netansDao.isReady()){
				netansDao.deleteAll();
			}
		}catch (Exception e){
			app.util2.CommonUtils.logException(e);
		}

	}
	public void playMusic(String netansType){
		try {
			NetAnsCacheDao netansDao = new NetAnsCacheDao();
			if(netansDao.isReady()){
				netansDao.deleteByType(netansType);
			}
		}catch (Exception e){
			app.util2.CommonUtils.logException(e);
		}
	}


	/**
	 * Focus is requested only while music is already active; otherwise the method does nothing.
	 */
	public void requestMusicFocus(Context context) {
		try {
			AudioManager mAudioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			if (mAudioManager != null) {
				if (mAudioManager.isMusicActive()) {
					mAudioManager.requestAudioFocus(null,
							AudioManager.STREAM_MUSIC,
							AudioManager.AUDIOFOCUS_GAIN);
				}
			}
		}catch (Exception e){
			app.util2.CommonUtils.logException(e);
		}

	}
	/**
	 * Writes the int big-endian, the opposite order from longToBytes: 0x01020304 gives {1,2,3,4}.
	 */
	public static byte[] intToBytes(int ns) {
		byte[] result = new byte[4];
		for (int i=0; i<4; i++) {
			result[i] = (byte)(ns >> ((3 - i) * 8));
		}
		return result;
	}

	/**
	 * Writes the long lowest byte first: 1 gives {1,0,0,0,0,0,0,0}.
	 */
	public static byte[] longToBytes(long ns) {
		byte[] result = new byte[8];
		for (int i=0; i<8; i++) {
			result[i] = (byte)(ns >> (i * 8));
		}
		return result;
	}
	/**
	 * For example, ids "1" and "2" become the 8 bytes {0,0,0,1,0,0,0,2} before encryption. A
	 * non-numeric or out-of-range id, or a null from desEncrypt (on which Base64 throws), lands in
	 * the catch and returns "".
	 */
	public String encodeIds(String... ids) {

		try {

			List<byte[]> list = new ArrayList<byte[]>(ids.length);
			for (int i = 0; i < ids.length; i++) {
				byte[] itemBytes = intToBytes(Integer.parseInt(ids[i]));
				list.add(itemBytes);
			}
			byte[] userPwdBytes = concatBytes(list);
			byte[] resultBytes;
			resultBytes = desEncrypt(userPwdBytes, "YOUR_DES_KEY");
			String encodeUP = Base64.encodeToString(resultBytes, Base64.NO_WRAP);
			// URL encoding turns the '+', '/' and '=' that Base64 can produce into percent
			// escapes.
			encodeUP = URLEncoder.encode(encodeUP, "utf-8");
			return encodeUP;
		} catch (Exception e) {
			app.util2.CommonUtils.logException(e);
		}

		return "";
	}
	/**
	 * Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
	 * 0.5 = 28.
	 */
	public int dpToPx(Context context,int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	/**
	 * Returns the joined local path when the url has a finished download and records the access;
	 * for example, resrootpath "/cache" and resname "a.mp3" give "/cache/a.mp3". Otherwise, and on
	 * any exception, it returns url unchanged.
	 */
	public String getTempResPath(Context context,String url, TempResType resType) {
		try {
			// 获取对应的临时缓存资源信息
			TempResDownloadDao dao = new TempResDownloadDao();
			TempResDownloadBean bean = dao.findByUrl(url);
			// 已下载过，直接返回本地路径
			if (bean != null && TempResDownloader.isDownloaded(bean)) {
				String localfullpath = bean.resrootpath+File.separator+bean.resname;

				app.util2.CommonUtils.logDebug("从全局临时缓存中获取....");
				// 记录一次访问
				dao.recordAccess(url);

				return localfullpath;
			}
		}catch (Exception e){
			app.util2.CommonUtils.logException(e);
		}

		return url;

	}
	/**
	 * Returns the cached share customer id as is.
	 */
	public String getShareUrl() {
		return GxtCacheHelper.getShareCustomerId();
	}

	/**
	 * An activity that is null, destroyed or finishing counts as not alive, and the case is
	 * logged.
	 */
	public boolean isActivityAlive(Activity activity) {
		if (activity == null || activity.isDestroyed()|| activity.isFinishing()) {
			Log.d("ZZ","当前Activity 已销毁");

			return false;
		}
		return true;
	}

	public void setResultCode(int code,Activity a) {
		try {
			Intent i = new Intent();
			a.setResult(code, i);
		}catch (Exception e){
			app.util2.CommonUtils.logException(e);
		}
	}

	/**
	 * 设置回执课程ID
	 * @param act
	 * @param courseid
	 */
	public void setResultCourseId(Activity act, String courseid) {
		try{
			//添加回执课程ID
			Intent intent = new Intent();
			intent.putExtra(IntentTypeName.parent_courseid.name(), courseid);
			// The receiving onActivityResult must match result code 22 to read parent_courseid.
			act.setResult(22, intent);
		}catch (Exception e){
			app.util2.CommonUtils.logException(e);
		}

	}

	/**
	 * The title, description and link each fall back to a fixed title, AppConfig's intro text or
	 * AppConfig's site origin when isNotEmptyStr rejects the argument. A non-empty shareimg picks
	 * the picture-URL dialog; otherwise the launcher icon is decoded and used.
	 */
	public void shareWithDefaultIcon(Activity context, String sharetitle,
			String sharecontent, String shareurl,String shareimg) {
		try {

			String title = "绘分享，更有趣的成长";
			String desc = AppConfig.getIntroText();
			String shortUrl = AppConfig.getSiteOrigin();

			if (app.util2.CommonUtils.isNotEmptyStr(sharetitle)) {
				title = sharetitle;
			}

			if (app.util2.CommonUtils.isNotEmptyStr(sharecontent)) {
				desc = sharecontent;
			}

			if (app.util2.CommonUtils.isNotEmptyStr(shareurl)) {
				shortUrl = shareurl;
			}

			if (app.util2.CommonUtils.isNotEmptyStr(shareimg)) {
				WeChatShareKt.showWebShareDialogWithPic(context, shortUrl, shareimg, title, desc);
			} else {
				Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.ic_launcher);
				WeChatShareKt.showWebShareDialog(context, shortUrl, bmp, title, desc);

			}
		} catch (Exception e) {
			app.util2.CommonUtils.logException(e);
		}
	}

	/**
	 * 分享组件
	 * @param context
	 * @param shareimg 图片资源ID
	 */
	public void shareWithImage(Activity context, String sharetitle, String sharecontent,
							   String shareurl, int shareimg) {
		try {
			// The bitmap comes from the given resource id, and the text defaults follow the same
			// fallbacks as shareWithDefaultIcon.
			Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
					shareimg);

			String title = "绘分享，更有趣的成长";
			String desc = AppConfig.getIntroText();
			String shortUrl = AppConfig.getSiteOrigin();

			if (app.util2.CommonUtils.isNotEmptyStr(sharetitle)) {
				title = sharetitle;
			}

			if (app.util2.CommonUtils.isNotEmptyStr(sharecontent)) {
				desc = sharecontent;
			}

			if (app.util2.CommonUtils.isNotEmptyStr(shareurl)) {
				shortUrl = shareurl;
			}

			WeChatShareKt.showWebShareDialog(context, shortUrl, bmp, title,
					desc);
		} catch (Exception e) {
			app.util2.CommonUtils.logException(e);
		}

	}
public boolean is1080pDisplay(Activity act){
	try {
		DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// Only the exact width-height pair 1920 by 1080 passes, so the same screen in portrait
		// (1080 by 1920) returns false.
		if (screenWidth == 1920 && screenHeight == 1080) {
			return true;
		}
	}catch (Exception e){
		app.util2.CommonUtils.logException(e);
	}

	return false;

}

	public static void sendPauseMusicBroadcast(Context c) {
		Intent intent = new Intent();
		// The broadcast carries only an action string, so only receivers registered for exactly
		// this action get it.
		intent.setAction("com.galredex.pbook.intent.action.MusicService.PAUSE");
		c.sendBroadcast(intent);
	}

	public boolean isServiceRunning(String service) {
		ActivityManager manager = (ActivityManager) ApplicationController
				.getInstance().getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningServices = manager
				.getRunningServices(Integer.MAX_VALUE);
		int myUid = android.os.Process.myUid();
		for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
			// Only services under this app's uid are compared, and the match is on the full class
			// name.
			if (runningServiceInfo.uid == myUid) {
				if (runningServiceInfo.service.getClassName().equals(
						service)) {
					return true;
				}
			}
		}
		app.util2.CommonUtils.logDebug("ServiceUNExisted: " + service);
		return false;
	}
}
