/*
 * Resolves resource URLs to local cached copies and downloads lesson videos into a per-lesson
 * cache folder, allowing one retry. The static helpers use the shared CourseResCacheDao and the
 * lesson cache to pick a local file URL or fall back to the remote one, and to compute a lesson's
 * progress. An instance built with a listener owns an HttpUtils client and tracks the active
 * handler and the retry count. downloadVideo, getCachedFile and getCachedFileSize all build the
 * same path from courseCacheRoot, "videocache", the lesson id and the encrypted URL name, so they
 * must stay in step.
 */
package app.course.download;

import app.analytics.CourseResCacheDao;
import app.user.AppPaths;
import app.user.Encryptor;
import app.user.GxtCacheHelper;
import app.util2.CommonUtils;

import com.galredex.pbook.bean.course.CourseResoursesBaseStep;
import com.galredex.pbook.bean.course.Lessonlistinfo;
import com.galredex.pbook.bean.dbbean.CourseResCacheBean;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.math.BigDecimal;

public class CourseResourceDownloader
{
	public interface DownloadListener
	{
		public void onFailure(String url);
		
		public void onSuccess(String url);
		
		public void onLoading2(String url);
		
		public void onStart2(String url);
	}

	public static String APP_PACKAGE = "com.galredex.pbook";
	public static String FILE_SEPARATOR = System.getProperty("file.separator");
	/**
	 * Shared by all the static lookups and by every instance.
	 */
	public static CourseResCacheDao courseResCache = new CourseResCacheDao();

	public File videoCacheDir = null;
	public Encryptor fileNameHelper = new Encryptor();
	/**
	 * Counts retries for the current download; it is reset to 0 on success or final failure, so
	 * the next download starts fresh.
	 */
	public int retryCount = 0;
	public int maxRetry = 1;//重试次数

	// 下载处理器句柄
	public HttpUtils httpUtils;
	public DownloadListener listener;
	public HttpHandler downloadHandler;

	public static String getLocalOrRemoteUrl(String resUrl, boolean mappingHttp)
	{
		CourseResCacheBean keepInfo = courseResCache.getFirstByUrl(resUrl);

		// 搜索本地资源库，有则加载本地资源
		if (keepInfo != null && keepInfo.isCached())
		{
			// The local path is the cache root path followed directly by the resource name, with
			// no separator added here.
			String url = "file://" + keepInfo.resrootpath + keepInfo.resname;
			CommonUtils.logWarning("GXT", "从本地磁盘缓存中获取资源");
			return url;
		}
		// 本地资源不存在，加载原资源
		else
		{
			CommonUtils.logWarning("GXT", "没有找到本地资源，返回原资源");

			// 从代理缓存目录中获取资源
			if (mappingHttp)
			{
				try
				{
					String fileName = new Encryptor().encryptName(resUrl);
					String destFileName = AppPaths.userCacheDir + fileName;
					File destFile = new File(destFileName);
					CommonUtils.logDebug("目标文件 " + destFileName);
					
					if (destFile.exists())
					{
						CommonUtils.logWarning("GXT", "从代理缓存目录中获取资源");
						return "file://" + destFileName;
					}
					else
					{
						CommonUtils.logWarning("GXT", "返回原资源");
						return resUrl;
					}
				}
				catch (Exception e)
				{
					CommonUtils.logException(e);
				}
			}

			return resUrl;
		}
	}
	
	/*
	 * 确定地址是否是本地的真实地址
	 * */
	public static String getLocalUrl(String resUrl) {
		// Same first lookup as getLocalOrRemoteUrl, but without the user cache fallback.
		CourseResCacheBean keepInfo = courseResCache.getFirstByUrl(resUrl);
		
		// 搜索本地资源库，有则加载本地资源
		if (keepInfo != null && keepInfo.isCached())
		{
			String url = "file://" + keepInfo.resrootpath + keepInfo.resname;
			CommonUtils.logWarning("GXT", "从本地磁盘缓存中获取资源");
			return url;
		}
		// 本地资源不存在，加载原资源
		else
		{
			CommonUtils.logVerbose("GXT", "没有找到本地资源，返回原资源");
			return resUrl;
		}
	}

