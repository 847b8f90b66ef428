/*
 * Stores teaching-flow progress rows keyed by uniqueId in the shared DbUtils database, with
 * lookup, save, replace and delete helpers. Lookup, save and delete failures go to
 * handleException, which drops the table when the error names a missing column; replace only
 * prints its stack trace.
 */
package app.analytics;

import app.util2.CommonUtils;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.dbbean.TeachingFlowProgressTableBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

public class TeachingFlowProgressDao extends BaseDao<TeachingFlowProgressTableBean> {
	
	public DbUtils db;
	public final Class beanClass = TeachingFlowProgressTableBean.class;
	
	public TeachingFlowProgressDao() {
		db = ApplicationController.getInstance().getDbUtils();
	}

	public void replace(TeachingFlowProgressTableBean bean){
		try {
			// Uses the library's replace instead of saveOrUpdate; a DbException here skips the
			// table-drop step and gives the caller no signal.
			db.replace(bean);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 按学习流程id查找
	 */
	public TeachingFlowProgressTableBean findByUniqueId(String uniqueId) {
		try {
			return db.findFirst(Selector.from(beanClass).where("uniqueId", "=", uniqueId));
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * Matching is by substring of the exception message; any other error is only logged.
	 */
	public final void handleException(Exception e) {
		CommonUtils.logException(e);
		if (e.getMessage() != null && e.getMessage().contains("no such column")) {
			try {
				if (db.tableIsExist(beanClass)) {
					db.dropTable(beanClass);
				}
			} catch (Exception e1) {
				CommonUtils.logException(e1);
			}
		}
	}

	@Override
	public boolean save(TeachingFlowProgressTableBean tableBean) {
		try {
			db.saveOrUpdate(tableBean);
			return true;
		} catch (Exception e) {
			handleException(e);
		}
		return false;
	}
	
	public void deleteAll() {
		try {
			db.deleteAll(beanClass);
		} catch (Exception e) {
			handleException(e);
		}
	}

	public void deleteByUniqueId(String uniqueId) {
		try {
			db.delete(TeachingFlowProgressTableBean.class, WhereBuilder.b("uniqueId", "=", uniqueId));
		} catch (Exception e) {
			handleException(e);
		}
	}

}
