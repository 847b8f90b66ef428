/*
 * Scans cached course, nursery-rhyme and user-video data from the DAOs, groups it into a TreeNode
 * tree for a cache screen, and deletes cached entries on disk and in the database. loadCacheList
 * builds up to three group nodes and reports through the CacheCallback given at construction. Each
 * child node's icon holds the id that the delete methods later use to find its files and rows.
 * Course deletions skip any course for which isCourseDownloaded returns true, showing a toast
 * instead.
 */
package app.cache3;

import app.analytics.CourseResCacheDao;
import app.analytics.NurseryRhymesCacheDao;
import app.analytics.PeriodResStatusDao;
import app.analytics.UserCourseProcessDao;
import app.model.TreeNode;
import app.user.AppPaths;
import app.user.CacheUtils;
import toast.ToastUtil;
import app.util2.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.galredex.pbook.bean.dbbean.NurseryRhymesCacheTableBean;
import com.galredex.pbook.bean.dbbean.UserCourseProcessBean;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CacheManager
{
	public Context context;
	
	// 课程数据缓存
	public CourseResCacheDao cacheDao;
	
	// 下载状态管理
	public PeriodResStatusDao downloadStatusDao;
	
	public CacheCallback callback;
	
	// 童谣缓存
	public NurseryRhymesCacheDao nurseryRhymesDao;
	public UserCourseProcessDao userCourseProcessDao;
	
	// 字节数换算为MB，保留两位小数
	public static String formatMegabytes(double size) {
		String b = Double.toString(size / 1024 / 1024);
		// 可以改位数
		return new BigDecimal(b).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
	
	public CacheManager(Context context, CacheCallback callback)
	{
		this.context = context;
		this.callback = callback;
		cacheDao = new CourseResCacheDao();
		downloadStatusDao = new PeriodResStatusDao();
		nurseryRhymesDao = new NurseryRhymesCacheDao();
		userCourseProcessDao = new UserCourseProcessDao();
	}
	
	public int dpToPx(int dp)
	{
		// Scales by the display density of the context and truncates toward zero; 10 dp at density
		// 2.0 is 20 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
	
	/** 添加缓存到总容器 */
	public void loadCacheList()
	{
		try
		{
			// Top-level groups are added only when they have children, so an empty list at the end
			// means nothing is cached.
			List<TreeNode> cacheList = new ArrayList<>();
			
			// 课程缓存
			List<TreeNode> courseList = cacheDao.getCatalogCourseSizes();
			if (courseList != null && courseList.size() > 0)
			{
				// Group nodes start selected and child nodes start unselected; code holds the
				// display title and label holds the cache type.
				TreeNode main = new TreeNode();
				main.selected = true;
				main.code = "课程缓存";
				main.label = "1";// 代表课程缓存类型
				main.children = courseList;
				cacheList.add(main);
			}
			
			// 更新童谣缓存数据到UI
			List<NurseryRhymesCacheTableBean> nurseryRhymesCache = nurseryRhymesDao.findAll();
			List<TreeNode> nurseryCourseList = new ArrayList<>();
			
			// Each rhyme child keeps its rhyme id in icon, which deleteNurseryRhyme uses to find
			// the record again; its size is the audio and image sizes combined.
			for (int count = 0; count < nurseryRhymesCache.size(); count++)
			{
				NurseryRhymesCacheTableBean courseCacheBean = nurseryRhymesCache.get(count);
				TreeNode node = new TreeNode();
				node.selected = false;
				node.code = courseCacheBean.audioName;// 歌曲名
				node.icon = courseCacheBean.nurseryRhymesId;
				node.label = "1";
				String value = formatMegabytes(Double.valueOf(courseCacheBean.audioFileResize + courseCacheBean.imageFileResize));
				node.value = value;
				nurseryCourseList.add(node);
			}
			if(nurseryCourseList.size() > 0){
				TreeNode nurseryList = new TreeNode();
				nurseryList.code = "歌曲缓存";
				nurseryList.selected = true;
				nurseryList.label = "1";// 代表歌曲文件
				nurseryList.children = nurseryCourseList;
				cacheList.add(nurseryList);
			}
			
			// 用户课程缓存
			List<UserCourseProcessBean> userCourseCache = userCourseProcessDao.findAllVideoCache();
			List<TreeNode> userCourseList = new ArrayList<>();
			
			// Video children keep value3 in icon, which deleteUserCourse uses both as the file
			// name and as the row key; value5 is formatted as a byte count only when non-empty,
			// otherwise value stays unset.
			for (int count = 0; count < userCourseCache.size(); count++)
			{
				UserCourseProcessBean userCourseCacheBean = userCourseCache.get(count);
				TreeNode node = new TreeNode();
				node.selected = false;
				node.code = userCourseCacheBean.value7;// 用户视频课程 逐个显示
				node.icon = userCourseCacheBean.value3;
				node.label = "2";
				if(!TextUtils.isEmpty(userCourseCacheBean.value5)) {
					String value = formatMegabytes(Double.valueOf(userCourseCacheBean.value5));
					node.value = value;
				}
				userCourseList.add(node);
			}
			if(userCourseList.size() > 0){
				TreeNode userList = new TreeNode();
				userList.code = "视频缓存";
				userList.selected = true;
				userList.label = "2";// 代表用户视频文件
				userList.children = userCourseList;
				cacheList.add(userList);
			}
			
			// One callback fires per completed scan; if any DAO call or number conversion throws,
			// the exception is only logged and neither callback runs.
			if (cacheList.size() <= 0)
			{
				callback.onCacheEmpty();
			}
			else
			{
				callback.onCacheLoaded(cacheList);
			}
		}
		catch (Exception e)
		{
			CommonUtils.logException(e);
		}
	}
	
	/** 清除童谣缓存文件 */
	public void clearNurseryRhymesCache() {
		// Clears every rhyme record first, then removes the whole rhymes folder from disk.
		if(nurseryRhymesDao != null) {
			nurseryRhymesDao.clearAll();
			// 删除文件夹
			File nurseryFolderRoot = new File(AppPaths.nurseryRhymesDir);
			CacheUtils.deleteRecursively(nurseryFolderRoot);
		}
	}
	
	/** 清除用户课程缓存文件 */
	public void clearUserCourseCache() {
		// Same order for user videos: rows first, then the whole user cache folder.
		if(userCourseProcessDao != null) {
			userCourseProcessDao.deleteAll();
			// 删除文件夹
			File folderRoot = new File(AppPaths.userCacheDir);
			CacheUtils.deleteRecursively(folderRoot);
		}
	}
	
	// 删除缓存文件
	// 删除课程
	public void deleteCourses(List<TreeNode> courses)
	{
		// Each course is handled on its own, so a skipped course does not stop the rest; each
		// skipped course shows its own toast.
		for (TreeNode c : courses)
		{
			if (downloadStatusDao.isCourseDownloaded(c.icon))
			{
				ToastUtil.show(context, "课程当前正在下载，暂无法清除");
				continue;
			}
			
			// Files go first, then the download status rows, then the cache rows for that course
			// id.
			CacheUtils.deleteDirectory(AppPaths.courseCacheDir + c.icon + File.separator);
			downloadStatusDao.deleteByCourseId(c.icon);
			cacheDao.deleteByCourseId(c.icon, 1);
		}
	}
	
	public void deleteCourse(TreeNode node)
	{
		if (downloadStatusDao.isCourseDownloaded(node.icon))
		{
			ToastUtil.show(context, "课程当前正在下载，暂无法清除");
		}
		else
		{
			CacheUtils.deleteDirectory(AppPaths.courseCacheDir + node.icon + File.separator);
			downloadStatusDao.deleteByCourseId(node.icon);
			cacheDao.deleteByCourseId(node.icon, 1);
		}
	}
	
	// 删除童谣
	public void deleteNurseryRhyme(TreeNode node)
	{
		if(nurseryRhymesDao != null){
			// Looks up the record by the rhyme id stored in icon and removes that database record.
			NurseryRhymesCacheTableBean nurseryRhymesCacheTableBean = nurseryRhymesDao.findByRhymesId(node.icon);
			nurseryRhymesDao.deleteBean(nurseryRhymesCacheTableBean);
		}
	}
	
	// 删除用户课程缓存
	public void deleteUserCourse(TreeNode node)
	{
		if(userCourseProcessDao != null){
			// Builds the path from the user cache dir, a separator and the value3 id, then drops
			// the matching rows.
			CacheUtils.deleteFile(AppPaths.userCacheDir + File.separator + node.icon);
			userCourseProcessDao.deleteByValue3(node.icon);
		}
	}
	
}