	/*
	 * 获取本地课程进度
	 */
	public static String getCourseProgress(String lessonId)
	{
		// Progress counts only steps finished in a row from the start: five steps with the first
		// two done and the third not gives 2/5 = 0.4, returned as "0.40". A missing lesson or an
		// empty step list returns "0.0".
		Lessonlistinfo result = GxtCacheHelper.getLessonRes(lessonId);
		if(result != null) {
			if (result.reslist != null && result.reslist.size() > 0)
			{
				int finishCount = 0;
				int totalCount = result.reslist.size();
				for (com.danikula.videocache.extend.CourseResoursesBaseStep res : result.reslist)
				{
					if (res.checkIsFinsh())
					{
						finishCount = finishCount + 1;
					}
					else
					{
						break;// 只统计从头开始连续完成的步骤
					}
					
				}
				
				double progressResult = (double) finishCount / totalCount;
				
				String str = Double.toString(progressResult);
				BigDecimal b = new BigDecimal(str);
				str = b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
				
				return str;
			}
		}

		return "0.0";
	}
	
	// 构造函数
	public CourseResourceDownloader()
	{

	}

	public CourseResourceDownloader(DownloadListener listener)
	{
		this.listener = listener;
		this.httpUtils = new HttpUtils();
		// Sets a 5000 ms HTTP timeout; mkdir creates only the last folder, so courseCacheRoot must
		// already exist.
		this.httpUtils.configTimeout(5000);
		
		// 视频文件保存目录
		this.videoCacheDir = new File(AppPaths.courseCacheRoot + "videocache" + FILE_SEPARATOR);
		
		if (!this.videoCacheDir.exists())
		{
			this.videoCacheDir.mkdir();
		}
	}

	public String getFileName(String resUrl)
	{
		return fileNameHelper.encryptName(resUrl);
	}

	public void cancelDownload()
	{
		if (downloadHandler != null)
		{
			downloadHandler.cancel();
		}
	}

	public void downloadVideo(final String resUrl, final CourseResoursesBaseStep step)
	{
		String url = null;
		try
		{
			String fileName = fileNameHelper.encryptName(resUrl);
			url = AppPaths.courseCacheRoot + "videocache" + FILE_SEPARATOR + step.lesson_id + FILE_SEPARATOR + fileName;
		}
		catch (Exception e)
		{
		}
		
		// The handler is replaced on every attempt, so cancelDownload always acts on the newest
		// request, including a retry.
		downloadHandler = this.httpUtils.download(resUrl, url, true, false, new RequestCallBack<File>()
		{
			@Override
			public void onFailure(HttpException error, String msg)
			{
				CommonUtils.logVerbose("GXT", "下载失败，尝试第[" + retryCount + "] 次下载");
				
				// 下载失败，尝试下载次数
				if (retryCount >= maxRetry)
				{
					CommonUtils.logVerbose("GXT", "下载失败次数过多，放弃下载");
					retryCount = 0;
					listener.onFailure(resUrl);
				}
				else
				{
					retryCount = retryCount + 1;
					
					String url = null;
					try
					{
						String fileName = fileNameHelper.encryptName(resUrl);
						url = AppPaths.courseCacheRoot + "videocache" + FILE_SEPARATOR + step.lesson_id + FILE_SEPARATOR + fileName;
						// Deleting the partial file makes the retry start from an empty file.
						File cache = new File(url);
						if (cache.exists())
						{
							
							cache.delete();
						}
					}
					catch (Exception e)
					{
					}
					
					downloadVideo(resUrl, step);
				}
			}

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo)
			{
				retryCount = 0;
				listener.onSuccess(resUrl);
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading)
			{
				// Byte counts are not passed on; the listener only learns which URL is loading.
				listener.onLoading2(resUrl);
			}

			@Override
			public void onStart()
			{
				listener.onStart2(resUrl);
			}
		});
	}

	/**
	 * Existence alone decides: returns null when nothing is at the computed path, otherwise the
	 * file.
	 */
	public File getCachedFile(String resUrl, String lessonId)
	{
		String fileName = fileNameHelper.encryptName(resUrl);
		String filePath = AppPaths.courseCacheRoot + "videocache" + FILE_SEPARATOR + lessonId + FILE_SEPARATOR + fileName;
		File file = new File(filePath);
		
		if (!file.exists())
		{
			return null;
		}
		else
		{
			return file;
		}
	}

	/**
	 * Returns 0 when the file is absent, so 0 also stands for a video that has not been
	 * downloaded.
	 */
	public long getCachedFileSize(String resUrl, String lessonId)
	{
		String fileName = fileNameHelper.encryptName(resUrl);
		String filePath = AppPaths.courseCacheRoot + "videocache" + FILE_SEPARATOR + lessonId + FILE_SEPARATOR + fileName;
		File file = new File(filePath);
		
		if (!file.exists())
		{
			return 0;
		}
		else
		{
			return file.length();
		}
	}
}
