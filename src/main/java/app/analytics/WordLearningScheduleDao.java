/*
 * Stores word-learning schedule rows, looked up by userId, in the shared DbUtils database. save
 * writes with saveOrUpdate, replace uses the library's replace, and findAll and deleteAll cover
 * the whole table. findByUserId, save and deleteAll send failures to handleException, which drops
 * the table on a missing-column error; replace and findAll only print stack traces.
 */
package app.analytics;

import app.util2.CommonUtils;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.dbbean.WordLearningScheduleTableBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class WordLearningScheduleDao extends BaseDao<WordLearningScheduleTableBean> {
	
	public DbUtils db;
	public final Class<WordLearningScheduleTableBean> beanClass = WordLearningScheduleTableBean.class;
	
	public WordLearningScheduleDao() {
		db = ApplicationController.getInstance().getDbUtils();
	}

	public void replace(WordLearningScheduleTableBean bean){
		try {
			db.replace(bean);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查找所有
	 */
	public List<WordLearningScheduleTableBean> findAll() {
		try {
			return db.findAll(beanClass);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 按userId查找
	 */
	public WordLearningScheduleTableBean findByUserId(String userId) {
		try {
			// Returns the first row with this userId, or null on a miss or an error.
			return db.findFirst(Selector.from(beanClass).where("userId", "=", userId));
		} catch (Exception e) {
			handleException(e);
			return null;
		}
	}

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
	public boolean save(WordLearningScheduleTableBean bean) {
		try {
			db.saveOrUpdate(bean);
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

}
