/*
 * Keeps one row per course period recording its download state in the shared DbUtils database,
 * creating the row on the first status change and updating it afterwards. updateStatus and
 * updateStatusById look a row up by period id, fill a new bean when none exists, set downloadstate
 * and pass it to save, which writes with saveOrUpdate. The finder methods read the same table by
 * period id, course id or state value. Every method catches its own exceptions and routes them
 * through handleException, which drops the whole table when the message reports a missing column;
 * callers then get null or false.
 */
package app.analytics;

import app.util2.CommonUtils;
import app.util2.StringUtil;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.course.Periodlistinfo;
import com.galredex.pbook.bean.dbbean.PeriodResStatusBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.util.Date;
import java.util.List;

/**
 * 课时资源状态数据访问
 */
public class PeriodResStatusDao extends BaseDao<PeriodResStatusBean> {

	/**
	 * Taken from the application-wide DbUtils in the constructor, so every instance of this class
	 * works on the same database.
	 */
	public DbUtils db;
	
	public PeriodResStatusDao(){
		db = ApplicationController.getInstance().getDbUtils();
	}

	@Override
	public boolean save(PeriodResStatusBean bean) {
		// Returns false after handleException runs, so a failed write on a stale schema also drops
		// the table.
		try {
			db.saveOrUpdate(bean);
			CommonUtils.logVerbose("GXT", "更新目录状态成功 [" + bean.periodid + "]");
			return true;
		} catch (Exception e) {
			handleException(e);
		}
		return false;
	}

	public void deleteByCourseId(String courseid) {
		try {
			db.delete(PeriodResStatusBean.class, WhereBuilder.b("courseid", "=", courseid));
			CommonUtils.logVerbose("GXT", "数据库删除成功");
		} catch (Exception e) {
			handleException(e);
		}
	}

	public void deleteByPeriodId(String periodid) {
		try {
			db.delete(PeriodResStatusBean.class, WhereBuilder.b("periodid", "=", periodid));
			CommonUtils.logVerbose("GXT", "数据库删除成功");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * The table is dropped only when the message contains "no such column", for example when the
	 * stored table lacks a column the bean now maps; every row is lost, and any other error is
	 * just logged.
	 */
	public final void handleException(Exception e) {
		CommonUtils.logException(e);
		if (e.getMessage() != null && e.getMessage().contains("no such column")) {
			try {
				if (db.tableIsExist(PeriodResStatusBean.class)) {
					db.dropTable(PeriodResStatusBean.class);
				}
			} catch (DbException e1) {
				CommonUtils.logException(e1);
			}
		}
	}

	public PeriodResStatusBean findEarliestCompleted() {
		try {
			String startTime = "lastupdatetime";
			// Sorts ascending by the stored lastupdatetime text and selects only five columns, so
			// every other field of the returned bean stays at its default; the whole result list
			// is fetched and only its first row is used.
			SqlInfo info = new SqlInfo("select periodid,downloadstate,courseid,coursename,perioidname from PeriodResStatusBean where downloadstate = 4 order by " + startTime);
			List<DbModel> result = db.findDbModelAll(info);
			if (result != null && result.size() > 0) {
				DbModel dbModel = result.get(0);
				PeriodResStatusBean periodResStatusBean = new PeriodResStatusBean();
				periodResStatusBean.periodid = dbModel.getString("periodid");
				periodResStatusBean.downloadstate = dbModel.getInt("downloadstate");
				periodResStatusBean.courseid = dbModel.getString("courseid");
				periodResStatusBean.coursename = dbModel.getString("coursename");
				periodResStatusBean.perioidname = dbModel.getString("perioidname");
				return periodResStatusBean;
			} else {
				return null;
			}
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

	/** Every row of the table; null on error. */
	public List<PeriodResStatusBean> loadAll() {
		try {
			return db.findAll(PeriodResStatusBean.class);
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

	public PeriodResStatusBean findByDownloadState(int downloadState) {
		try {
			return db.findFirst(Selector.from(PeriodResStatusBean.class).where("downloadstate", "=", downloadState));
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

	public PeriodResStatusBean findByPeriodId(String periodid) {
		try {
			return db.findFirst(Selector.from(PeriodResStatusBean.class).where("periodid", "=", periodid));
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

	public boolean isCourseDownloaded(String courseid) {
		try {
			// Any single row in state 3 for this course makes this true; rows in other states are
			// ignored.
			PeriodResStatusBean bean = db.findFirst(Selector.from(PeriodResStatusBean.class).where(WhereBuilder.b("downloadstate", "=", 3)).and("courseid", "=", courseid));
			return bean != null;
		} catch (Exception e) {
			handleException(e);
			return false;
		}
	}

	public boolean hasDownloading() {
		try {
			// Same state-3 test as isCourseDownloaded, but across all courses.
			PeriodResStatusBean bean = db.findFirst(Selector.from(PeriodResStatusBean.class).where("downloadstate", "=", 3));
			return bean != null;
		} catch (Exception e) {
			handleException(e);
			return false;
		}
	}

	public void updateStatus(Periodlistinfo periodlistinfo, int downloadstate) {
		try {
			PeriodResStatusBean bean = findByPeriodId(periodlistinfo.getPeriod_id());
			if (bean == null) {
				bean = new PeriodResStatusBean();
				// Both timestamps are set only for a new row; later status changes through this
				// method leave them as they were.
				bean.createtime = StringUtil.formatDate(new Date());
				bean.lastupdatetime = StringUtil.formatDate(new Date());
				bean.periodid = periodlistinfo.getPeriod_id();
				bean.perioidname = periodlistinfo.getPeriod_name();
				bean.courseid = periodlistinfo.courseid;
				bean.coursename = periodlistinfo.coursename;
			}
			bean.downloadstate = downloadstate;
			// The boolean from save is dropped, so callers get no sign of a failed write.
			save(bean);
		} catch (Exception e) {
			handleException(e);
		}
	}

	public void updateStatusById(String periodId, int downloadstate) {
		try {
			PeriodResStatusBean bean = findByPeriodId(periodId);
			if (bean == null) {
				bean = new PeriodResStatusBean();
				bean.createtime = StringUtil.formatDate(new Date());
				bean.lastupdatetime = StringUtil.formatDate(new Date());
				// A row first created here holds only its id, timestamps and state; updateStatus
				// does not fill the course and name columns later, because on an existing row it
				// only sets downloadstate.
				bean.periodid = periodId;
			}
			bean.downloadstate = downloadstate;
			save(bean);
		} catch (Exception e) {
			handleException(e);
		}
	}

}
