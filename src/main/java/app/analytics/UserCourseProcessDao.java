/*
 * Keeps per-user course progress rows of several kinds, told apart by the name of a
 * UserCourseProcessType stored in the type column, and lets callers find, list, save and delete
 * them by type, course, step and customer. Only deleteAll and save route errors through
 * handleException, which drops the table on a missing-column error; the other methods only log or
 * print failures and return null or do nothing.
 */
package app.analytics;

import app.util2.CommonUtils;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.dbbean.UserCourseProcessBean;
import com.galredex.pbook.util.IGxtConstants;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 用户上课进度
 */
public class UserCourseProcessDao extends BaseDao<UserCourseProcessBean> implements IGxtConstants {
	
	public final DbUtils db;
	public Class beanClass = UserCourseProcessBean.class;
	
	public UserCourseProcessDao(){
		db = ApplicationController.getInstance().getDbUtils();
	}
	
	public void deleteAll() {
		try {
			db.deleteAll(beanClass);
		} catch (DbException e) {
			handleException(e);
		}
	}
	
	public void deleteExpired(UserCourseProcessType type, long ageInSeconds){
		try {
			// The cutoff is in epoch milliseconds: with ageInSeconds 86400 and now at
			// 1,000,000,000,000 it is 999,913,600,000, and rows of that type with a smaller
			// createtime are deleted.
			long age = System.currentTimeMillis() - ageInSeconds * 1000;
			db.delete(beanClass, WhereBuilder.b("type", "=", type.name()).and("createtime", "<", age));
			CommonUtils.logVerbose("GXT", "数据库删除成功");
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

	public void deleteByKeys(UserCourseProcessType type, String courseId, String mediaId, String userId) {
		try {
			// mediaId is matched against the stepid column and userId against customerid; all four
			// conditions must hold.
			db.delete(beanClass, WhereBuilder.b("type", "=", type.name()).and("courseid", "=", courseId).and("stepid", "=", mediaId).and("customerid", "=", userId));
			CommonUtils.logVerbose("GXT", "数据库删除成功");
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}
	
	/**
	 * 删除进度记录
	 * @param userCourseProcess
	 */
	public void deleteRecord(UserCourseProcessBean userCourseProcess){
		try {
			db.delete(userCourseProcess);
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

	public final void handleException(Exception e) {
		CommonUtils.logException(e);
		if (e.getMessage() != null && e.getMessage().contains("no such column")) {
			try {
				if (db.tableIsExist(beanClass)) {
					db.dropTable(beanClass);
				}
			} catch (DbException e1) {
				CommonUtils.logException(e1);
			}
		}
	}
	
	/**
	 * 查询视频缓存进度
	 */
	public List<UserCourseProcessBean> findAllVideoCache(){
		List<UserCourseProcessBean> res = null;
		try {
			// On a DbException res keeps its initial null, which is what the caller receives.
			res = db.findAll(Selector.from(beanClass).where("type", "=", UserCourseProcessType.video_cache.name()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return res;
	}
	
	public UserCourseProcessBean findByKeys(UserCourseProcessType type, String courseId, String mediaId, String userId) {
		try {
			// Same four-column match as deleteByKeys; the first matching row is returned, or null
			// on a miss or an error.
			return db.findFirst(Selector.from(beanClass).where("type", "=", type.name()).and("courseid", "=", courseId).and("stepid", "=", mediaId).and("customerid", "=", userId));
		} catch (Exception e) {
			CommonUtils.logException(e);
			return null;
		}
	}
	
	/**
	 * 按学习流程id查找
	 * @param mediaId
	 */
	public UserCourseProcessBean findVideoCacheByStepId(String mediaId) {
		try {
			return db.findFirst(Selector.from(beanClass).where("type", "=", UserCourseProcessType.video_cache.name()).and("stepid", "=", mediaId));
		} catch (Exception e) {
			CommonUtils.logException(e);
			return null;
		}
	}
	
	public List<UserCourseProcessBean> findAllByType(UserCourseProcessType type) {
		try {
			// Rows come back ordered by courseid and then by periodid; null on error.
			return db.findAll(Selector.from(beanClass).where("type", "=", type.name())
					.orderBy("courseid ASC, periodid ", false));
		} catch (Exception e) {
			CommonUtils.logException(e);
			return null;
		}
	}

	@Override
	public boolean save(UserCourseProcessBean bean) {
		try {
			db.saveOrUpdate(bean);
			return true;
		} catch (Exception e) {
			handleException(e);
		}
		return false;
	}

	public void deleteByValue3(String value3) {
		try {
			// Deletes every row whose value3 equals the argument, whatever its type.
			db.delete(beanClass, WhereBuilder.b("value3", "=", value3));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
